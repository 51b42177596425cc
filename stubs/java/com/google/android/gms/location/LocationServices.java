// Plain stand-in for Google Play services' LocationServices (not served): locations come from android.location.LocationManager, so a test can set one.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocation FusedLocationApi = new FusedLocation();
    public static final SettingsCheck SettingsApi = new SettingsCheck();

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(GoogleApiClient client) {
        List<String> providers = manager(client).getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    public static class FusedLocation {
        /** The newest last-known fix of the enabled providers, or null. */
        public Location getLastLocation(GoogleApiClient client) {
            Location best = null;
            for (String provider : providers(client)) {
                try {
                    Location l = manager(client).getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException e) {
                    // A missing location permission gives null here, where the real fused provider
                    // throws the SecurityException.
                    return null;
                }
            }
            return best;
        }

        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            return new LocationAvailability(!providers(client).isEmpty());
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            android.location.LocationListener bridge = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers(client)) {
                // Each enabled provider gets the smaller of the two intervals as its minimum time
                // and no minimum distance, and the priority is ignored, unlike the real fused
                // provider, which picks its sources by priority.
                manager(client).requestLocationUpdates(provider, request.getMinInterval(), 0, bridge, Looper.getMainLooper());
            }
        }
    }

    public static class SettingsCheck {
        /** Satisfied when GPS is on for a high-accuracy request (any provider otherwise); else the location settings screen is the fix. */
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            boolean high = false;
            for (LocationRequest r : request.mRequests) high |= r.isHighAccuracy();
            // Only SUCCESS or RESOLUTION_REQUIRED comes out, never SETTINGS_CHANGE_UNAVAILABLE,
            // and the fix opens the settings screen instead of the real Play services dialog.
            boolean ok = high ? manager(client).isProviderEnabled(LocationManager.GPS_PROVIDER) : !providers(client).isEmpty();
            Status status = ok ? new Status(LocationSettingsStatusCodes.SUCCESS, null)
                    : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return new PendingResult<>(new LocationSettingsResult(status));
        }
    }
}
