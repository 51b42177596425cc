/*
 * Started by PermissionsUtil with a permission list and a listener key in its extras, it requests
 * the permissions. When the answer comes, it looks the listener up by that key, reports to it and
 * closes itself.
 */
package com.selvovik.co.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Invisible screen that asks for PermissionsUtil's permissions and reports the answer to the
 * waiting listener. Granted only when every permission is granted.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        // Asking only on first creation stops a recreated instance from sending the request a
        // second time.
        if (savedInstanceState == null && permissions != null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is removed from the shared map here, so it hears at most once; an unknown
        // key gives null, and then nothing is reported.
        PermissionListener listener = PermissionsUtil.fetchListener(getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY));
        // An empty result, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (listener != null) {
            if (granted) {
                listener.permissionGranted(permissions);
            } else {
                listener.permissionDenied(permissions);
            }
        }
        // Finishes whether or not a listener was found.
        finish();
    }
}
