// Plain stand-in for Google Play services' LocationRequest (not served): how often and how precisely to ask for locations.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval = 3600000;
    private long mFastestInterval = 600000;
    private int mPriority = PRIORITY_HIGH_ACCURACY;

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    long getMinInterval() {
        return Math.min(mInterval, mFastestInterval);
    }

    boolean isHighAccuracy() {
        return mPriority == PRIORITY_HIGH_ACCURACY;
    }
}
