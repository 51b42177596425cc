package com.selvovik.co.common;

import android.app.Application;
import android.content.Context;

import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * The application: app-wide set-up (AppUtil, preferences, the stored language) and the
 * application context for code that has none of its own.
 */
public class CreditOfficerApplication extends Application {

    private static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        AppUtil.init(mAppContext);
        PreferenceUtil.init(mAppContext);
        LanguageUnit.configLanguage(mAppContext);
        // the settings the screens' pickers read, cached by InitAPI for jsonSystemDataInit/jsonUserDataInit
        new InitAPI().dataInit(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.e("CreditOfficerApplication", errorCode + " " + errorMsg);
            }
        });
    }

    public static Context getAppContext() {
        return mAppContext;
    }
}
