// Plain stand-in for Google Maps' UiSettings (not served): kept as state, nothing drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mZoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }
}
