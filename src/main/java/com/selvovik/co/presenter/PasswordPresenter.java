/*
 * Bridges password screens to PasswordAPI. Each public method first raises a loading indicator
 * through the caller's callback, then starts the request with an anonymous listener. That listener
 * relays the outcome back through the same callback. In every listener, the result or error is
 * forwarded first and onHideing is called after it, on both the success and the failure path. The
 * one PasswordAPI instance is built in the constructor and shared by all five calls; the presenter
 * keeps no other state.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.http.api.PasswordAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class PasswordPresenter {
    /**
     * Created once in the constructor and reused by every request this presenter sends.
     */
    private PasswordAPI mPasswordAPI;

    public PasswordPresenter() {
        mPasswordAPI = new PasswordAPI();
    }

    /**
     * 设置交易密码
     * @param loginPwd 登录密码
     * @param tradingPwd 交易密码
     * @param callback  回调
     */
    public void setTradingPassword(String loginPwd,String tradingPwd,
                                   final IHttpEmptyCallback callback) {
        // onShowing is called before the request starts, so the indicator is already up even if
        // the listener is invoked straight away.
        callback.onShowing();
        mPasswordAPI.setTradingPassword(loginPwd, tradingPwd, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // The result reaches the view before onHideing, so the view handles success while
                // it is still in its loading state.
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server code and message are passed on unchanged, and onHideing follows on
                // this path too, so the indicator is cleared whether or not the request succeeds.
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 设置手势密码
     * @param pwd 手势密码
     * @param callback 回调
     */
    public void setGesturePassword(String pwd, final IHttpEmptyCallback callback) {
        // Only the gesture string is sent; the show, forward and hide sequence matches the
        // trading-password call.
        callback.onShowing();
        mPasswordAPI.setGesturePassword(pwd, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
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
     * 忘记手势密码
     * @param callback 回调
     */
    public void forgotGesturePassword(final IHttpEmptyCallback callback) {
        // Takes no input of its own; the API builds the whole request.
        callback.onShowing();
        mPasswordAPI.forgotGesturePassword(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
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
     * 登录密码验证
     * @param pwd 登录密码
     * @param callback 回调
     */
    public void verifyLoginPassword(String pwd, final IHttpBeanCallback<Boolean> callback) {
        // The Boolean is handed to the view as received, so the view must tell a false answer on
        // the success path apart from a request that failed through onFailed.
        callback.onShowing();
        mPasswordAPI.verifyLoginPassword(pwd, new OnHttpBeanListener<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                callback.onSuccess(bean);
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
     * 重置登录密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param callback 回调
     */
    public void resetLoginPassword(String oldPwd, String newPwd, final IHttpEmptyCallback callback) {
        // Both passwords pass through untouched; this method does no check on them itself.
        callback.onShowing();
        mPasswordAPI.resetLoginPassword(oldPwd, newPwd, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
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
