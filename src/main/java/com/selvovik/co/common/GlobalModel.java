package com.selvovik.co.common;

import android.text.TextUtils;

import com.selvovik.co.bean.User;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * App state: the current language code sent with requests, and the current user. The user set at
 * login is kept; otherwise the one stored by PreferenceUtil is read.
 */
public class GlobalModel {
    /**
     * "en", "kh" or "zh_cn"; LanguageUnit sets it from the stored language.
     */
    public static String LANGMODEL = "en";

    private static GlobalModel mInstance;
    private User mCurUser;

    private GlobalModel() {
    }

    public static synchronized GlobalModel getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalModel();
        }
        return mInstance;
    }

    public synchronized User getCurUser() {
        if (mCurUser == null) {
            mCurUser = PreferenceUtil.getInstance().getUser();
        }
        return mCurUser;
    }

    /**
     * Null drops the kept user, so the next getCurUser reads the stored one again.
     */
    public synchronized void setCurUser(User user) {
        mCurUser = user;
    }

    /**
     * Logged in while a token is stored; logout and re-login remove it.
     */
    public boolean isLogined() {
        String token = PreferenceUtil.getInstance().getUser().getToken();
        return !TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token);
    }
}
