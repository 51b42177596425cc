// Plain stand-in for Google Play services' LocationAvailability (not served): whether a location provider is on.
package com.google.android.gms.location;

public class LocationAvailability {
    private final boolean mAvailable;

    LocationAvailability(boolean available) {
        mAvailable = available;
    }

    public boolean isLocationAvailable() {
        return mAvailable;
    }
}
