/*
 * Family-survey records of a member are read and changed here: the survey itself, family members,
 * transport, indoor photos, education, work history and member photos. Each public method opens
 * the callback's loading state and passes its arguments unchanged to the matching FamilySurveyAPI
 * method. In the anonymous listener it forwards success or failure and then calls onHideing.
 * Household-level adds take the member number, adds under a family member take familyMemberId, and
 * edits and deletes take the record's own ID. No argument is parsed or validated here; dates and
 * amounts travel as strings.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.http.api.FamilySurveyAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

import java.util.List;

public class FamilySurveyPresenter {
    /**
     * One FamilySurveyAPI is created with each presenter and serves all of its requests; the
     * presenter holds nothing else.
     */
    private FamilySurveyAPI mFamilySurveyAPI = new FamilySurveyAPI();

    /**
     * 通过会员编号获取家访信息
     *
     * @param mMemberId 会员编号
     * @param callback  回调
     */
    public void getFamilySurveyData(String mMemberId, final IHttpBeanCallback<FamilySurveyBean> callback) {
        // The loading state opens before the request, so a null callback throws here and nothing
        // is sent.
        callback.onShowing();
        mFamilySurveyAPI.getFamilySurveyData(mMemberId, new OnHttpBeanListener<FamilySurveyBean>() {
            @Override
            public void onSuccess(FamilySurveyBean familySurveyBean) {
                // The survey bean goes to the callback exactly as the listener delivered it, with
                // no null check or reshaping in between.
                callback.onSuccess(familySurveyBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 添加家庭成员
     *
     * @param mMemberId    会员编号
     * @param name         成员名称
     * @param gender       成员性别
     * @param birthday     出生日期
     * @param relationType 关系
     * @param photoList         图片信息
     * @param callback     回调
     */
    public void addFamilyMember(String mMemberId, String name, String gender, String birthday, String relationType,
                                List<ImageListBean> photoList, final IHttpEmptyCallback callback) {
        // photoList travels in the same API call as the basic fields. Photos for a member who
        // already exists go through addFamilyMemberPhoto with familyMemberId instead. The birthday
        // and gender strings are not parsed or checked here, so their format is set by the caller.
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMember(mMemberId, name, gender, birthday, relationType, photoList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑家庭成员基础信息
     *
     * @param familyMemberId 家庭成员ID
     * @param name           成员名称
     * @param gender         成员性別
     * @param birthday       出生日期
     * @param relationType   与会员关系
     * @param callback       回调
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name, String gender, String birthday, String relationType, final IHttpEmptyCallback callback) {
        // This method is keyed by familyMemberId and carries no photo list. In this presenter,
        // member photos change only through addFamilyMemberPhoto and deleteFamilyMemberPhoto.
        callback.onShowing();
        mFamilySurveyAPI.editFamilyMemberBasicInfo(familyMemberId, name, gender, birthday, relationType, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 新增交通工具
     *
     * @param memberId       会员编号
     * @param transportType  交通工具类型
     * @param brand          交通工具品牌
     * @param model          交通工具型号
     * @param plateNumber    车牌号
     * @param price          购买价格
     * @param buyDate        购买时间
     * @param callback       回调
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String plateNumber,
                                   String price, String buyDate, final IHttpEmptyCallback callback) {
        // price and buyDate are strings. A price of "1500" is forwarded as that text, and no
        // rounding, currency or date handling is done here.
        callback.onShowing();
        mFamilySurveyAPI.addFamilyTransport(memberId, transportType, brand, model, plateNumber, price, buyDate, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑交通工具
     *
     * @param transportId    交通工具ID
     * @param transportType  交通工具类型
     * @param brand          交通工具品牌
     * @param model          交通工具型号
     * @param plateNumber    交通工具牌照
     * @param price          购买价格
     * @param buyDate        购买时间
     * @param callback       回调
     */
    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String plateNumber,
                                    String price, String buyDate, final IHttpEmptyCallback callback) {
        // Every field is sent on edit, and the presenter fills none of them in from earlier data,
        // so the caller passes each value it wants stored.
        callback.onShowing();
        // This is keyed by transportId rather than member number, unlike addFamilyTransport.
        mFamilySurveyAPI.editFamilyTransport(transportId, transportType, brand, model, plateNumber, price, buyDate, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除交通工具
     *
     * @param transportId 交通工具ID
     */
    public void deleteFamilyTransport(String transportId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The delete takes only transportId, with no member number, so the caller must already
        // hold the ID of the transport record.
        mFamilySurveyAPI.deleteFamilyTransport(transportId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 新增家庭家居图片
     *
     * @param memberId     客户ID
     * @param photoList    图片
     * @param callback     回调
     */
    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> photoList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Indoor photos are keyed by the member number, like the other household-level data. The
        // list is passed as given, and nothing here stops a null or empty list from reaching the
        // API.
        mFamilySurveyAPI.addFamilyIndoorPhoto(memberId, photoList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除家庭家居图片
     *
     * @param imageId   家居图片ID
     */
    public void deleteFamilyIndoorPhoto(String imageId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Only an image ID is taken, and the call goes to deleteFamilyIndoorPhoto. Member photos
        // are also removed by an image ID, through deleteFamilyMemberPhoto, so the caller picks
        // the method by the kind of photo, since the ID alone does not say which.
        mFamilySurveyAPI.deleteFamilyIndoorPhoto(imageId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 通过家庭成员ID获取家庭成员的数据
     *
     * @param familyMemberId 家庭成员ID
     * @param callback   回调
     */
    public void getFamilyMemberData(String familyMemberId, final IHttpBeanCallback<FamilyMembersBean> callback) {
        callback.onShowing();
        // One family member is loaded by familyMemberId, and the FamilyMembersBean reaches the
        // callback unchanged.
        mFamilySurveyAPI.getFamilyMemberData(familyMemberId, new OnHttpBeanListener<FamilyMembersBean>() {
            @Override
            public void onSuccess(FamilyMembersBean familySurveyBean) {
                callback.onSuccess(familySurveyBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除家庭成员
     *
     * @param familyMemberId 家庭成员ID
     */
    public void deleteFamilyMember(String familyMemberId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The member is deleted by familyMemberId alone. What happens to that member's education,
        // work and photo records is decided by the API, not here.
        mFamilySurveyAPI.deleteFamilyMember(familyMemberId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 新增教育信息
     *
     * @param familyMemberId  家庭成员ID
     * @param degree          学位名称
     * @param schoolType      学校类型
     * @param school          学校名称
     * @param tuitionFee      学费
     * @param startDate       入学时间
     * @param endDate         到期时间
     * @param remark          备注
     * @param callback        回调
     */
    public void addFamilyMemberEducation(String familyMemberId, String degree, String schoolType, String school,
                                         String tuitionFee, String startDate, String endDate, String remark, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // tuitionFee, startDate and endDate are forwarded as text. An endDate earlier than
        // startDate is not rejected here, and remark is passed as given.
        mFamilySurveyAPI.addFamilyMemberEducation(familyMemberId, degree, schoolType, school, tuitionFee,
                startDate, endDate, remark, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * 编辑教育信息
     *
     * @param educationId     教育ID
     * @param degree          学位名称
     * @param schoolType      学校类型
     * @param school          学校名称
     * @param tuitionFee      学费
     * @param startDate       入学时间
     * @param endDate         到期时间
     * @param remark          备注
     * @param callback        回调
     */
    public void editFamilyMemberEducation(String educationId, String degree, String schoolType, String school,
                                          String tuitionFee, String startDate, String endDate, String remark, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The edit takes educationId in place of familyMemberId and otherwise the same fields, so
        // this method cannot move an education record to another member.
        mFamilySurveyAPI.editFamilyMemberEducation(educationId, degree, schoolType, school, tuitionFee,
                startDate, endDate, remark, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * 删除教育信息
     *
     * @param educationId 教育信息ID
     * @param callback  回调
     */
    public void deleteFamilyMemberEducation(String educationId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The education record is removed by educationId only; the owning family member is not
        // passed.
        mFamilySurveyAPI.deleteFamilyMemberEducation(educationId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 新增工作信息
     *
     * @param familyMemberId 家庭成员ID
     * @param companyName    公司名称
     * @param companyPhone   公司电话
     * @param position       职位
     * @param salary         收入
     * @param startDate      入职时间
     * @param endDate        离职时间
     * @param callback       回调
     */
    public void addFamilyMemberWorkExperience(String familyMemberId, String companyName, String companyPhone, String position,
                                              String salary, String startDate, String endDate, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // salary and companyPhone are strings and go out unchecked, so a salary of "3000" is
        // forwarded as that exact text.
        mFamilySurveyAPI.addFamilyMemberWorkExperience(familyMemberId, companyName, companyPhone, position,
                   salary, startDate, endDate, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * 编辑工作信息
     *
     * @param workId         工作信息ID
     * @param companyName    公司名称
     * @param companyPhone   公司电话
     * @param position       职位
     * @param salary         收入
     * @param startDate      入职时间
     * @param endDate        离职时间
     * @param callback       回调
     */
    public void editFamilyMemberWorkExperience(String workId, String companyName, String companyPhone, String position,
                                               String salary, String startDate, String endDate, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The edit is keyed by workId and takes no familyMemberId, so it cannot move a work record
        // to another member.
        mFamilySurveyAPI.editFamilyMemberWorkExperience(workId, companyName, companyPhone, position,
                salary, startDate, endDate, new OnHttpEmptyListener() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                    callback.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                    callback.onHideing();
                }
             });
    }

    /**
     * 删除工作信息
     *
     * @param workId     工作信息ID
     * @param callback 回调
     */
    public void deleteFamilyMemberWorkExperience(String workId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The work record is removed by workId alone, and the listener reports only success or a
        // failure code and message.
        mFamilySurveyAPI.deleteFamilyMemberWorkExperience(workId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 新增家庭成员照片
     *
     * @param familyMemberId 家庭成员ID
     * @param photoList    图片
     * @param callback     回调
     */
    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> photoList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Member photos are keyed by familyMemberId, unlike addFamilyIndoorPhoto, which takes the
        // member number for household photos.
        mFamilySurveyAPI.addFamilyMemberPhoto(familyMemberId, photoList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除家庭成员照片
     *
     * @param imageId      成员照片ID
     * @param callback     回调
     */
    public void deleteFamilyMemberPhoto(String imageId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This removes a member photo by imageId. The same loading pattern applies: the result is
        // forwarded first, then onHideing closes the loading state on either path.
        mFamilySurveyAPI.deleteFamilyMemberPhoto(imageId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }
}
