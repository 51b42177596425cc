package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request methods for member asset evaluations, residence, business scenes, member search and client lists.
 */
public class ClientAPI {
    private String TAG = "ClientAPI";

    /**
     * Copies the map so the caller's request still carries the token, while the logged text leaves
     * it out. It is used only for building log lines.
     */
    private static String describeParams(Map params) {
        Map copy = new HashMap(params);
        copy.remove("token");
        return copy.toString();
    }

    //getAssetsEvaluateHistoryList
    public void getAssetsEvaluateHistoryList(String id, String mRequestId, final OnHttpListListener<AssetsEvaluateHistory> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("asset_id", id);
        map.put("request_id", mRequestId);
        // officer_id and token are read from GlobalModel at call time, and the request is built
        // with whatever values it holds then.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---https://demo.api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                // Outcomes map to listener codes this way. A non-200 HTTP status is passed as the
                // code. When STS is false, the server's CODE and MSG are passed on. Empty or
                // "null" DATA gives 2, and any parse exception gives 1.
                if (status == 200) {
                    // STS is checked only after a 200, so a server-side refusal is reported with
                    // the server's own code rather than the HTTP status.
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String list = object.optString("list");
                                // optString gives "" for a missing key and the text "null" for a
                                // JSON null, so this test treats both as "no list". The listener
                                // then gets onSuccess(null) rather than a failure, and must accept
                                // a null list.
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<AssetsEvaluateHistory> assetsEvaluateList = JsonUtils.getGson().fromJson(list, new TypeToken<List<AssetsEvaluateHistory>>() {
                                    }.getType());
                                    listener.onSuccess(assetsEvaluateList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while parsing becomes code 1, including one
                                // raised inside a listener's onSuccess.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //subAssetsEvaluate
    public void subAssetsEvaluate(String assetID, String mRequestId, String
            valuation, String forceSalePrice, String marketPrice, String remark, String ownerPrice, String onlineSalePrice, String maxAllowPawn, final OnHttpEmptyListener listener) {
        // All price fields are sent exactly as passed in, with no parsing or formatting here. Any
        // of them may be null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", assetID);
        map.put("request_id", mRequestId);
        map.put("owner_price", ownerPrice);
        map.put("online_sale_price", onlineSalePrice);
        map.put("max_allow_pawn", maxAllowPawn);
        map.put("valuation", valuation);
        map.put("force_sale_price", forceSalePrice);
        map.put("market_price", marketPrice);
        map.put("remark", remark);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_SUB_ASSETS_EVALUATE---https://demo.api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    if (result.getSTS()) {
                        // Success carries no data. The submitted values are not echoed back.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //getAssetsEvaluateList
    public void getAssetsEvaluateList(String id, final OnHttpAssetEvaluateListener<AssetsEvaluate> listener) {
        // The raw Map accepts any value. Every value put here is a String, which matches what the
        // form post sends.
        Map map = new HashMap();
        map.put("member_id", id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_LIST---https://demo.api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                // A missing total_amount is reported as 0, not as an error, and
                                // the same total is passed whether or not a list is present.
                                double total_amount = object.optDouble("total_amount", 0);
                                String list = object.optString("list");
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<AssetsEvaluate> assetsEvaluateList = JsonUtils.getGson().fromJson(list, new TypeToken<List<AssetsEvaluate>>() {
                                    }.getType());

                                    // Parsing succeeded here, so the total goes to the listener
                                    // together with the parsed list.
                                    listener.onSuccess(total_amount, assetsEvaluateList);
                                } else {
                                    listener.onSuccess(total_amount, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //modify
    public void editMemberResidenceImage(String addressId, List<ImageListBean> picPathList, final OnHttpEmptyListener listener) {
        Map map = new HashMap();
        // The caller's uid and token are read from the current user when the call is made, so a
        // user must be logged in first.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("address_id", addressId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < picPathList.size(); i++) {
                ImageListBean fileBean = picPathList.get(i);
                // An image whose URL is empty or "null" is left out of image_list entirely, so the
                // array can be shorter than picPathList.
                if (!TextUtils.isEmpty(fileBean.getImage_url()) && !"null".equalsIgnoreCase(fileBean.getImage_url())) {
                    String image_key = "" + fileBean.getImage_key();
                    // Prefixing "" turns a null key into the text "null", so this test catches a
                    // null key as well as an empty one.
                    if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                        // The time has one-second resolution, so keyless images handled within the
                        // same second all receive the same image_item_ key.
                        String time = AppUtil.currentTime("yyyyMMddHHmmss");
                        image_key = "image_item_" + time;
                    }
                    JSONObject image_jsonObject = fileBean.getUploadPictureJson(fileBean.getImage_url(),
                            image_key);
                    jsonArrayList.put(image_jsonObject);

                }
            }

            // The whole JSON array is URL-encoded into one form value. An empty result "[]" is
            // sent as "%5B%5D".
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
            Logger.d("image_list error", e.getMessage());
            e.getStackTrace();
        }
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.member.residence.place.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // Success carries no data. The caller has to reload the residence to see the
                    // new images.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }


    //getMemberResidence
    public void getMemberResidence(String id, final OnHttpResidentListener listener) {
        Map map = new HashMap();
        map.put("member_id", id);
        // This request sends lang and the token but no officer_id, unlike the other calls here.
        map.put("lang", GlobalModel.LANGMODEL);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String address_info = jsonObject.optString("address_info");
                                String address_map_info = jsonObject.optString("address_map_info");
                                // Address and map location are parsed independently, so either,
                                // both or neither can reach onSuccess as null.
                                MemberResidence memberResidence = null;
                                if (!TextUtils.isEmpty(address_info) && !"null".equalsIgnoreCase(address_info)) {
                                    memberResidence = JsonUtils.getGson().fromJson(address_info, MemberResidence.class);
                                }
                                MemberResidenceLocation memberResidenceLocation = null;
                                if (!TextUtils.isEmpty(address_map_info) && !"null".equalsIgnoreCase(address_map_info)) {
                                    memberResidenceLocation = JsonUtils.getGson().fromJson(address_map_info, MemberResidenceLocation.class);
                                }
                                listener.onSuccess(memberResidence, memberResidenceLocation);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //delete
    public void deleteBusiness(String uid, final OnHttpEmptyListener listener) {
        Map map = new HashMap();
        // The business scene is named by the uid parameter, while officer_id identifies the
        // officer making the request.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_DELETE_MEMBER_BUSINESS_SCENE---https://demo.api.example/microbank/api/v3/officer.delete.business.scene.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.delete.business.scene.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // Success carries no data.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //getBusinessList
    public void getBusinessList(String industryId, String memberId, int pageNum, int pageSize, final OnHttpListPageListener<ImageListBean> listener) {
        Map map = new HashMap();
        map.put("member_id", memberId);
        map.put("industry_id", industryId);
        // Page number and size travel as decimal strings, e.g. 2 becomes "2".
        map.put("page_num", "" + pageNum);
        map.put("page_size", "" + pageSize);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BUSINESS_SCENE---https://demo.api.example/microbank/api/v3/officer.get.member.business.scene.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.business.scene.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Missing paging fields default to 0. A response with no list
                                // still reports the two page values along with a null list.
                                int total_pages = jsonObject.optInt("total_pages", 0);
                                int current_page = jsonObject.optInt("current_page", 0);
                                String list = jsonObject.optString("list");
                                // The raw list text is logged before parsing, so it is available
                                // even when Gson later throws.
                                Logger.d(TAG, "-----businessListStr-----" + list);
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<ImageListBean> businessList = JsonUtils.getGson().fromJson(list, new TypeToken<List<ImageListBean>>() {
                                    }.getType());
                                    Logger.d(TAG, "-----businessList-----" + businessList.toString());
                                    listener.onSuccess(total_pages, current_page, businessList);
                                } else {
                                    listener.onSuccess(total_pages, current_page, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //SearchMember
    public void searchMember(int currentTabPosition, String searchText, String phoneCode, String phoneNumber, final OnHttpBeanListener<String> listener) {
        // No token or officer_id is put in this map, so the log line below prints the whole map as
        // it is.
        Map map = new HashMap();
        // The tab position is sent as its decimal text, e.g. tab 1 becomes "1".
        map.put("type", "" + currentTabPosition);
        map.put("guid", searchText);
        map.put("country_code", phoneCode);
        map.put("phone_number", phoneNumber);
        Logger.d(TAG, "------Constants.URL_SEARCH_MEMBER------https://demo.api.example/microbank/api/v3/officer.search.member.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.search.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // The raw DATA is logged before any check, so it is visible even when it is
                    // empty.
                    Logger.d(TAG, "------------" + result.getDATA());
                    Logger.d(TAG, "------------" + result.getDATA());
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Only uid is passed on. A response without uid yields "" from
                                // optString, which still goes to onSuccess.
                                String unid = jsonObject.optString("uid");
                                Logger.d(TAG, "------------" + unid);
                                listener.onSuccess(unid);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * 根据id获取用户基本信息
     */
    public void getClientInfo(String id, final OnHttpBeanListener<ClientBaseInfoBean> listener, final OnHttpListListener<ContactBean> listContractListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("member_id", id);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BASE_INFO---https://demo.api.example/microbank/api/v3/officer.get.member.detail.info.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String member_detail = object.optString("member_detail");
                                String officer_research_result = object.optString("officer_research_result");
                                String activeContractListStr = object.optString("active_contract_list");
                                ClientBaseInfoBean bean = JsonUtils.getObj(member_detail, ClientBaseInfoBean.class);
                                OfficerResearchResult officerResearchResult = JsonUtils.getObj(officer_research_result, OfficerResearchResult.class);
                                // An absent active_contract_list gives "" from optString, which
                                // Gson parses to null, so listContractListener can receive a null
                                // list.
                                List<ContactBean> activeContractList = JsonUtils.getGson().fromJson(activeContractListStr,new TypeToken<List<ContactBean>>(){}.getType());
                                // The research result is attached to the member bean before the
                                // bean is handed to the listener. A null bean ends in the catch
                                // below with code 1.
                                bean.setOfficerResearchResult(officerResearchResult);
                                listener.onSuccess(bean);
                                // The contract listener is only called after listener.onSuccess,
                                // and it never receives failures. Every failure path reports
                                // through listener alone.
                                listContractListener.onSuccess(activeContractList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * getClientHomeList
     */
    public void getClientHomeList(String pageNumber,String countryCode,String phone, String id,String login_code,String branch_id,
                                  final OnHttpBeanListener<ClientWrapper> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token" ,GlobalModel.getInstance().getCurUser().getToken());
        map.put("page_number", pageNumber);
        // The page size is fixed at 20 and is not a parameter of this method.
        map.put("page_size" , "20");
        map.put("phone_country", countryCode);
        map.put("phone_number", phone);
        map.put("obj_guid", id);
        map.put("login_code", login_code);
        map.put("search_branch_id",branch_id);
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_HOME_LIST---https://demo.api.example/microbank/api/v3/officer.followed.member.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.followed.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // When STS is false, the server's own code and message are passed through
                    // unchanged.
                    if ( result.getSTS()){
                        try {

                            String dataStr = result.getDATA();
                            // Unlike the other calls, DATA is not checked for empty or "null"
                            // first. Gson returns null for an empty or null string, so onSuccess
                            // can receive a null wrapper.
                            ClientWrapper bean = JsonUtils.getGson().fromJson(dataStr, ClientWrapper.class);
                           // The wrapper is handed over as parsed, and paging is read from it by
                           // the caller.
                           listener.onSuccess(bean);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                    listener.onFailed(status, "Network request error");
                }
            }

        });
    }
}
