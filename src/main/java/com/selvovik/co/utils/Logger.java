package com.selvovik.co.utils;

import android.util.Log;

import com.selvovik.co.BuildConfig;

/**
 * Log output, written only when BuildConfig.LOG_DEBUG is set.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
