/*
 * Wraps UserAPI's login and logout so that each callback gets onShowing before the request and
 * onHideing after its result. On success, the global current user is updated before the callback
 * is told.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class UserPresenter {
    private UserAPI mUserAPI;

    public UserPresenter() {
        mUserAPI = new UserAPI();
    }

    /**
     * 登录; the logged-in user becomes the current user.
     * @param loginType 0 with the password, 1 with the gesture password
     */
    public void login(int loginType, String userCode, String password, String gesturePassword,
                      String fingerprintPassword, final IHttpBeanCallback<User> callback) {
        // The indicator is shown before the request starts; both outcomes below hide it after
        // reporting.
        callback.onShowing();
        mUserAPI.login(loginType, userCode, password, gesturePassword, fingerprintPassword, new OnHttpBeanListener<User>() {
            @Override
            public void onSuccess(User bean) {
                // The user is stored before the callback runs, so the callback can already read it
                // as the current user.
                GlobalModel.getInstance().setCurUser(bean);
                callback.onSuccess(bean);
                // In both branches, hiding comes after the result has been reported.
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed login leaves the previous current user in place.
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 退出登录; the kept current user is dropped.
     */
    public void logout(String userId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mUserAPI.logout(userId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // The user is cleared only when the server reports success; a failed logout keeps
                // the user.
                GlobalModel.getInstance().setCurUser(null);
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
