/*
 * Handles the officer's location check-ins: recording one with coordinates, listing past check-ins
 * by page, and fetching the recorded points for a given date. Each method posts a form through
 * HttpUtils.post and maps the reply to a listener call in the callback. The two readers parse DATA
 * by hand with org.json instead of Gson, copying named fields into SignInDetail or SignInListItem
 * beans. Unlike PasswordAPI and ReceiveContractAPI, these forms send the officer id but no token.
 * Failures use the same codes as the other API classes: the HTTP status, the server's CODE and
 * MSG, 1 for a parse error and 2 for empty data.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignInAPI {
    /**
     * 签到详情
     */
    public void signInDetail(String signInDate, final OnHttpListListener<SignInDetail> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The date string is sent as given, with no format check.
        map.put("date", signInDate);
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/co.sign.in.footprint.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == HttpURLConnection.HTTP_OK) {

                    String data = result.getDATA();
                    // The list is created before the STS check but is handed over only on the
                    // success path.
                    List<SignInDetail> detailList = new ArrayList<>();
                    if (result.getSTS() == true) {  //success
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // DATA must be a top-level JSON array here, unlike the other
                                // readers, which expect an object. An object throws JSONException
                                // and yields code 1.
                                JSONArray jsonArray = new JSONArray(data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object, and the next field read then throws
                                    // NullPointerException. The catch reports that as code 1 for
                                    // the whole reply, discarding any items already parsed.
                                    JSONObject detailObj = jsonArray.optJSONObject(i);
                                    SignInDetail detail = new SignInDetail();
                                    // Missing numbers fall back to the defaults of optLong and
                                    // optDouble: a missing uid becomes 0, while a point without
                                    // coordinates carries NaN rather than 0.
                                    detail.setUid(detailObj.optLong("uid"));
                                    detail.setCoordX(detailObj.optDouble("coord_x"));
                                    detail.setCoordY(detailObj.optDouble("coord_y"));
                                    detail.setLocation(detailObj.optString("location"));
                                    detailList.add(detail);
                                }
                                // An empty array [] passes every check and reaches the listener as
                                // an empty list.
                                listener.onSuccess(detailList);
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
     * 签到列表
     */
    public void signInList(int pageNum, final OnHttpListPageListener<SignInListItem> listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("page_num", pageNum + "");
        // Page size is fixed at 20 rather than taken as a parameter, so callers can page only by
        // pageNum.
        map.put("page_size", "20");
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/co.get.footprint.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    List<SignInListItem> itemList = new ArrayList<>();
                    if (result.getSTS() == true) {  //success
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int totalPages = jsonObject.optInt("total_pages");
                                int currentPage = jsonObject.optInt("current_page");
                                String listString = jsonObject.optString("list");
                                // Unlike ReceiveContractAPI, a missing or null list yields an
                                // empty list, not null, together with the page numbers.
                                if (!TextUtils.isEmpty(listString) && !"null".equalsIgnoreCase(listString)) {
                                    JSONArray jsonArray = new JSONArray(listString);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject itemObj = jsonArray.optJSONObject(i);
                                        SignInListItem item = new SignInListItem();
                                        // A missing field becomes an empty string through
                                        // optString.
                                        item.setSignInTime(itemObj.optString("sign_time"));
                                        item.setSignInMonth(itemObj.optString("sign_month"));
                                        item.setSignInDay(itemObj.optString("sign_day"));
                                        itemList.add(item);
                                    }
                                }
                                listener.onSuccess(totalPages, currentPage, itemList);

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
     * 进行签到
     */
    public void signIn(String officerId, double coordX, double coordY, String location, String remark, final OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Coordinates are turned into text by Java's double-to-string conversion. For example,
        // 11.5 is sent as 11.5, and 104.0 keeps its trailing .0.
        map.put("coord_x", coordX + "");
        map.put("coord_y", coordY + "");
        map.put("location", location);
        map.put("remark", remark);
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/co.sign.in.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // Success depends only on STS; DATA is not read.
                    if (result.getSTS() == true) {  //success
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
