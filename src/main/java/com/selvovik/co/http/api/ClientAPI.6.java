package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户模块接口
 */
public class ClientAPI {

    private String TAG = "ClientAPI";

    /**
     * 获取客户资产的登记记录
     * @param assets_id -- 动产资产id
     * @param listener 回调
     */
    public void getClientAssetsRental(final String assets_id,
                                      final OnHttpBeanListener<AssetsRental> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        // The current user must already be set in GlobalModel. Every request reads its uid and
        // token, and a null user throws here before any request is sent.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_CLIENT_ASSETS_RENTAL---" + "https://demo.lender.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Failure codes follow one pattern. A non-200 status passes the HTTP code, 1 means
                // the body could not be parsed, 2 means the server sent no data, and any other
                // value is the server's own CODE with its MSG.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // data that is empty or the literal text "null" (any case) is reported as
                        // failure code 2, not as an empty success.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String detailStr = jsonObject.optString("detail");
                                // An absent or "null" detail is not an error here. The listener
                                // gets onSuccess(null) and must handle a null bean.
                                if (TextUtils.isEmpty(detailStr) || "null".equalsIgnoreCase(detailStr)) {
                                    listener.onSuccess(null);
                                } else {
                                    // This renames the key in the raw JSON text so the value lands
                                    // in the bean's image_url member. Every occurrence of the text
                                    // is replaced, including inside string values.
                                    String detailExStr = detailStr.replaceAll("image_path", "image_url");
                                    AssetsRental incomeSalaryList = JsonUtils.getGson().fromJson(detailExStr, AssetsRental.class);
                                    listener.onSuccess(incomeSalaryList);
                                }
                            } catch (Exception e) {
                                // Any parse error, including a bad AssetsRental payload, ends here
                                // as failure code 1.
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
     * 编辑资产标识无效
     * @param assets_id -- 被编辑资产id
     * @param is_invalid -- 标识无效标志
     * @param listener 回调
     */
    public void updateMemberAssetsState(final String assets_id, final int is_invalid,
                                   final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        // The flag is sent as its decimal text, for example 1 becomes "1".
        map.put("is_invalid", is_invalid+"");
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_UPDATE_MEMBER_ASSETS_STATE---" + "https://demo.lender.example/microbank/api/v3/officer.update.member.asset.state.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/officer.update.member.asset.state.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // Only STS decides success. Any DATA in the reply is ignored.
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
     * 复制资产
     * @param assets_id
     * @param listener
     */
    public void copyMemberAssets(String assets_id, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.asset.copy.php?", map, new HttpUtils.OnJsonCallBack() {
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    Logger.d(TAG, "--getSTS--" + result.getSTS());
                    Logger.d(TAG, "--getCODE--" + result.getCODE());
                    Logger.d(TAG, "--getMSG--" + result.getMSG());
                    Logger.d(TAG, "--getDATA--" + result.getDATA());
                    // The reply fields are logged before the result is passed on. DATA is not used
                    // beyond the log.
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
     * 编辑客户动产地址的网络请求
     * @param assets_id 客户动产资产id
     * @param coord_x 经度
     * @param coord_y 纬度
     * @param address_detail 地址
     * @param listener 回调
     */
    public void editAssetsAddress(String assets_id, double coord_x, double coord_y, String address_detail,
                                  final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assets_id);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The double is turned into text with Java's default formatting. 104.92 sends "104.92",
        // but values under 0.001 switch to exponent form, so 0.0001 sends "1.0E-4".
        map.put("coord_x", (coord_x + ""));
        map.put("coord_y", (coord_y + ""));
        map.put("address_detail", address_detail);
        Logger.d(TAG,"---URL_EDIT_ASSETS_ADDRESS----"+"https://demo.lender.example/microbank/api/v3/co/edit.member.asset.address.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/edit.member.asset.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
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
     * 删除单个客户动产资产的图片
     * @param assets_id 需要删除图片的资产id
     * @param image_ids 需要删除的图片id
     * @param listener 回调
     */
    public void deleteAssetsImg(final String assets_id, final String image_ids,
                                final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assets_id);
        // image_ids is sent exactly as the caller built it. No joining or trimming is done here.
        map.put("image_ids", image_ids);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.asset.image.delete.php?", map, new HttpUtils.OnJsonCallBack() {

            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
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
     * 获取客户借款申请的基础信息
     * @param request_id 借款申请id
     * @param member_id 客户id
     * @param listener 回调
     */
    public void getClientRequest(String request_id, String member_id,
                                 final OnHttpListRelativeListenerV2<ClientRequest> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d("Constants.URL_GET_CLIENT_REQUEST","https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?", map, new HttpUtils.OnJsonCallBack() {

            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String mStr = jsonObject.optString("last_request");

                                // A missing flag counts as 0, so its menu stays hidden.
                                int is_show_other_menu = jsonObject.optInt("is_show_other_menu", 0);
                                int is_advance_show_menu = jsonObject.optInt("is_advance_show_menu", 0);
                                int is_show_suggest_menu = jsonObject.optInt("is_show_suggest_menu", 0);
                                int is_show_to_approver_menu = jsonObject.optInt("is_show_to_approver_menu", 0);
                                // A missing is_lock_for_co_edit_request counts as 0, and 0 is
                                // passed on as the lock value.
                                int is_lock_for_co=jsonObject.optInt("is_lock_for_co_edit_request",0);
                                // 两个菜单标志合并为一个值：高位为其他菜单，低位为高级菜单
                                is_show_other_menu = (is_show_other_menu << 1) + is_advance_show_menu;
                                String show_remark = jsonObject.optString("show_remark");

                                ClientBaseInfoBean clientBaseInfoBean = null;
                                JSONObject client_info_obj = jsonObject.optJSONObject("client_info");
                                if (client_info_obj != null)
                                    clientBaseInfoBean = JsonUtils.getGson().fromJson(client_info_obj.toString(), ClientBaseInfoBean.class);

                                List<ClientRequest> clientRequestList = new ArrayList<>();
                                // When last_request is absent, the list argument is null, not an
                                // empty list. clientBaseInfoBean is also null whenever client_info
                                // is absent or not an object.
                                if (TextUtils.isEmpty(mStr) || "null".equalsIgnoreCase(mStr)) {
                                    listener.onSuccess(is_lock_for_co,is_show_other_menu, is_show_suggest_menu,
                                            is_show_to_approver_menu, show_remark,null,clientBaseInfoBean);
                                } else {
                                    ClientRequest clientRequest = JsonUtils.getGson().fromJson(mStr, ClientRequest.class);
                                    clientRequestList.add(clientRequest);
                                    listener.onSuccess(is_lock_for_co,is_show_other_menu, is_show_suggest_menu,
                                            is_show_to_approver_menu, show_remark,clientRequestList,clientBaseInfoBean);
                                }
                            } catch (Exception e) {
                                // A malformed last_request or client_info ends here as code 1, and
                                // no partial result is passed on.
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
     * 获取客户借款申请的分页接口
     * @param member_id -- 客户id
     * @param state -- 借款申请状态
     * @param request_remark -- 借款申请标题
     * @param is_only_quick -- 是否只获取快速提交的申请
     * @param page_number -- 页码
     * @param page_size -- 每页显示的条目数
     * @param listener 回调
     */
    public void getClientRequestPageList(final String member_id, final String state,
                                         final String request_remark, final int is_only_quick,
                                         final int page_number, final int page_size,
                                         final OnHttpBeanListener<ClientRequestPageWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("state", state);
        // A null or empty remark is sent as an empty string, so the parameter is always present.
        map.put("request_remark", TextUtils.isEmpty(request_remark)?"":request_remark);
        // Both paging values are sent as plain decimal text. No range check is made here, so 0 or
        // negative values reach the server unchanged.
        map.put("is_only_quick", String.valueOf(is_only_quick));
        map.put("page_number", String.valueOf(page_number));
        map.put("page_size", String.valueOf(page_size));
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_PAGE_LIST---" + "https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.page.list.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.page.list.php?", map, new HttpUtils.OnJsonCallBack() {
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            // Unlike the other detail calls, empty or "null" data counts as
                            // success here and passes a null wrapper.
                            listener.onSuccess(null);
                        } else {
                            try {
                                // A JSON error from Gson is caught below and reported as code 1.
                                ClientRequestPageWrapper clientRequestPageWrapper = JsonUtils.getGson().fromJson(data, ClientRequestPageWrapper.class);
                                listener.onSuccess(clientRequestPageWrapper);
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
     * 更新担保人信息的网络请求
     * @param request_id 借款申请id
     * @param relative_list 担保人关系人id列表
     * @param listener 回调
     */
    public void updateGuaranteeRelativeList(final String request_id, final List<String> relative_list,
                                            final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", request_id);
        String relative_ids = "";
        for (String relative_id : relative_list) {
            // Each id is put in front of what was built so far, so the list goes out reversed. For
            // example ["a","b","c"] builds ",c,b,a", which becomes "c,b,a". An empty list sends an
            // empty string.
            relative_ids = "," + relative_id + relative_ids;
        }
        // Only the leading separator is removed. replaceFirst takes a regex, but a bare comma
        // matches itself. trim clears outer whitespace only, not spaces inside ids.
        relative_ids = relative_ids.replaceFirst(",", "").trim();
        Logger.d(TAG,"---relative_ids---" + relative_ids);
        map.put("relative_ids", relative_ids);
        Logger.d(TAG,"---Constants.URL_UPDATE_GUARANTEE_RELATIVE_LIST---" + "https://demo.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // A non-200 status reports "network failed" with the HTTP code as the failure
                    // code.
                    listener.onFailed(resultCode, "network failed");
                }
            }
        });
    }

    /**
     * 获取借款申请详情
     * @param request_id
     * @param listener
     */
    public void getClientRequestDetail(String request_id, final OnHttpClientRequestListenerV2 listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_DETAIL---" + "https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?", map, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                ClientRequestV2 clientRequestV2 = null;
                                String detailInfoStr = jsonObject.optString("detail_info");
                                // detail_info must be a JSON object. If it is missing, null or a
                                // plain value, this throws JSONException and the caller gets
                                // onFailed(1) before anything reaches onSuccess.
                                JSONObject detailInfoOb = jsonObject.getJSONObject("detail_info");
                                if (TextUtils.isEmpty(detailInfoStr) || "null".equalsIgnoreCase(detailInfoStr)) {
                                } else {
                                    clientRequestV2 = JsonUtils.getGson().fromJson(detailInfoStr, ClientRequestV2.class);
                                }

                                // Each list stays null when its key is absent or holds "null".
                                // Callers must expect null rather than an empty list.
                                List<LoanProductBean> loanProductBeanList = null;
                                String loanProductBeanListStr = jsonObject.optString("category_list");
                                if (TextUtils.isEmpty(loanProductBeanListStr) || "null".equalsIgnoreCase(loanProductBeanListStr)) {
                                } else {
                                    // The TypeToken keeps the element type, so the result is a
                                    // list of LoanProductBean, not generic maps.
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductBeanListStr, new TypeToken<List<LoanProductBean>>(){}.getType());
                                }

                                List<LoanProductBean> loanSlaveProductBeanList = null;
                                String slaveListStr = jsonObject.optString("slave_list");
                                if (TextUtils.isEmpty(slaveListStr) || "null".equalsIgnoreCase(slaveListStr)) {
                                } else {
                                    loanSlaveProductBeanList = JsonUtils.getGson().fromJson(slaveListStr, new TypeToken<List<LoanProductBean>>(){}.getType());
                                }


                                List<OldLoanContractBean> selectedOldLoanList = null;
                                String selectedOldLoanStr = jsonObject.optString("selected_old_loan_list");
                                if (TextUtils.isEmpty(selectedOldLoanStr) || "null".equalsIgnoreCase(selectedOldLoanStr)) {
                                } else {
                                    selectedOldLoanList = JsonUtils.getGson().fromJson(selectedOldLoanStr, new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }

                                // These three lists come from inside detail_info. category_list,
                                // slave_list and selected_old_loan_list come from the top level of
                                // data.
                                String assetListStr = detailInfoOb.optString("asset_list");
                                Logger.d(TAG,"---assetListStr---" + assetListStr);

                                String selectedAssetListStr = detailInfoOb.optString("mortgage_asset_list");
                                Logger.d(TAG,"---selectedAssetListStr---" + selectedAssetListStr);

                                String incomeListStr = detailInfoOb.optString("business_list");
                                Logger.d(TAG,"---incomeListStr---" + incomeListStr);

                                List<AssetsAddRequset> assetList = null;
                                if (TextUtils.isEmpty(assetListStr) || "null".equalsIgnoreCase(assetListStr)) {
                                } else {
                                    assetList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>(){}.getType());
                                }

                                List<ClientRequestAssetsBean> selectAssets = null;
                                if (TextUtils.isEmpty(selectedAssetListStr) || "null".equalsIgnoreCase(selectedAssetListStr)) {
                                } else {
                                    selectAssets = JsonUtils.getGson().fromJson(selectedAssetListStr, new TypeToken<List<ClientRequestAssetsBean>>(){}.getType());
                                }

                                List<IncomeExpenseBean> incomeExpenseBeanList = null;
                                if (TextUtils.isEmpty(incomeListStr) || "null".equalsIgnoreCase(incomeListStr)) {
                                } else {
                                    incomeExpenseBeanList = JsonUtils.getGson().fromJson(incomeListStr, new TypeToken<List<IncomeExpenseBean>>(){}.getType());
                                }

                                List<ClientSuggestProductBean> suggest_product = null;
                                // suggest must be an object inside detail_info, or this throws and
                                // the whole call fails with code 1. An empty suggest_product
                                // leaves the list null.
                                JSONObject jsonObject1 = detailInfoOb.getJSONObject("suggest");
                                String suggestProductStr = jsonObject1.optString("suggest_product");
                                // Only emptiness is checked here. A non-empty value goes straight
                                // to Gson.
                                if (!TextUtils.isEmpty(suggestProductStr)) {
                                    suggest_product = JsonUtils.getGson().fromJson(suggestProductStr, new TypeToken<List<ClientSuggestProductBean>>(){}.getType());
                                }

                                // clientRequestV2 comes from detail_info, which was already
                                // required to be an object above.
                                listener.onSuccess(clientRequestV2, loanProductBeanList, loanSlaveProductBeanList, selectedOldLoanList,
                                        assetList, selectAssets, incomeExpenseBeanList, suggest_product);

                            } catch (NumberFormatException | JSONException e) {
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
}
