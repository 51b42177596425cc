package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls for interest fees, credit request contracts, custom codes,
 * asset addresses and officer lookups.
 */
public class ClientAPI {

    //提交客户信息到审核
    public void submitClientRequestToAudit(String request_id, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        // Every request except changePassword reads the current user first, so getCurUser() must
        // return a user before any of these methods is called.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The outcome has three cases. A non-200 resultCode goes to onFailed with that code and a
        // fixed message. A 200 with STS false forwards the server's CODE and MSG. Only a 200 with
        // STS true counts as success. Every method in this class follows this pattern.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.submit.to.audit.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //取消提交客户到审核
    public void cancelClientRequestToAudit(String request_id, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // This uses the same parameters as the submit call above; only the endpoint differs.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.cancel.submit.to.audit.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //IFC接口
    public void getInterestFeeList(String requestId, OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.ifc.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                JSONObject dataJson = new JSONObject(data);
                                // optString returns "" for a missing key rather than throwing.
                                String feeTypeStr = dataJson.optString("ifc_list");
                                Map<String, FeeType> feeTypeMap = JsonUtils.getGson().fromJson(feeTypeStr, new TypeToken<Map<String, FeeType>>() {
                                }.getType());
                                String beanStr = dataJson.optString("request_fee_list");
                                List<InterestFeeBean> interestFeeBeans = JsonUtils.getGson().fromJson(beanStr, new TypeToken<List<InterestFeeBean>>() {
                                }.getType());
                                // Only the values of the ifc_list map reach the bean, so its keys
                                // are dropped. The third argument is null, so this bean never
                                // carries custom codes.
                                InterestFeeMixtureBean bean = new InterestFeeMixtureBean(feeTypeMap.values(), interestFeeBeans, null);
                                listener.onSuccess(bean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse failures use code 1 here and in the custom code list. The
                                // real-estate, contract, CO, officer and staff methods use -1, and
                                // the address lookup uses 1 and 2. Callers that branch on the code
                                // must know which method produced it.
                                listener.onFailed(1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //IFC接口 [获取] 自定义code列表
    public void getInterestFeeCustomCodeList(String ifcSettingId, String requestIfcId, OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("ifc_setting_id", ifcSettingId);
        // request_ifc_id is left out entirely when it is null, empty or "0". A "0" is treated as
        // meaning there is no existing fee record, so the server never receives that value.
        if (requestIfcId != null && !requestIfcId.isEmpty() && !requestIfcId.equals("0")) {
            map.put("request_ifc_id", requestIfcId);
        }
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/credit_request/credit.request.ifc.custom.code.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            List<CustomDataBean> customCodeList = null;
                            try {
                                // Empty data is not an error here. customCodeList stays null and
                                // onSuccess still fires, so callers must null-check the custom
                                // code list.
                                if (!TextUtils.isEmpty(data)) {
                                    customCodeList = JsonUtils.getGson().fromJson(data, new TypeToken<List<CustomDataBean>>() {
                                    }.getType());
                                }
                                // The fee type list and the fee list are always empty here, never
                                // null. Only the custom code list carries data from this call.
                                InterestFeeMixtureBean bean = new InterestFeeMixtureBean(new ArrayList<>(), new ArrayList<>(), customCodeList);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //添加IFC
    public void addInterestFee(String requestId, String ifcId, String currency, String amount, String remark, String additionalField, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("ifc_id", ifcId);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("remark", remark);
        // additionalField is sent unchanged as custom_code_info, and the caller decides its
        // format. An empty or null value is passed through as given.
        map.put("custom_code_info", additionalField);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.add.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //删除IFC
    public void deleteInterestFee(String uid, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Delete addresses the fee record by its own uid, not by request_id as add does.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.delete.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //编辑IFC
    public void editInterestFee(String uid, String ifcId, String currency, String amount, String remark, String additionalField, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Edit also addresses the fee record by its uid. The other fields match those sent by
        // addInterestFee.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("ifc_id", ifcId);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("remark", remark);
        map.put("custom_code_info", additionalField);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.edit.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    /**
     * Calls the submit.real.estate endpoint for the request and delivers the submit_time field
     * from the response.
     */
    public void submitAssetToRealEstate(String mRequestId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", mRequestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.submit.real.estate.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()){
                            String data = result.getDATA();
                            try {
                                JSONObject json = new JSONObject(data);
                                // A response without submit_time still succeeds and delivers "",
                                // because optString does not throw for a missing key.
                                listener.onSuccess(json.optString("submit_time"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure to read data as a JSON object, including empty data,
                                // is reported with code -1.
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //更改密码
    public void changePassword(String userId, String oldPassword, String newPwd, String confirmPwd, OnHttpEmptyListener listener) {
        // This request sends neither officer_id nor token and never reads the current user, so it
        // can run without a logged-in session. userId goes out as login_code.
        Map<String, String> map = new HashMap<>();
        map.put("login_code", userId);
        map.put("old_password", oldPassword);
        map.put("new_password", newPwd);
        map.put("confirm_new_password", confirmPwd);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/change.login.password.by.account.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取合同约列表
    public void getContractListData(String memberId, OnHttpListListener<ICustomContractListItem> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // Gson needs the concrete CustomContractListItem type to build the
                                // objects. The list is then handed on through the
                                // ICustomContractListItem interface.
                                List<ICustomContractListItem> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CustomContractListItem>>() {}.getType());
                                // onSuccess sits inside the try, so an exception thrown by the
                                // listener is caught as well and becomes a second callback,
                                // onFailed(-1, ...). The other parsing methods below work the same
                                // way.
                                listener.onSuccess(list);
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
                });
    }

    //获取合同约详情
    public void getContractDataDetail(String requestId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.info.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // The only statement inside this try is the callback. The catch
                                // can therefore only handle an exception thrown by onSuccess
                                // itself, which is then reported as onFailed(-1, ...) after
                                // onSuccess has already run.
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
                });
    }

    //提交合同约编辑
    public void submitCustomContractEdit(String requestId, String generateSubmit, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // generateSubmit is sent unchanged as contract_code_info, and the caller builds its
        // content.
        map.put("contract_code_info", generateSubmit);
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.submit.credit.request.contract.code.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取CO列表
    public void getCoList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.co.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // An empty data string makes Gson return null. That null list is
                                // passed to onSuccess rather than reported as a failure.
                                List<CoListBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {}.getType());
                                listener.onSuccess(list);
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
                });
    }

    //搜索员工
    public void searchOfficer(String searchText, List<String> userPositionList, List<String> branchIdList, List<String> userIdList, OnHttpListListener<OfficerBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // A null search text is sent as "", so the search_text key is always present.
        map.put("search_text", searchText != null ? searchText : "");
        // Each filter list is sent as a single string value, because the request map holds one
        // string per key.
        map.put("user_position", JsonUtils.stringListToArray(userPositionList));
        map.put("branch_id", JsonUtils.stringListToArray(branchIdList));
        map.put("user_id", JsonUtils.stringListToArray(userIdList));
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/search.officer.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                List<OfficerBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<OfficerBean>>() {}.getType());
                                listener.onSuccess(list);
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
                });
    }

    //获取员工列表
    public void getStaffList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // This uses the same endpoint, parameters and parsing as getCoList, so both methods
        // deliver the same list.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.co.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                List<CoListBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {}.getType());
                                listener.onSuccess(list);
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
                });
    }

    //获取客户的自定义Code
    public void getCustomCodeInfo(String memberId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.custom.code.info.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            // DATA is handed over raw, with no parsing and no check for empty.
                            listener.onSuccess(result.getDATA());
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //提交客户自定义Code编辑
    public void submitCustomCodeEdit(String memberId, String generateSubmit, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        // generateSubmit is sent unchanged as member_code_info.
        map.put("member_code_info", generateSubmit);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.submit.member.custom.code.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //业务地址
    public void getAssetsBusinessAddressList(String assetsId, String assetAddressId, OnHttpBeanListener<AssetBusinessAddressBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetsId);
        // Both ids are put into the map as given, with no null or empty check.
        map.put("asset_address_id", assetAddressId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/co.get.asset.address.detail.by.business.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            // The literal text "null", in any letter case, is handled like empty
                            // data and reported with code 2. This keeps it separate from code 1,
                            // which means a body that failed to parse.
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                try {
                                    AssetBusinessAddressBean businessAddressBean = JsonUtils.getGson().fromJson(data, AssetBusinessAddressBean.class);
                                    listener.onSuccess(businessAddressBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The exception message is not forwarded, so the caller only
                                    // sees this fixed text.
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }
}
