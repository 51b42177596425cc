package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the officer-side research endpoints. Every call adds the current user's uid as
 * officer_id plus its token, posts the form map through HttpUtils and reports through the
 * listener. HTTP 200 with STS true is success. HTTP 200 with STS false passes the server's CODE
 * and MSG. Any other HTTP code is passed on with "Network request error".
 */
public class ClientAPI {
    /**
     * Log tag for every Logger call in this class.
     */
    private String TAG = "ClientAPI";

    /**
     * edit attachment extend
     */
    public void editExtendAttachmentSalary(String deleteImageIds, String uid, String memberId, String titleId,
                                           int extType, String relativeId, String extAmount,
                                           String remark, List<ImageListBean> pathList, List<UploadFileBean> fileList, String generateSubmit,
                                           final OnHttpEmptyListener listener) {
        // Edits an existing extended record identified by uid. No request_id is sent, unlike
        // subExtendAttachmentSalary.
        HashMap<String, String> params = new HashMap<>();
        // The officer id and token are read from the current user at call time. If getCurUser()
        // returned null, this line would throw before any request is made.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageIds);
        params.put("uid", uid);
        params.put("member_id", memberId);
        params.put("title_id", titleId);
        params.put("ext_type", extType + "");
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", generateSubmit);
        // attachment_list is sent only for a non-empty fileList. If every entry lacks an online
        // path, an encoded empty array, %5B%5D, is still sent.
        if ((fileList != null) && (!fileList.isEmpty())) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (UploadFileBean b : fileList) {
                    // Entries without an online path are skipped, so only files that already have
                    // a server path are listed.
                    if (!TextUtils.isEmpty(b.getFileOnlinePath())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", b.getFileOnlinePath());
                        // org.json drops a key whose value is put as null, so attachment_key never
                        // appears in the sent objects. Only attachment_file and attachment_name
                        // reach the server.
                        jsonObject.put("attachment_key", null);
                        // The name is the last segment of the local path, e.g.
                        // /sdcard/Pictures/a.jpg gives a.jpg.
                        jsonObject.put("attachment_name", new File(b.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }
                }
                // The JSON array is URL-encoded before it goes into the map, so the value sent is
                // encoded text, not raw JSON. For example [{"attachment_file":"x"}] becomes
                // %5B%7B%22attachment_file%22%3A%22x%22%7D%5D.
                String fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", fileStr);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                // The key is "image_item_" followed by 14 digits in the pattern yyyyMMddHHmmss,
                // taken from the clock as each image is added.
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            // An empty pathList still sends image_list, as %5B%5D, the encoded "[]".
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * Sub attachment extend
     */
    public void subExtendAttachmentSalary(String requestId, String memberId, String titleId,
                                          int extType, String relativeId, String extAmount,
                                          String remark, List<ImageListBean> pathList, List<UploadFileBean> fileList, String generateSubmit,
                                          final OnHttpEmptyListener listener) {
        // Submits a new extended record under request_id. Unlike the edit call, no uid or
        // delete_image_ids are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("request_id", requestId);
        params.put("title_id", titleId);
        params.put("ext_type", extType + "");
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", generateSubmit);
        if ((fileList != null) && (!fileList.isEmpty())) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (UploadFileBean b : fileList) {
                    if (!TextUtils.isEmpty(b.getFileOnlinePath())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", b.getFileOnlinePath());
                        jsonObject.put("attachment_key", null);
                        jsonObject.put("attachment_name", new File(b.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }
                }
                // Same encoding as the edit call: the JSON text is URL-encoded before it is put,
                // so [] is sent as %5B%5D.
                String fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", fileStr);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * Edit client income salary
     */
    public void editClientIncomeSalary(String service_month, List<String> addressSelectId, String group, String street,
                                       String houseNo, String relativeId, String relativeName, double coord_x, double coord_y, String currentLocation,
                                       String deleteImageIds, String uid, String memberId, String companyName, String companyPhone,
                                       String position, String salary, List<ImageListBean> pathList,
                                       final OnHttpEmptyListener listener) {
        // Edits an existing income salary record by uid without request_id. The submit variant
        // sends request_id and no uid.
        HashMap<String, String> params = new HashMap<>();
        params.put("service_month", service_month);
        // The four region ids travel together with group, street and house number. With fewer than
        // four ids none of these seven fields is sent, and ids past the fourth are ignored.
        // Coordinates and address_detail below are sent either way.
        if (addressSelectId.size() >= 4) {
            params.put("id1", addressSelectId.get(0));
            params.put("id2", addressSelectId.get(1));
            params.put("id3", addressSelectId.get(2));
            params.put("id4", addressSelectId.get(3));
            params.put("address_group", group);
            params.put("street", street);
            params.put("house_number", houseNo);
        }
        // Concatenation uses Double.toString, so 104.9 is sent as "104.9", 11 as "11.0", and very
        // small values in exponent form, e.g. 0.0001 as "1.0E-4".
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("address_detail", currentLocation);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", uid);
        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);

        params.put("delete_image_ids", deleteImageIds);
        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        // params hold the session token, so only the URL is logged
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    // Response fields are logged only on HTTP 200, and this includes the whole
                    // DATA payload.
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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
     * Edit income salary address
     *
     * @param incomeSalaryId String
     * @param coordX         double
     * @param coordY         double
     */
    public void editIncomeSalaryAddress(String incomeSalaryId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        // Updates only the location of one income salary record. No images, address ids or
        // request_id are sent.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("income_salary_id", incomeSalaryId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // String.valueOf gives the same text as the concatenation used elsewhere in this class,
        // e.g. 11 becomes "11.0".
        map.put("coord_x", String.valueOf(coordX));
        map.put("coord_y", String.valueOf(coordY));
        map.put("address_detail", addressDetail);
        Logger.d(TAG, "---Constants.URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS---https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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
     * Sub client income salary
     */
    public void subClientIncomeSalary(String mRequestId, String service_month, List<String> addressSelectId, String group, String street,
                                      String houseNo, double coord_x, double coord_y, String currentLocation,
                                      String relativeId, String relativeName, String memberId, String companyName, String companyPhone,
                                      String position, String salary, List<ImageListBean> pathList,
                                      final OnHttpEmptyListener listener) {
        // Submits a new income salary record under request_id. It sends neither uid nor
        // delete_image_ids.
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", mRequestId);
        params.put("service_month", service_month);
        if (addressSelectId.size() >= 4) {
            params.put("id1", addressSelectId.get(0));
            params.put("id2", addressSelectId.get(1));
            params.put("id3", addressSelectId.get(2));
            params.put("id4", addressSelectId.get(3));
            params.put("address_group", group);
            params.put("street", street);
            params.put("house_number", houseNo);
        }
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("address_detail", currentLocation);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);
        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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
     * Get client salary list
     */
    public void getClientIncomeSalaryList(String memberId, String mRequestId, final OnHttpListTypeListener<IncomeSalary> listener) {
        // Fetches the latest income salary list for one member and request. On success the
        // listener receives the parsed list and the total_income text.
        HashMap<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", mRequestId);
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_INCOME_SALARY_LIST---https://demo.srs.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // A true STS with empty or literal "null" data is reported as failure code
                        // 2. Codes 1 and 2 are set here and are separate from HTTP codes and from
                        // the server's CODE.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optString returns "" for a missing key. A missing list therefore
                                // takes the same path as "null", and a missing total_income
                                // reaches the listener as "".
                                String listStr = jsonObject.optString("list");
                                String totalAmount = jsonObject.optString("total_income");
                                if (TextUtils.isEmpty(listStr) || "null".equalsIgnoreCase(listStr)) {
                                    // When the server sends no list, the listener gets null, not
                                    // an empty list, together with the total.
                                    listener.onSuccess(null, totalAmount);

                                } else {
                                    // TypeToken keeps the List<IncomeSalary> element type that
                                    // erasure would otherwise lose, so Gson builds IncomeSalary
                                    // objects rather than maps.
                                    List<IncomeSalary> incomeSalaryList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<IncomeSalary>>() {
                                    }.getType());
                                    listener.onSuccess(incomeSalaryList, totalAmount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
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
     * Edits an existing rental record. It sends both request_id and uid, unlike the income salary
     * edit, which sends only uid.
     */
    public void editClientAssetsRental(String mRequestId, String deleteImageIds, String uid, String assetsId, String renter,
                                       String monthlyRent, String remark, List<ImageListBean> pathList,
                                       final OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageIds);
        params.put("uid", uid);
        params.put("request_id", mRequestId);
        params.put("asset_id", assetsId);
        params.put("renter", renter);
        params.put("monthly_rent", monthlyRent);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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
     * Delete client asset rental
     */
    public void deleteClientAssetsRental(String uid, final OnHttpEmptyListener listener) {
        // Deletes by uid alone; no request_id or asset_id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", uid);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * Sub client asset rental
     */
    public void subClientAssetsRental(String mRequestId, String assetsId, String renter, String monthlyRent, String remark,
                                      List<ImageListBean> pathList,
                                      final OnHttpEmptyListener listener) {
        // Submits a new rental record under request_id and asset_id. No uid or delete_image_ids
        // are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id", mRequestId);
        params.put("asset_id", assetsId);
        params.put("renter", renter);
        params.put("monthly_rent", monthlyRent);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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
