// Plain stand-in for Google Play services' LocationListener (not served).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
