/*
 * Talks to the loan-collection endpoints for the officer: a paged history of money received from
 * clients, recording a repayment received against a contract, and listing overdue contracts. Each
 * call posts the current user's uid and token plus its own fields through HttpUtils.post. In the
 * callback it checks for HTTP 200, then the server's STS flag, then that DATA is neither empty nor
 * the text null, before reporting through a listener. List replies are taken from the list field
 * of the DATA object and turned into bean lists with Gson. Failures use the same codes throughout:
 * the HTTP status, the server's CODE and MSG, 1 for a parse error and 2 for empty data.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReceiveContractAPI {
        /**
         * Tag for the debug logs that each method in this class writes.
         */
        private String TAG = "ReceiveContractAPI";

        /**
         * page and size are sent as decimal strings with no range check, so zero or negative
         * values reach the server exactly as given.
         */
        public void getHistoryList(int page, int size, final OnHttpListPageListener<ReceiveContractHistory> listener) {
            Map map = new HashMap<>();
            map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
            map.put("token", GlobalModel.getInstance().getCurUser().getToken());
            map.put("page_num", page + "");
            map.put("page_size", size + "");

            Logger.d(TAG, "-------https://demo.microfinance.example/microbank/api/v3/officer.get.receive.from.client.list.php?");
            HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.get.receive.from.client.list.php?", map, new HttpUtils.OnJsonCallBack() {
                @Override
                public void onResult(int resultCode, ResponseData result) {
                    if (resultCode == HttpURLConnection.HTTP_OK) {
                        String data = result.getDATA();
                        if (result.getSTS() == true) {  //success
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                try {
                                    JSONObject jsonData = new JSONObject(data);
                                    String listStr = jsonData.optString("list");
                                    // Both paging numbers fall back to 0 when missing, because
                                    // optInt defaults to 0. The variable name is used as it
                                    // stands.
                                    int tatalPage = jsonData.optInt("total_pages");
                                    int currentPage = jsonData.optInt("current_page");
                                    // An absent or null list is not an error. The listener still
                                    // gets the page numbers, but with a null list rather than an
                                    // empty one, so onSuccess must accept null.
                                    if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the generic
                                        // element type, which Gson needs to build
                                        // ReceiveContractHistory objects rather than untyped maps.
                                        // Malformed list JSON throws and is reported as code 1.
                                        List<ReceiveContractHistory> receiveContractHistoryList = gson.fromJson(listStr, new TypeToken<List<ReceiveContractHistory>>() {
                                        }.getType());
                                        listener.onSuccess(tatalPage, currentPage,
                                                receiveContractHistoryList);
                                    } else {
                                        listener.onSuccess(tatalPage, currentPage, null);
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
         * 信贷员收款
         */

        public void receiveLoanFromClient(String contractId, String tradingPassword, String amount,
                                          String currency, final OnHttpEmptyListener listener) {
            // amount, currency and contractId are forwarded as the caller's strings; none is
            // parsed or checked here.
            Map map = new HashMap<>();
            map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
            map.put("token", GlobalModel.getInstance().getCurUser().getToken());
            // Uses the same trading_password field name that PasswordAPI.setTradingPassword sends.
            map.put("trading_password", tradingPassword);
            map.put("loan_contract_id", contractId);
            map.put("amount", amount);
            map.put("currency", currency);


            Logger.d(TAG, "---Constants----https://demo.microfinance.example/microbank/api/v3/officer.receive.loan.from.member.php?");
            HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.receive.loan.from.member.php?", map, new HttpUtils.OnJsonCallBack() {
                @Override
                public void onResult(int resultCode, ResponseData result) {
                    // The server message and code are logged for every reply, before the HTTP
                    // status is checked.
                    Logger.d(TAG, "-------" + result.getMSG());
                    Logger.d(TAG, "-------" + result.getCODE());
                    if (resultCode == HttpURLConnection.HTTP_OK) {
                        String data = result.getDATA();
                        if (result.getSTS() == true) {  //success
                            // DATA must be non-empty for success even though its content is never
                            // read. A reply with STS true and no data is reported as code 2.
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                listener.onSuccess();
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
         * 代收还款：获取逾期的合同列表
         */

        public void getContractList(final OnHttpListListener<ReceiveContractItem> listener) {
            // Unlike getHistoryList, no page fields are sent, and the listener receives a plain
            // list with no page numbers.
            Map map = new HashMap<>();
            map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
            map.put("token", GlobalModel.getInstance().getCurUser().getToken());

            Logger.d(TAG, "-------https://demo.microfinance.example/microbank/api/v3/officer.get.overdue.contract.list.info.php?");
            HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.get.overdue.contract.list.info.php?", map, new HttpUtils.OnJsonCallBack() {
                @Override
                public void onResult(int resultCode, ResponseData result) {
                    if (resultCode == HttpURLConnection.HTTP_OK) {
                        String data = result.getDATA();
                        if (result.getSTS() == true) {  //success
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                try {
                                    JSONObject jsonData = new JSONObject(data);
                                    String listStr = jsonData.optString("list");
                                    if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                        Gson gson = new Gson();
                                        List<ReceiveContractItem> receiveContractItemList = gson.fromJson(listStr, new TypeToken<List<ReceiveContractItem>>() {
                                        }.getType());
                                        // Logging the list calls toString on every item before the
                                        // listener is called.
                                        Logger.d(TAG, "-------" + receiveContractItemList.toString());
                                        listener.onSuccess(receiveContractItemList);
                                    } else {
                                        // As in getHistoryList, a missing or null list means
                                        // success with null, not an empty list.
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
