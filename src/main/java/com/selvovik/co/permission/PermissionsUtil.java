/*
 * Keeps each waiting listener in a static map under a key that is passed to PermissionActivity.
 * That activity removes the listener and calls it once the user answers.
 */
package com.selvovik.co.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permissions from any context: a request is made by PermissionActivity, whose result
 * goes to the caller's listener.
 */
public class PermissionsUtil {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_KEY = "key";
    /**
     * A listener stays here until PermissionActivity fetches it, so a request that is never
     * answered keeps its listener.
     */
    private static final Map<String, PermissionListener> mListeners = new HashMap<>();

    /**
     * Returns false at the first permission that is not granted; an empty list returns true
     * because the loop finds nothing missing.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Granted at once when all are held already; otherwise the user is asked.
     */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        if (hasPermission(context, permissions)) {
            // The listener is called synchronously, before this method returns.
            listener.permissionGranted(permissions);
            return;
        }
        // The key ties this listener to the activity started below.
        String key = String.valueOf(System.nanoTime());
        mListeners.put(key, listener);
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_KEY, key);
        // This flag is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Removing the entry makes a second fetch with the same key return null.
     */
    static PermissionListener fetchListener(String key) {
        return mListeners.remove(key);
    }
}
