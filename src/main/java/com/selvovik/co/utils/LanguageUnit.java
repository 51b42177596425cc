/*
 * Applies the saved language choice to an app Context and records the matching code in
 * GlobalModel.LANGMODEL, which InitUtil.jsonLanguage reads. attachBaseContext picks the path by
 * API level. From Android N it returns a new Context built from an updated Configuration; before
 * that it updates the existing Resources in place and returns the same Context. Both paths read
 * the choice from PreferenceUtil, so PreferenceUtil.init must have run first.
 */
package com.selvovik.co.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;

import java.util.Locale;

public class LanguageUnit {

    private static String TAG = "LanguageUnit";

    /**
     * 判断更新版本问题
     */
    public static Context attachBaseContext(Context context) {
        // Callers should pass on the returned Context: from N on it is a new one, and before N it
        // is the same one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android7.0之后需要这样干
            return createConfigurationResources(context);
        } else {
            configLanguage(context);
            return context;
        }
    }

    /**
     * 更改语言设置
     */
    public static void configLanguage(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Values outside the three language constants fall to the English default below.
        int languageModel = PreferenceUtil.getInstance().getCurLanguageModel();
        Logger.d(TAG, "-----languageModel----" + languageModel);
        switch (languageModel) {
            case Constants.LANGUAGE_KHMER:
                Logger.d(TAG, "-----kh----");
                GlobalModel.LANGMODEL = "kh";
                // Khmer has no Locale constant, so it is built from language km and country KH.
                config.locale = new Locale("km", "KH");
                res.updateConfiguration(config, dm);
                break;
            case Constants.LANGUAGE_SIMPLE_CHINESE:
                Logger.d(TAG, "-----zh----");
                config.locale = Locale.SIMPLIFIED_CHINESE;
                GlobalModel.LANGMODEL = "zh_cn";
                res.updateConfiguration(config, dm);
                break;
            case Constants.LANGUAGE_ENGLISH:
                Logger.d(TAG, "-----en----");
                GlobalModel.LANGMODEL = "en";
                config.locale = Locale.ENGLISH;
                res.updateConfiguration(config, dm);
                break;
            default:
                Logger.d(TAG, "-----other----");
                GlobalModel.LANGMODEL = "en";
                config.locale = Locale.ENGLISH;
                res.updateConfiguration(config, dm);
                break;
        }
    }

    /**
     * android 7.0之后的语言设置
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        // Mirrors the mapping in configLanguage, so both switches must change together to keep
        // LANGMODEL and the locale the same on every API level.
        int languageModel = PreferenceUtil.getInstance().getCurLanguageModel();
        Resources resources = context.getResources();
        android.content.res.Configuration configuration = resources.getConfiguration();

        switch (languageModel) {
            case Constants.LANGUAGE_KHMER:
                configuration.setLocale(new Locale("km", "KH"));
                GlobalModel.LANGMODEL = "kh";
                break;
            case Constants.LANGUAGE_SIMPLE_CHINESE:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                GlobalModel.LANGMODEL = "zh_cn";
                break;
            case Constants.LANGUAGE_ENGLISH:
                configuration.setLocale(Locale.ENGLISH);
                GlobalModel.LANGMODEL = "en";
                break;
            default:
                configuration.setLocale(Locale.ENGLISH);
                GlobalModel.LANGMODEL = "en";
                break;
        }
        // Only this new Context is built from the updated configuration.
        return context.createConfigurationContext(configuration);
    }
}
