/*
 * Wraps the officer password endpoints as asynchronous POST calls, each keyed by the current
 * user's uid and token from GlobalModel. Every method builds a string form, hands it to
 * HttpUtils.post, and in the callback sends the outcome down one of the listener's two paths:
 * onSuccess, or onFailed with the HTTP status, the server's CODE and MSG, a local code 1 for a
 * parse error or a local code 2 for empty data. Successful trading and gesture calls also update
 * PreferenceUtil, and a forgotten gesture clears the stored one. Beyond that shared preference
 * store, no state is kept between calls.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordAPI {
    /**
     * Log tag; in this class only resetLoginPassword writes with it.
     */
    private String TAG = "PasswordAPI";

    /**
     * 设置交易密码
     */

    public void setTradingPassword(String oldLoginPwd, String tradingPwd, final OnHttpEmptyListener listener) {
        // The uid and token are read from the current user when the call is made, not when the
        // callback runs; if getCurUser() returned null, this line would throw NullPointerException
        // on the caller's thread before any request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("login_password", oldLoginPwd);
        map.put("trading_password", tradingPwd);
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.set.trading.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Only HTTP 200 counts as a reply worth reading. Any other status, including other
                // 2xx codes, goes to onFailed with that status and a fixed message.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    // STS is the server's own success flag and is separate from the HTTP status. A
                    // 200 reply with STS false still fails, and the server's CODE and MSG are
                    // passed through unchanged.
                    if (result.getSTS() == true) {  //success
                        // The body is never parsed here, but it must be present. An empty string,
                        // or the literal text null in any case (for example NULL), is reported as
                        // failure code 2 even though STS was true.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // The flag 1 is written before the listener runs, so code in
                                // onSuccess already sees the trading password as set. The try
                                // block also catches anything thrown by onSuccess itself, so such
                                // an exception is reported to the same listener as code 1.
                                PreferenceUtil.getInstance().saveIsSetTradingPassword(1);
                                listener.onSuccess();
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
     * 设置手势密码
     */

    public void setGesturePassword(String gesturePassword, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("gesture_password", gesturePassword);
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.set.gesture.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS() == true) {  //success
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // DATA must be a JSON object. A JSON array or plain text throws
                                // JSONException, which lands in the catch and yields code 1.
                                JSONObject jsonData = new JSONObject(data);
                                // optString gives an empty string when the key is absent, so a
                                // reply without gesture_password stores an empty value and still
                                // reports success.
                                String gesturePassword = jsonData.optString("gesture_password");
                                // The stored gesture is cleared and then replaced with the value
                                // the server returned, not with the gesturePassword argument that
                                // was sent.
                                PreferenceUtil.getInstance().removeGesturePassword();
                                PreferenceUtil.getInstance().saveGesturePassword(gesturePassword);
                                listener.onSuccess();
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
     * 忘记手势密码
     */

    public void forgotGesturePassword(final OnHttpEmptyListener listener) {
        // Only the identity fields are sent; the request carries no gesture data.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.forgot.gesture.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // Only STS decides the outcome here. DATA is not read, so an empty body still
                    // counts as success.
                    if (result.getSTS() == true) {  //success
                        // The listener hears of success before the local gesture is removed, so
                        // code running inside onSuccess may still find the old stored gesture.
                        listener.onSuccess();
                        PreferenceUtil.getInstance().removeGesturePassword();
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
     * 验证登陆密码
     */
    public void verifyLoginPassword(String password, final OnHttpBeanListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("password", password);
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.verify.login.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS() == true) {  //success
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonData = new JSONObject(data);
                                // optInt gives 0 for a missing or non-numeric is_ok, and only
                                // exactly 1 maps to true. For example, is_ok 2 also yields false.
                                int isSure = jsonData.optInt("is_ok");
                                // A wrong password is not a failure: it arrives through onSuccess
                                // as false. onFailed is used only for transport, server and parse
                                // errors.
                                listener.onSuccess(new Boolean(isSure == 1));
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
     * 重置登陆密码
     */
    public void resetLoginPassword(String oldPassword, String newPassword, final OnHttpEmptyListener listener) {
        // Declared as a raw Map, so the puts are unchecked; every value put into it is still a
        // String.
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("old_pwd", oldPassword);
        map.put("new_pwd", newPassword);
        // Logs only the endpoint before posting; none of the password values reach the log.
        Logger.d(TAG, "-------https://demo.microfinance.example/microbank/api/v3/officer.edit.login.password.php?");
        HttpUtils.post("https://demo.microfinance.example/microbank/api/v3/officer.edit.login.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // As in forgotGesturePassword, success rests on STS alone and nothing is
                    // written to PreferenceUtil.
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
