/*
 * Handles an officer's transfers to branch tellers: listing past transfers page by page, listing
 * the tellers who can receive one, and submitting a transfer. Each method sends the current
 * officer's id and token, posts through HttpUtils, and reports only through its listener. Every
 * callback uses the same ladder: a non-200 status fails with that status, a false STS fails with
 * the server's code and message, empty or "null" DATA fails with local code 2, and parse errors
 * fail with local code 1. The signed-in user must already be set, because each request reads its
 * id through GlobalModel.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转账接口
 */
public class TransferAPI {
    private String TAG = "TransferAPI";

    /**
     * 柜员转账历史列表接口
     *
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public void getHistoryList(int pageIndex, int pageSize, final OnHttpListPageListener<TellerHistory> listener) {

        // The history request sends the officer id and token, plus the page to fetch and the page
        // size.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The token here is read from GlobalModel's current user, while the other two methods read
        // it from the user stored in PreferenceUtil.
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The page numbers are turned into text by string concatenation; no range check is made,
        // so 0 or negative values are sent as they are.
        params.put("page_num", "" + pageIndex);
        params.put("page_size", "" + pageSize);
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");

                                // The paging values are read before the list is checked and
                                // default to 0 when absent, so a page with no list still reports
                                // its totals.
                                int totalPages = jsonObject.optInt("total_pages");
                                int currentPage = jsonObject.optInt("current_page");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    Gson gson = new Gson();
                                    List<TellerHistory> tellerHistoryList = gson.fromJson(listStr, new TypeToken<List<TellerHistory>>() {
                                    }.getType());
                                    listener.onSuccess(totalPages, currentPage, tellerHistoryList);
                                } else {
                                    // A missing or null list still counts as success, with null in
                                    // place of the list.
                                    listener.onSuccess(totalPages, currentPage, null);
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 转账接口
     *
     * @param pwd
     * @param tellerId 柜员ID
     * @param amount   转账金额
     * @param currency 币种
     * @param remark   备注
     * @param listener
     */
    public void transferToTeller(String pwd, String tellerId, String amount, String currency, String remark, final OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The officer id comes from GlobalModel, but the token comes from the user held by
        // PreferenceUtil.
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("trading_password", pwd);
        params.put("teller_id", tellerId);

        // The amount is sent as the caller's text, with no parsing or formatting, so its format is
        // left to the caller.
        params.put("amount", amount);

        params.put("currency", currency);
        params.put("remark", remark);
        Logger.d(TAG, "----Constants.URL_TRANSFER_TO_TELLER----https://api.microbank.example/microbank/api/v3/officer.transfer.to.teller.submit.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.transfer.to.teller.submit.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();

                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optString gives "" when qrcode_content is absent, so success may
                                // carry an empty string.
                                String qrCodeStr = jsonObject.optString("qrcode_content");
                                listener.onSuccess(qrCodeStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // For this call, a successful reply with no DATA is treated as a
                            // failure and not as an empty success.
                            listener.onFailed(2, "Return to null data");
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
     * 网点柜员列表接口
     *
     * @param listener
     */
    public void getBranchTellerList(final OnHttpListListener<Teller> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Only the officer id and token are needed; the server decides which branch's tellers to
        // return.
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.branch.teller.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    Gson gson = new Gson();
                                    List<Teller> tellerList = gson.fromJson(listStr, new TypeToken<List<Teller>>() {
                                    }.getType());
                                    listener.onSuccess(tellerList);
                                } else {
                                    // As in the history call, a missing list is reported as
                                    // success with null.
                                    listener.onSuccess(null);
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
}
