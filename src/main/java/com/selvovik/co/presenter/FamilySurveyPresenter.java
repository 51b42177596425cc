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

/**
 * Presenter for home-visit data: family members, transport, indoor photos, education and work
 * records. Every method follows one sequence: show loading, call FamilySurveyAPI, forward success
 * or failure, then hide loading. Arguments are handed over unchanged, with no null, empty or
 * format checks here.
 */
public class FamilySurveyPresenter {
    private FamilySurveyAPI mFamilySurveyAPI = new FamilySurveyAPI();

    /**
     * 通过会员编号获取家访信息
     *
     * @param mMemberId 会员编号
     * @param callback  回调
     */
    public void getFamilySurveyData(String mMemberId, final IHttpBeanCallback<FamilySurveyBean> callback) {
        // A null callback fails here, before the request starts.
        callback.onShowing();
        mFamilySurveyAPI.getFamilySurveyData(mMemberId, new OnHttpBeanListener<FamilySurveyBean>() {
            @Override
            public void onSuccess(FamilySurveyBean familySurveyBean) {
                // The bean is forwarded as received; a null bean is not screened out before
                // reaching the view.
                callback.onSuccess(familySurveyBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error code and message pass through untouched, so views branch on exactly
                // what the API reports.
                callback.onFailed(errorCode, errorMsg);
                // Hiding comes after the result in both branches, so the view receives data or an
                // error before its loading state ends.
                callback.onHideing();
            }
        });
    }

    /**
     * 添加家庭成员
     *
     * @param mMemberId    会员编号
     * @param oName        成员名称
     * @param oSex         成员性别
     * @param oDate        出生日期
     * @param oRelation    关系
     * @param imageListBeanList 图片信息
     * @param callback     回调
     */
    public void addFamilyMember(String mMemberId, String oName, String oSex, String oDate, String oRelation,
                                List<ImageListBean> imageListBeanList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The image list is handed over as the same object. This method neither copies nor filters
        // it, and an empty list is sent as is.
        mFamilySurveyAPI.addFamilyMember(mMemberId, oName, oSex, oDate, oRelation, imageListBeanList, new OnHttpEmptyListener() {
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
     * @param familyId       家庭成员ID
     * @param oName          成员名称
     * @param oSex           成员性別
     * @param oDate          出生日期
     * @param oRelationValue 与会员关系
     * @param callback       回调
     */
    public void editFamilyMemberBasicInfo(String familyId, String oName, String oSex, String oDate, String oRelationValue, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Only the basic fields are sent. Education, work and photos are changed through their own
        // methods below.
        mFamilySurveyAPI.editFamilyMemberBasicInfo(familyId, oName, oSex, oDate, oRelationValue, new OnHttpEmptyListener() {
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
     * @param mMemberId      会员编号
     * @param oTransport     交通工具类型
     * @param oBrand         交通工具品牌
     * @param oModel         交通工具型号
     * @param oPlateNumber   车牌号
     * @param oPrice         购买价格
     * @param oProcurementAt 购买时间
     * @param callback       回调
     */
    public void addFamilyTransport(String mMemberId, String oTransport, String oBrand, String oModel, String oPlateNumber,
                                   String oPrice, String oProcurementAt, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Price and purchase date are strings. No numeric or date parsing happens here, so any
        // format rules sit outside this presenter.
        mFamilySurveyAPI.addFamilyTransport(mMemberId, oTransport, oBrand, oModel, oPlateNumber, oPrice, oProcurementAt, new OnHttpEmptyListener() {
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
     * @param transId        交通工具ID
     * @param transport      交通工具类型
     * @param brand          交通工具品牌
     * @param model          交通工具型号
     * @param plateNumber    交通工具牌照
     * @param price          购买价格
     * @param procurementAt  购买时间
     * @param callback       回调
     */
    public void editFamilyTransport(String transId, String transport, String brand, String model, String plateNumber,
                                    String price, String procurementAt, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This is keyed by transId rather than member number, unlike addFamilyTransport.
        mFamilySurveyAPI.editFamilyTransport(transId, transport, brand, model, plateNumber, price, procurementAt, new OnHttpEmptyListener() {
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
     * @param transId  交通工具ID
     */
    public void deleteFamilyTransport(String transId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This is a delete by transport ID. The callback receives no payload, only success or
        // failure.
        mFamilySurveyAPI.deleteFamilyTransport(transId, new OnHttpEmptyListener() {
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
     * @param mMemberId    客户ID
     * @param imageList    图片
     * @param callback     回调
     */
    public void addFamilyIndoorPhoto(String mMemberId, List<ImageListBean> imageList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This is keyed by member number; addFamilyMemberPhoto is keyed by family member ID
        // instead.
        mFamilySurveyAPI.addFamilyIndoorPhoto(mMemberId, imageList, new OnHttpEmptyListener() {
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
     * @param houIdArr  家居图片ID
     */
    public void deleteFamilyIndoorPhoto(String houIdArr, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The ID string is forwarded as one value, with no splitting, trimming or emptiness check
        // here.
        mFamilySurveyAPI.deleteFamilyIndoorPhoto(houIdArr, new OnHttpEmptyListener() {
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
     * @param oIdIndexId 家庭成员ID
     * @param callback   回调
     */
    public void getFamilyMemberData(String oIdIndexId, final IHttpBeanCallback<FamilyMembersBean> callback) {
        callback.onShowing();
        // This returns a FamilyMembersBean for one member, not the FamilySurveyBean that
        // getFamilySurveyData delivers.
        mFamilySurveyAPI.getFamilyMemberData(oIdIndexId, new OnHttpBeanListener<FamilyMembersBean>() {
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
     * @param oIdIndexId 家庭成员ID
     */
    public void deleteFamilyMember(String oIdIndexId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This uses the same family member ID as getFamilyMemberData.
        mFamilySurveyAPI.deleteFamilyMember(oIdIndexId, new OnHttpEmptyListener() {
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
     * @param idIndexId       家庭成员ID
     * @param oOccupationCode 学位名称
     * @param oDegreeType     学校类型
     * @param oPlaceOfSchool  学校名称
     * @param oTuitionFee     学费
     * @param oStartAt        入学时间
     * @param oExpirationAt   到期时间
     * @param oRemark         备注
     * @param callback        回调
     */
    public void addFamilyMemberEducation(String idIndexId, String oOccupationCode, String oDegreeType, String oPlaceOfSchool,
                                         String oTuitionFee, String oStartAt, String oExpirationAt, String oRemark, final IHttpEmptyCallback callback) {
        // Eight same-typed string arguments are passed by position. Swapping two of them still
        // compiles, so the order must stay matched with FamilySurveyAPI.addFamilyMemberEducation.
        callback.onShowing();
        mFamilySurveyAPI.addFamilyMemberEducation(idIndexId, oOccupationCode, oDegreeType, oPlaceOfSchool, oTuitionFee,
                oStartAt, oExpirationAt, oRemark, new OnHttpEmptyListener() {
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
     * @param oBelongId       教育ID
     * @param oOccupationCode 学位名称
     * @param oDegreeType     学校类型
     * @param oPlaceOfSchool  学校名称
     * @param oTuitionFee     学费
     * @param oStartAt        入学时间
     * @param oExpirationAt   到期时间
     * @param oRemark         备注
     * @param callback        回调
     */
    public void editFamilyMemberEducation(String oBelongId, String oOccupationCode, String oDegreeType, String oPlaceOfSchool,
                                          String oTuitionFee, String oStartAt, String oExpirationAt, String oRemark, final IHttpEmptyCallback callback) {
        // This uses the same argument order as the add call, except the first argument is the
        // education record ID rather than the family member ID.
        callback.onShowing();
        mFamilySurveyAPI.editFamilyMemberEducation(oBelongId, oOccupationCode, oDegreeType, oPlaceOfSchool, oTuitionFee,
                oStartAt, oExpirationAt, oRemark, new OnHttpEmptyListener() {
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
     * @param oEduIdArr 教育信息ID
     * @param callback  回调
     */
    public void deleteFamilyMemberEducation(String oEduIdArr, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The ID string is passed through exactly as given.
        mFamilySurveyAPI.deleteFamilyMemberEducation(oEduIdArr, new OnHttpEmptyListener() {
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
     * @param idIndexId      家庭成员ID
     * @param oCompanyName   公司名称
     * @param oCompanyPhone  公司电话
     * @param oPosition      职位
     * @param oTotalIncome   收入
     * @param oStartJobAt    入职时间
     * @param oEndJobAt      离职时间
     * @param callback       回调
     */
    public void addFamilyMemberWorkExperience(String idIndexId, String oCompanyName, String oCompanyPhone, String oPosition,
                                              String oTotalIncome, String oStartJobAt, String oEndJobAt, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Seven strings are passed by position. Income and job dates are not parsed here, and an
        // empty or null end date is sent as given.
        mFamilySurveyAPI.addFamilyMemberWorkExperience(idIndexId, oCompanyName, oCompanyPhone, oPosition,
                   oTotalIncome, oStartJobAt, oEndJobAt, new OnHttpEmptyListener() {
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
     * @param oBelongId      工作信息ID
     * @param oCompanyName   公司名称
     * @param oCompanyPhone  公司电话
     * @param oPosition      职位
     * @param oTotalIncome   收入
     * @param oStartJobAt    入职时间
     * @param oEndJobAt      离职时间
     * @param callback       回调
     */
    public void editFamilyMemberWorkExperience(String oBelongId, String oCompanyName, String oCompanyPhone, String oPosition,
                                               String oTotalIncome, String oStartJobAt, String oEndJobAt, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // This uses the same positional order as the add call, but is keyed by the work record ID
        // instead of the family member ID.
        mFamilySurveyAPI.editFamilyMemberWorkExperience(oBelongId, oCompanyName, oCompanyPhone, oPosition,
                oTotalIncome, oStartJobAt, oEndJobAt, new OnHttpEmptyListener() {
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
     * @param oWorkIdArr 工作信息ID
     * @param callback 回调
     */
    public void deleteFamilyMemberWorkExperience(String oWorkIdArr, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The ID string is passed through exactly as given; an empty or null value is not
        // intercepted here.
        mFamilySurveyAPI.deleteFamilyMemberWorkExperience(oWorkIdArr, new OnHttpEmptyListener() {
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
     * @param idIndexId    家庭成员ID
     * @param imageList    图片
     * @param callback     回调
     */
    public void addFamilyMemberPhoto(String idIndexId, List<ImageListBean> imageList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The image list is forwarded as the same object without copying or filtering.
        mFamilySurveyAPI.addFamilyMemberPhoto(idIndexId, imageList, new OnHttpEmptyListener() {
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
     * @param oImagesIdArr 成员照片ID
     * @param callback     回调
     */
    public void deleteFamilyMemberPhoto(String oImagesIdArr, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The ID string is forwarded untouched; only success or failure comes back.
        mFamilySurveyAPI.deleteFamilyMemberPhoto(oImagesIdArr, new OnHttpEmptyListener() {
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
