/*
 * Keeps two process-wide static values: a counter of attempts and the time of the last error. The
 * error time controls a one-minute retry window.
 */
package com.selvovik.co.fingerprint;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintData {

    private static int failTimes = 0;

    private static long errorTime;

    public static String addAuthSettingTime(){
        // Post-increment returns the count before adding one, so the first call returns "0".
        return String.valueOf(failTimes++);
    }

    public static void recordErrorTime(){
        errorTime = System.currentTimeMillis();
    }

    public static boolean canSettingRetry(){
        // errorTime starts at 0, so this returns true until recordErrorTime has been called. After
        // that it stays false for 60,000 ms.
        return ( System.currentTimeMillis() - errorTime ) > (60 * 1000);
    }
}
