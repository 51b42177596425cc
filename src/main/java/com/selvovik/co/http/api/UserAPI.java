/*
 * Wraps the officer login and logout calls: each method builds a form map, posts it through
 * HttpUtils, and turns the asynchronous JSON callback into onSuccess or onFailed on the caller's
 * listener. Both logout methods post the current officer's uid and token from GlobalModel to the
 * same logout endpoint. Login also reads the uid from GlobalModel. On success it builds a User
 * from the response, saves it through PreferenceUtil and passes it to the listener. Failures carry
 * the HTTP result code, the server's CODE, or the local codes 1 and 2.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserAPI {

    private String TAG = UserAPI.class.getSimpleName();

    /**
     * Identity comes from GlobalModel's current user, not from the arguments, so a user must be
     * set there before calling.
     */
    public void gestureLogout(String userId, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_type", "android");

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.lender.example/microbank/api/v3/officer.login.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.logout.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // There are two levels of outcome: a non-200 result reports resultCode itself, a
                // 200 with STS false reports the server's CODE, and only a 200 with STS true
                // counts as success.
                if (resultCode == 200) {
                    if (result.getSTS()){
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(),"no result");
                    }
                } else {
                    listener.onFailed(resultCode, "plz try again");
                }
            }
        });

    }

    /**
     * Posts the same officer_id, token and client_type form as gestureLogout and applies the same
     * success rule.
     */
    public void logout(String userId, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_type", "android");

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.lender.example/microbank/api/v3/officer.login.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.logout.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()){
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(),"no result");
                    }
                } else {
                    listener.onFailed(resultCode, "plz try again");
                }
            }
        });

    }

    /**
     * Every credential field is sent whatever loginType is, and officer_id comes from GlobalModel
     * rather than from the arguments.
     */
    public void login(int loginType, String userCode, String password, String gesturePassword, String fingerprintPassword, final OnHttpBeanListener<User> listener) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null uid into the text "null" instead of a
        // null map value.
        String uid = GlobalModel.getInstance().getCurUser().getUid() + "";
        map.put("login_type", loginType + "");
        map.put("client_type", "android");
        map.put("user_code", userCode);
        map.put("officer_id", uid);
        map.put("password", password);
        map.put("gesture_password", gesturePassword);
        map.put("fingerprint_password", fingerprintPassword);

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.lender.example/microbank/api/v3/officer.login.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.login.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "--------" + result.getCODE());
                    String data = result.getDATA();
                    if (result.getSTS()){
                        // Empty DATA and the literal text "null" in any case, such as "NULL", both
                        // count as missing and get local code 2.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                // DATA must be a JSON object with a top-level token and a
                                // user_info object. optString yields "" for absent keys, so
                                // missing user fields become empty strings rather than errors.
                                JSONObject jsonObject = new JSONObject(data);
                                String token = jsonObject.optString("token");
                                JSONObject userInfoObj = jsonObject.optJSONObject("user_info");
                                User user = new User();
                                user.setUid(userInfoObj.optString("uid"));
                                user.setToken(token);
                                user.setUserCode(userInfoObj.optString("user_code"));
                                user.setUserName(userInfoObj.optString("user_name"));
                                user.setUserEmail(userInfoObj.optString("email"));
                                user.setUserImage(userInfoObj.optString("user_image"));
                                user.setUserPhone(userInfoObj.optString("mobile_phone"));
                                user.setUser_position(userInfoObj.optString("user_position"));
                                // Falls back to 0 when the key is absent or cannot be read as an
                                // int.
                                user.setIsSetTradingPassword(userInfoObj.optInt("is_set_trading_password", 0));
                                user.setFingerprintPwdCode(userInfoObj.optString("fingerprint_password"));
                                user.setGesturePwdCode(userInfoObj.optString("gesture_password"));

                                // The user is stored before the listener is told, so saving
                                // happens on every successful parse whatever the listener does.
                                PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                                preferenceUtil.saveUser(user);

                                listener.onSuccess(user);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        // The server rejected the login, and its CODE and MSG are passed on
                        // unchanged.
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }

                } else {
                    // failed
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });
    }
}
