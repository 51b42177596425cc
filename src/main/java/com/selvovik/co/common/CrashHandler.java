/*
 * getInstance creates one shared instance, and init installs it as the default uncaught exception
 * handler. On a crash, uncaughtException first writes the log through saveCrashLog, then passes
 * the same thread and throwable to the handler it replaced, if there was one.
 */
package com.selvovik.co.common;

import android.content.Context;
import android.os.Build;

import com.selvovik.co.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception with the app version and device into a log file under
 * Constants.CACHE_CRASH, then hands the crash on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static CrashHandler mInstance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CrashHandler();
        }
        return mInstance;
    }

    /**
     * Called on each screen's creation; only the context changes after the first call.
     */
    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Comparing with this stops repeated init calls from recording the instance as its own
        // previous handler, which would make uncaughtException call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashLog(Throwable ex) {
        try {
            File dir = new File(Constants.CACHE_CRASH);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // The timestamp goes down to the second, so two crashes in the same second get the
            // same file name, and the later one overwrites the earlier.
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            // Skipped when init was never called, since then there is no context to ask for the
            // version.
            if (mContext != null) {
                writer.println("version: " + mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), 0).versionName);
            }
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", sdk " + Build.VERSION.SDK_INT);
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            // Failures are logged and swallowed so that the handover to the previous handler still
            // runs.
            Logger.e(TAG, "save crash log failed: " + e.getMessage());
        }
    }
}
