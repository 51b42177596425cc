/*
 * Wraps the server's family-survey endpoints: two reads (a member's family summary and one family
 * member's detail), add and delete calls for family members, transport, indoor photos, education,
 * work records and member photos, and edit calls for all of those except the two photo kinds. Each
 * method fills a fresh string map with the record's id, the current officer's uid from GlobalModel
 * and a session token, adds the form fields, and posts it with HttpUtils. Every callback branches
 * the same way: a non-200 code becomes a generic network failure, a false STS flag passes the
 * server's CODE and MSG through, and anything else is success, with decoded DATA for the two
 * reads. Photo uploads first turn their list into one URL-encoded JSON array.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of calls; each request reads the current
 * user afresh. The token comes from one of two sources: PreferenceUtil's stored user for the
 * survey, member add/edit/detail and photo calls, and GlobalModel's current user for the
 * transport, education, work and member-delete calls.
 */
public class FamilySurveyAPI {

    /**
     * 查询家庭调查问卷
     */
    public void getFamilySurveyData(String mMemberId, final OnHttpBeanListener<FamilySurveyBean> listener) {
        // A new map is built per call, so concurrent requests never share parameters; member_id
        // picks whose family summary is returned.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", mMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The token is read from PreferenceUtil's saved user here, while officer_id on the line
        // above comes from GlobalModel, so both must hold a logged-in user before this call.
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // The listener is only notified from inside this callback, and the ResponseData body is
        // read only after the code check shows 200.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/get.member.family.summary.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    // STS is the server's own success flag: a 200 with STS false is a business
                    // rejection whose CODE and MSG reach the listener unchanged.
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        // An empty DATA or the text null in any letter case, e.g. "NULL" or
                        // "Null", counts as no survey and yields onSuccess(null), so callers must
                        // handle a null bean on the success path.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                        } else {
                            // The shared Gson from JsonUtils maps the DATA JSON text field by
                            // field onto FamilySurveyBean.
                            FamilySurveyBean familySurveyBean = JsonUtils.getGson().fromJson(data, FamilySurveyBean.class);
                            listener.onSuccess(familySurveyBean);
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // The HTTP code itself becomes the failure code, so a 500 reaches the listener
                    // as onFailed(500, "Network request error") and not as a server CODE.
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * 添加家庭成员
     */
    public void addFamilyMember(String mMemberId, String name, String gender, String birthday, String relationType, List<ImageListBean> photoList,
                                final OnHttpEmptyListener listener) {
        // The same identity keys as the survey read, plus the four basic-info fields; every value
        // is a String and is put in the map exactly as the caller passed it.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", mMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("name", name);
        map.put("relation_type", relationType);
        map.put("gender", gender);
        map.put("birthday", birthday);
        JSONArray jsonArrayList = new JSONArray();
        try {
            // Each photo becomes one JSON object keyed by its 1-based position: a list of three
            // gives image_item_1, image_item_2 and image_item_3, in list order.
            for (int i = 0; i < photoList.size(); i++) {
                // ImageListBean elements are assigned to UploadBean, so ImageListBean is an
                // UploadBean subtype, and getUploadPictureJson and getImageUrlPathValue come from
                // that type.
                UploadBean bean = photoList.get(i);
                String image_key = "image_item_" + (i + 1);
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            // The whole array is serialised and URL-encoded as UTF-8 into one image_list value; an
            // empty list still sends the encoded form of an empty array, [].
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
            listener.onFailed(102, "Date parse error ");
            return;
        }
        // Only reached once image_list is built; this endpoint returns no payload, so success is
        // reported with a bare onSuccess().
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.family.members.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改家庭成员基本信息
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name, String gender, String birthday, String relationType, final OnHttpEmptyListener listener) {
        // Addressed by family_member_id, not the owning member_id, and no photos travel with it.
        // Name, relation, gender and birthday are always sent together, so a caller editing one
        // field must still pass the current values of the other three.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("name", name);
        map.put("relation_type", relationType);
        map.put("gender", gender);
        map.put("birthday", birthday);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.member.family.member.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭运输工具
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String plateNumber, String price, String buyDate,
                                   final OnHttpEmptyListener listener) {
        // Transport rows hang off the surveyed member through member_id.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The token here is GlobalModel's current-user token, as in the other transport, education
        // and work calls.
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("transport_type", transportType);
        map.put("brand", brand);
        map.put("model", model);
        // The plate number is sent under the key license_number and the purchase date under
        // buy_time. Price and date are forwarded as plain Strings with no formatting here, so
        // their format is whatever the caller built.
        map.put("license_number", plateNumber);
        map.put("price", price);
        map.put("buy_time", buyDate);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.family.transport.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改家庭运输工具
     */
    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String plateNumber, String price, String buyDate,
                                    final OnHttpEmptyListener listener) {
        // Same field set as the add call but keyed by transport_id, so the whole row is resent,
        // not only the fields that changed.
        Map<String, String> map = new HashMap<>();
        map.put("transport_id", transportId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("transport_type", transportType);
        map.put("brand", brand);
        map.put("model", model);
        map.put("license_number", plateNumber);
        map.put("price", price);
        map.put("buy_time", buyDate);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.member.family.transport.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭运输工具
     */
    public void deleteFamilyTransport(String transportId, final OnHttpEmptyListener listener) {
        // Only transport_id and the officer's credentials are sent; the outcome comes back as
        // onSuccess() or onFailed with no data.
        Map<String, String> map = new HashMap<>();
        map.put("transport_id", transportId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.member.family.transport.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭室内照片
     */
    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> photoList, final OnHttpEmptyListener listener) {
        // Indoor photos belong to the surveyed member, so member_id is sent, not a family-member
        // id.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("member_id", memberId);
        JSONArray jsonArrayList = new JSONArray();
        try {
            // Same image_item_N keying as addFamilyMember; numbering restarts at 1 on every call,
            // so a key names a position within this batch only.
            for (int i = 0; i < photoList.size(); i++) {
                UploadBean bean = photoList.get(i);
                String image_key = "image_item_" + (i + 1);
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
            // A payload-building failure ends the call with code 102 before any request is made.
            listener.onFailed(102, "Date parse error ");
            return;
        }
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.family.image.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * 删除家庭室内照片
     */
    public void deleteFamilyIndoorPhoto(String imageId, final OnHttpEmptyListener listener) {
        // Only image_id names the photo; no member_id goes with it.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("image_id", imageId);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.member.family.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 查询家庭成员信息
     */
    public void getFamilyMemberData(String familyMemberId, final OnHttpBeanListener<FamilyMembersBean> listener) {
        // Reads one family member's detail by family_member_id and decodes DATA into
        // FamilyMembersBean, the same way the survey read decodes its bean.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/get.family.member.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        // As in the survey read, empty or "null" DATA gives onSuccess(null), not a
                        // failure.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                        } else {
                            FamilyMembersBean familySurveyBean = JsonUtils.getGson().fromJson(data, FamilyMembersBean.class);
                            listener.onSuccess(familySurveyBean);
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员
     */
    public void deleteFamilyMember(String familyMemberId, final OnHttpEmptyListener listener) {
        // Deletion uses GlobalModel's token, while adding and editing members read
        // PreferenceUtil's saved user, so both sources need a valid token for the full member
        // flow.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.member.family.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员教育
     */
    public void addFamilyMemberEducation(String familyMemberId, String degree, String schoolType, String school, String tuitionFee, String startDate, String endDate, String remark,
                                         final OnHttpEmptyListener listener) {
        // Education rows attach to one family member through family_member_id.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("degree_type", degree); //学历
        map.put("school_type_code", schoolType); //学校类型
        map.put("school_name", school);
        // Tuition fee, both dates and the remark are forwarded untouched as Strings; this method
        // does not parse or compare them.
        map.put("tuition_fee", tuitionFee);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("remark", remark);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/add.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改家庭成员教育
     */
    public void editFamilyMemberEducation(String educationId, String degree, String schoolType, String school, String tuitionFee, String startDate, String endDate, String remark,
                                          final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // The row is addressed by education_id, and every education field is resent with it.
        map.put("education_id", educationId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("degree_type", degree); //学历
        map.put("school_type_code", schoolType); //学校类型
        map.put("school_name", school);
        map.put("tuition_fee", tuitionFee);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("remark", remark);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员教育
     */
    public void deleteFamilyMemberEducation(String educationId, final OnHttpEmptyListener listener) {
        // Only education_id plus the officer's uid and token are sent.
        Map<String, String> map = new HashMap<>();
        map.put("education_id", educationId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.family.member.education.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员工作经验
     */
    public void addFamilyMemberWorkExperience(String familyMemberId, String companyName, String companyPhone, String position, String salary, String startDate, String endDate,
                                              final OnHttpEmptyListener listener) {
        // Work history attaches to one family member through family_member_id; salary and dates go
        // out as Strings exactly as passed.
        Map<String, String> map = new HashMap<>();
        map.put("family_member_id", familyMemberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("company_name", companyName); //公司名称
        map.put("company_phone", companyPhone); //公司联系电话
        map.put("position", position); //职位
        map.put("salary", salary);  //工资
        map.put("start_date", startDate); //start_date
        map.put("end_date", endDate); //end date
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/add.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改家庭成员工作经验
     */
    public void editFamilyMemberWorkExperience(String workId, String companyName, String companyPhone, String position, String salary, String startDate, String endDate,
                                               final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Addressed by work_id, with the full set of work fields resent in place of the old row's
        // values.
        map.put("work_id", workId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("company_name", companyName); //公司名称
        map.put("company_phone", companyPhone); //公司联系电话
        map.put("position", position); //职位
        map.put("salary", salary);  //工资
        map.put("start_date", startDate); //start_date
        map.put("end_date", endDate); //end date
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员工作经验
     */
    public void deleteFamilyMemberWorkExperience(String workId, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Only work_id and credentials are needed to remove the entry.
        map.put("work_id", workId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.family.member.work.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员照片
     */
    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> photoList, final OnHttpEmptyListener listener) {
        // Same payload shape as addFamilyIndoorPhoto, but the photos are tied to family_member_id
        // rather than member_id, and the token comes from PreferenceUtil.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("family_member_id", familyMemberId);
        JSONArray jsonArrayList = new JSONArray();
        try {
            // A two-photo list produces a two-element array with objects keyed image_item_1 and
            // image_item_2 before encoding.
            for (int i = 0; i < photoList.size(); i++) {
                UploadBean bean = photoList.get(i);
                String image_key = "image_item_" + (i + 1);
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
            // Code 102 is produced locally by this class, not by the server; the post is skipped
            // entirely.
            listener.onFailed(102, "Date parse error ");
            return;
        }
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/add.family.member.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * 删除家庭成员照片
     */
    public void deleteFamilyMemberPhoto(String imageId, final OnHttpEmptyListener listener) {
        // Removes one member photo by image_id, reading the token from PreferenceUtil like the
        // other photo calls.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("image_id", imageId);
        // The callback follows the shared pattern: 200 with STS true gives onSuccess(), STS false
        // forwards the server CODE and MSG, and any other HTTP code forwards that code.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/delete.family.member.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


}
