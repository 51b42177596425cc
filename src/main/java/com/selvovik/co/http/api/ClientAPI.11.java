package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientAPI {

    /** Submits an asset's business address together with its images. */
    public void submitAssetBusinessAddress(String asset_id,
                                           String business_id,
                                           String assetAddressId,
                                           String assetExtendLocation,
                                           List<ImageListBean> imageList,
                                           final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();

        String officer_id = GlobalModel.getInstance().getCurUser().getUid();
        map.put("officer_id", officer_id);
        String token = GlobalModel.getInstance().getCurUser().getToken();
        map.put("token", token);

        map.put("asset_id", asset_id);
        map.put("asset_address_id", assetAddressId);
        map.put("business_id", business_id);
        map.put("asset_extend_location", assetExtendLocation);

        JSONArray jsonArrayList = new JSONArray();
        int i = 0;
        try {
            for (; i < imageList.size(); i++) {
                ImageListBean bean = imageList.get(i);
                //Image Key
                String image_key = bean.getImage_key();
                if (TextUtils.isEmpty(image_key)){
                    String time = AppUtil.currentTime("yyyyMMddHHmmss");
                    image_key = "image_item_"+time;
                }
                //Image Path
                String path = bean.getImageUrlPathValue();
                if (TextUtils.isEmpty(path)){
                    path = bean.getImage_url();
                }
                JSONObject jsonImage = bean.getUploadPictureJson(path,image_key);
                jsonArrayList.put(jsonImage);
            }
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        // The token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL",
                "http://demo.microbank.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?" + logMap);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/co.edit.asset.address.by.business.php?", map, new HttpUtils.OnJsonCallBack() {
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
     * Loads a page of an asset's additional business addresses, 20 per page.
     * @param assetsId
     * @param currentPage
     * @param listener
     */
    public void getAssetsBusinessAddressHistoryList(String assetsId,String currentPage,final OnHttpBeanListener<AssetAddressAdditionalWrapper> listener){

        Map<String, String> map = new HashMap<>();
        map.put("asset_id",assetsId);
        map.put("page_number",currentPage);
        map.put("page_size","20");
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/co.get.asset.address.extend.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            AssetAddressAdditionalWrapper bean = JsonUtils.getGson().fromJson(data, AssetAddressAdditionalWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.list.php with filter and paging params. */
    public void getMouList(String branchId,
                           String userId,
                           String contractDateState,
                           String mouState,
                           String searchText,
                           int pageSize,
                           int pageNumber,
                           final OnHttpBeanListener<MouListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        map.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        map.put("page_size", String.valueOf(pageSize));
        map.put("page_number", String.valueOf(pageNumber));

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouListWrapper());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("sts", true);
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("msg", "MOU list load failed"));
                                return;
                            }
                            MouListWrapper bean = JsonUtils.getGson().fromJson(data, MouListWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.list.total.php (filters only). */
    public void getMouListTotal(String branchId,
                                 String userId,
                                 String contractDateState,
                                 String mouState,
                                 String searchText,
                                 final OnHttpBeanListener<MouListTotalBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        map.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.list.total.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouListTotalBean());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU list total load failed")));
                                return;
                            }
                            MouListTotalBean bean = JsonUtils.getGson().fromJson(data, MouListTotalBean.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.index.data.php. */
    public void getMouIndexData(final OnHttpBeanListener<MouIndexDataWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.index.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouIndexDataWrapper());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU index data load failed")));
                                return;
                            }
                            MouIndexDataWrapper bean = JsonUtils.getGson().fromJson(data, MouIndexDataWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.detail.php for one MOU contract. */
    public void getMouDetail(String mouContractId, final OnHttpBeanListener<MouDetailWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.detail.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onFailed(-1, "No detail data");
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU detail load failed")));
                                return;
                            }
                            MouDetailWrapper bean = JsonUtils.getGson().fromJson(data, MouDetailWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.main.edit.data.php for one MOU. */
    public void getMouMainEditData(String mouId, final OnHttpBeanListener<MouMainEditWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.main.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouMainEditWrapper());
                                return;
                            }
                            MouMainEditWrapper bean = JsonUtils.getGson().fromJson(data, MouMainEditWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to submit.mou.main.info.php. */
    public void submitMouMainInfo(String mouId, String mouLogo, final OnHttpBeanListener<Object> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_logo", TextUtils.isEmpty(mouLogo) ? "" : mouLogo);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/submit.mou.main.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            listener.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.contract.edit.data.php. */
    public void getMouContractEditData(String mouId, String mouContractId, final OnHttpBeanListener<MouContractEditWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.contract.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouContractEditWrapper());
                                return;
                            }
                            MouContractEditWrapper bean = JsonUtils.getGson().fromJson(data, MouContractEditWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to submit.mou.contract.info.php. */
    public void submitMouContractInfo(String mouId, String mouContractId, String type,
                                      String branchId, String userId, String state,
                                      String startDate, String endDate, String term,
                                      String limitAmount, String interestRate, String loanTerm,
                                      String totalInitVehicle, String totalInitStaff,
                                      String mouTitle, String customCodeInfo,
                                      final OnHttpBeanListener<Object> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        map.put("type", TextUtils.isEmpty(type) ? "" : type);
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("state", TextUtils.isEmpty(state) ? "" : state);
        map.put("start_date", TextUtils.isEmpty(startDate) ? "" : startDate);
        map.put("end_date", TextUtils.isEmpty(endDate) ? "" : endDate);
        map.put("term", TextUtils.isEmpty(term) ? "" : term);
        map.put("limit_amount", TextUtils.isEmpty(limitAmount) ? "" : limitAmount);
        map.put("interest_rate", TextUtils.isEmpty(interestRate) ? "" : interestRate);
        map.put("loan_term", TextUtils.isEmpty(loanTerm) ? "" : loanTerm);
        map.put("total_init_vehicle", TextUtils.isEmpty(totalInitVehicle) ? "" : totalInitVehicle);
        map.put("total_init_staff", TextUtils.isEmpty(totalInitStaff) ? "" : totalInitStaff);
        map.put("mou_title", TextUtils.isEmpty(mouTitle) ? "" : mouTitle);
        map.put("custom_code_info", TextUtils.isEmpty(customCodeInfo) ? "" : customCodeInfo);

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/submit.mou.contract.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            listener.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

    /** Posts to get.mou.contract.list.php; array data is treated as an empty list. */
    public void getMouContractList(String mouId, String contractDateState,
                                   int pageNumber, int pageSize,
                                   final OnHttpBeanListener<MouContractListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("page_number", String.valueOf(pageNumber));
        map.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/member_co/get.mou.contract.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouContractListWrapper());
                                return;
                            }
                            String trim = data.trim();
                            if ("[]".equals(trim) || trim.startsWith("[")) {
                                MouContractListWrapper empty = new MouContractListWrapper();
                                listener.onSuccess(empty);
                                return;
                            }
                            MouContractListWrapper bean = JsonUtils.getGson().fromJson(data, MouContractListWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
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

}
