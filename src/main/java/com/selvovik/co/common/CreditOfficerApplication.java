package com.selvovik.co.common;

import android.app.Application;
import android.content.Context;

import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * The application: app-wide set-up (AppUtil, preferences, the stored language) and the
 * application context for code that has none of its own. StartActivity fetches the settings.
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
    }

    public static Context getAppContext() {
        return mAppContext;
    }
}
