/*
 * Receives the requested permissions, through permissionGranted when all were given and through
 * permissionDenied otherwise.
 */
package com.selvovik.co.permission;

import android.support.annotation.NonNull;

public interface PermissionListener {
    void permissionGranted(@NonNull String[] permission);
    void permissionDenied(@NonNull String[] permission);
}
