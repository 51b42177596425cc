// Plain stand-in for Google Play services' Status (not served): a result code, and for RESOLUTION_REQUIRED the system location settings as the fix.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {
    private final int mStatusCode;
    private final Intent mResolution;

    public Status(int statusCode, Intent resolution) {
        mStatusCode = statusCode;
        mResolution = resolution;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (mResolution == null) throw new IntentSender.SendIntentException("no resolution");
        activity.startActivityForResult(mResolution, requestCode);
    }
}
