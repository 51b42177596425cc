/*
 * Wraps the sign-up server calls a field officer needs to register a new member: the industry
 * list, login-account and phone-number checks, sending and checking a verification code, and the
 * final registration upload. Each method builds its request parameters, posts them through
 * HttpUtils, and reports back only through the listener it was given, so results arrive in the
 * callback and not as return values. Every callback follows the same ladder: a non-200 status
 * fails with that status, a false STS flag fails with the server's own code and message, and
 * otherwise the DATA text is parsed. No state is kept between calls, so callers drive the order
 * themselves, for example passing the verify id from getVerificationCode into isVerificationCode
 * and then into the SignUpMember sent by userSignIn.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.http.listener.OnMemberAccountIsExistListener;
import com.selvovik.co.http.listener.OnPhoneIsRegisteredListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.Md5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册远程服务接口类
 */
public class SignUpAPI {
    /**
     * Log tag used by every callback in this class.
     */
    private String TAG = "SignUpAPI";

    /**
     * 工作种类列表接口
     *
     * @param listener
     */
    public void getIndustryList(final OnHttpListListener<Industry> listener) {

        // The industry list takes no request fields, so an empty map is posted.
        Map<String, String> params = new HashMap<>();
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/system.industry.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Only status 200 goes on to read the body; any other status becomes a "Network
                // request error" failure carrying that status as its code.
                if (resultCode == 200) {
                    String data = result.getDATA();
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + result.getCODE());
                    Logger.d(TAG, "-----data----" + result.getMSG());
                    Logger.d(TAG, "-----data----" + result.getDATA());
                    Logger.d(TAG, "-----data----" + result.getSTS());

                    // STS is the server's success flag inside an HTTP 200 reply; when it is false,
                    // the server's CODE and MSG are passed to the listener unchanged.
                    if (result.getSTS()) {
                        // Both an empty DATA and the literal text "null" in any letter case count
                        // as no data and fail with local code 2.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optString gives "" for a missing key and the text "null" for a
                                // JSON null, and the check below treats both the same way.
                                String listStr = jsonObject.optString("list");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the List<Industry>
                                    // element type, which Gson needs in order to build Industry
                                    // objects and not generic maps.
                                    List<Industry> industryList = gson.fromJson(listStr, new TypeToken<List<Industry>>() {
                                    }.getType());
                                    listener.onSuccess(industryList);
                                } else {
                                    // A reply with no list still counts as success, so listeners
                                    // must accept a null list and not only an empty one.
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

    /**
     * 查找登录账号是否存在接口
     *
     * @param loginCode 输入的登录账号
     * @param listener
     */
    public void loginAccountIsExist(String loginCode, final OnMemberAccountIsExistListener listener) {

        Map<String, String> params = new HashMap<>();
        // The login code is sent as typed, with no trimming or case change.
        params.put("login_code", loginCode);
        Logger.d(TAG, "-----resultCode----https://api.microbank.example/microbank/api/v3/member.login_account.is.exist.php?" + params);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member.login_account.is.exist.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();

                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optInt gives 0 when the key is missing or not numeric, so
                                // {"is_exist":1} passes 1 and {} passes 0.
                                int isExist = jsonObject.optInt("is_exist");
                                listener.onMemberAccountIsExistSuccess(isExist);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onMemberAccountIsExistFailed(1, "Failed to data analysis");
                            }

                        } else {
                            listener.onMemberAccountIsExistFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onMemberAccountIsExistFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onMemberAccountIsExistFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 查找手机号码是否注册接口
     *
     * @param countryCode 国家区号
     * @param phoneNumber 手机号码
     * @param listener
     */
    public void phoneIsRegistered(String countryCode, String phoneNumber, final OnPhoneIsRegisteredListener listener) {

        // The country code and the number are sent as separate fields, so the number should not
        // already carry the prefix.
        Map<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("phone", phoneNumber);


        HttpUtils.post("https://api.microbank.example/microbank/api/v3/phone.is.registered.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();

                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The is_registered value is passed on as an int, and 0 when the
                                // key is absent.
                                int verifyId = jsonObject.optInt("is_registered");
                                listener.onSuccess(verifyId);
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
     * 获取验证码接口
     *
     * @param type          操作类型 1:绑定账户,其他:发送手机验证码
     * @param countryCode   国家区号
     * @param phoneNumber   手机号码
     * @param accountNumber ACE账户
     * @param listener
     * @param sendType      发送方式
     */
    public void getVerificationCode(int type, String countryCode, String phoneNumber, String accountNumber, final OnGetCodeListener listener, int sendType) {
        // The MD5 sign is built from the country code and phone number in every case, but it is
        // only put in the request on the phone-code branch.
        String sign = Md5Util.getMD5String(countryCode, phoneNumber);
        String url;
        Map<String, String> params = new HashMap<>();
        // Type 1 posts just the account to the account-binding endpoint; any other type posts the
        // country code, phone, sign and sendType to the phone-code endpoint, and there
        // accountNumber is ignored.
        if (type == 1) {
            params.put("account", accountNumber);
            url = "https://api.microbank.example/microbank/api/v3/ace.bind.account.start.php?";
        } else {
            url = "https://api.microbank.example/microbank/api/v3/phone.code.send.php?";
            params.put("country_code", countryCode);
            params.put("phone", phoneNumber);
            params.put("sign", sign);
            params.put("type", String.valueOf(sendType));
        }
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + result.getCODE());
                    Logger.d(TAG, "-----data----" + result.getMSG());
                    Logger.d(TAG, "-----data----" + result.getDATA());
                    Logger.d(TAG, "-----data----" + result.getSTS());

                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                Logger.d(TAG, "-----jsonObject----" + jsonObject);
                                // optString returns the text "null" for a JSON null, which is why
                                // each id is passed through AppUtil.nullif with that same text.
                                String verifyId = AppUtil.nullif(jsonObject.optString("verify_id"), "null");
                                String phoneId = AppUtil.nullif(jsonObject.optString("phone_id"), "null");
                                // verifyId is the value the caller later hands to
                                // isVerificationCode as verify_id.
                                listener.onSuccess(verifyId, phoneId);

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
     * 校验验证码
     *
     * @param verify_id      验证码id
     * @param verify_code    验证码
     * @param is_certificate 未使用，请求中固定传0
     * @param listener
     */
    public void isVerificationCode(String verify_id, String verify_code, int is_certificate, final OnJudgeCodeListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("verify_id", verify_id);
        params.put("verify_code", verify_code);
        // Whatever is_certificate the caller passes, the request always carries the text "0".
        params.put("is_certificate", "0");
        Logger.d(TAG, "-----Constants.URL_SIGN_UP_JUDGE_CODE----https://api.microbank.example/microbank/api/v3/phone.code.verify.php?");

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/phone.code.verify.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                Logger.d(TAG, "-----resultCode----" + resultCode);
                Logger.d(TAG, "-----result----" + result.toString());
                if (resultCode == 200) {
                    Logger.d(TAG, "-----data----" + result.getCODE());
                    Logger.d(TAG, "-----data----" + result.getMSG());
                    Logger.d(TAG, "-----data----" + result.getDATA());
                    Logger.d(TAG, "-----data----" + result.getSTS());

                    // Success here rests on STS alone; DATA is logged but never parsed, so
                    // onSuccess takes no arguments.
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
     * 注册接口
     *
     * @param signUpMember
     * @param listener
     */
    public void userSignIn(SignUpMember signUpMember, final OnHttpEmptyListener listener) {

        // Uses RequestParams and not a string map, because this request goes through
        // HttpUtils.uploadFile together with the member image.
        RequestParams params = new RequestParams();
        // officer_id comes from the signed-in user in GlobalModel, so a current user must be set
        // before this call or getUid() is called on null.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("country_code", signUpMember.getCountryCode());
        params.put("phone", signUpMember.getPhone());
        // The sms_id and sms_code pair is the verify id and code obtained earlier from
        // getVerificationCode.
        params.put("sms_id", signUpMember.getVerifyId());
        params.put("sms_code", signUpMember.getVerifyCode());
        params.put("login_code", signUpMember.getLoginCode());
        params.put("password", signUpMember.getPassword());
        params.put("civil_status", signUpMember.getMaritalStatus());
        params.put("gender", signUpMember.getGender());
        params.put("birthday", signUpMember.getBirthday());
        params.put("work_type", signUpMember.getWorkTypeCode());
        params.put("industry_id", signUpMember.getIndustryCode());
        params.put("member_image", signUpMember.getSignUpMemberImage());
        // register_coord_x takes the longitude and register_coord_y takes the latitude.
        params.put("register_coord_x", signUpMember.getSignUpAddressLongitude());
        params.put("register_coord_y", signUpMember.getSignUpAdrressLatitude());
        params.put("register_location", signUpMember.getSignUpAddress());
        params.put("display_name", signUpMember.getEnglishName());
        params.put("id_sn", signUpMember.getIdNumber());
        params.put("id1", signUpMember.getId1());
        params.put("id2", signUpMember.getId2());
        params.put("id3", signUpMember.getId3());
        params.put("id4", signUpMember.getId4());
        params.put("address_group", signUpMember.getAddressGroup());
        params.put("street", signUpMember.getStreet());
        params.put("house_number", signUpMember.getHouseNumber());

        Logger.d(TAG, "---Constants.URL_SIGN_UP_MEMBER---https://api.microbank.example/microbank/api/v3/officer.member.phone.register.php?");
        HttpUtils.uploadFile("https://api.microbank.example/microbank/api/v3/officer.member.phone.register.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                Logger.d(TAG, "-----resultCode----" + resultCode);
                Logger.d(TAG, "-----result----" + result.toString());
                if (resultCode == 200) {

                    // As with the code check, only STS decides success, and the reply DATA is
                    // logged but not returned.
                    if (result.getSTS()) {
                        Logger.d(TAG, "-----data----" + result.getCODE());
                        Logger.d(TAG, "-----data----" + result.getMSG());
                        Logger.d(TAG, "-----data----" + result.getDATA());
                        Logger.d(TAG, "-----data----" + result.getSTS());

                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

            // Upload progress is ignored; the listener hears only the final result.
            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }

        });
    }
}
