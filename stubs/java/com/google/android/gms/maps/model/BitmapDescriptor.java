// Plain stand-in for Google Maps' BitmapDescriptor (not served): a marker's icon, kept as its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float mHue;

    BitmapDescriptor(float hue) {
        mHue = hue;
    }
}
