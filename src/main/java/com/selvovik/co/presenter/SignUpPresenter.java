/*
 * Drives the account-opening flow against SignUpAPI. It loads the industry list, checks whether a
 * phone number is registered, requests an SMS code, checks that code, and submits the member data.
 * The callbacks are specific to each step: getCode hands back a verifyId and a phoneId, and
 * judgeCode reports through onJudgeSuccess and onJudgeFailed instead of the generic names. In
 * getCode and judgeCode the indicator is hidden before the result is forwarded, the reverse of
 * phoneIsRegistered and signUpMember. The one SignUpAPI instance from the constructor serves all
 * five requests.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.http.api.SignUpAPI;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.http.listener.OnPhoneIsRegisteredListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

public class SignUpPresenter {
    private SignUpAPI mSignUpAPI;

    public SignUpPresenter() {
        mSignUpAPI = new SignUpAPI();
    }

    /**
     * 获取行业
     * @param callback 回调
     */
    public void getIndustryList(final IHttpListCallback<Industry> callback) {
        callback.onHideing();
        mSignUpAPI.getIndustryList(new OnHttpListListener<Industry>() {
            @Override
            public void onSuccess(List<Industry> beanList) {
                callback.onSuccess(beanList);
                callback.onShowing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 检测电话号是否注册过
     * @param areaCode 区号
     * @param phone 电话号
     * @param callback 回调
     */
    public void phoneIsRegistered(String areaCode, String phone,
                                  final IPhoneIsRegisteredCallback callback) {
        // register is an int forwarded as received; this presenter gives it no meaning of its own.
        callback.onShowing();
        mSignUpAPI.phoneIsRegistered(areaCode, phone, new OnPhoneIsRegisteredListener() {
            @Override
            public void onSuccess(int register) {
                callback.onSuccess(register);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取手机验证码
     * @param flag 标记
     * @param callback 回调
     */
    public void getCode(int flag, String accountNumber, String areaCode, String mobile, final IGetCodeCallback callback) {
        // This method takes accountNumber, areaCode and mobile in that order, but passes them to
        // the API as areaCode, mobile, accountNumber. Any change to either signature must keep
        // this mapping.
        callback.onShowing();
        mSignUpAPI.getVerificationCode(flag, areaCode, mobile, accountNumber,
                new OnGetCodeListener() {
                        @Override
                        public void onSuccess(String verifyId, String phoneId) {
                            // onHideing runs first here, so the view receives verifyId and phoneId
                            // after the indicator has gone.
                            callback.onHideing();
                            callback.onSuccess(verifyId, phoneId);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // The failure path also hides first, then passes the code and message
                            // on unchanged.
                            callback.onHideing();
                            callback.onFailed(code, msg);
                        }
                    }, 1);
    }

    /**
     * 判断验证码
     * @param verifyId token
     * @param smsCode 验证码
     * @param isCertificate 是否是认证
     * @param callback 回调
     */
    public void judgeCode(String verifyId, String smsCode, int isCertificate,
                          final IJudgeCodeCallback callback) {
        callback.onShowing();
        // isCertificate is passed through as an int. The listener's success carries no payload, so
        // the view only gets the onJudgeSuccess signal.
        mSignUpAPI.isVerificationCode(verifyId, smsCode, isCertificate, new OnJudgeCodeListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onJudgeSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onJudgeFailed(code, msg);
            }
        });
    }

    /**
     * 注册
     * @param signUpMember 开户信息
     * @param callback 回调
     */
    public void signUpMember(SignUpMember signUpMember, final IHttpEmptyCallback callback) {
        // The whole SignUpMember is sent without inspection to the API method named userSignIn.
        callback.onShowing();
        mSignUpAPI.userSignIn(signUpMember, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                // onHideing comes after the result here, unlike in getCode and judgeCode above.
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }
}
