/*
 * Fixes reach showLocation from two sources. The Play services client, connected in onStart,
 * offers the fused last location once it connects. A GPS listener, registered in onResume and
 * removed in onPause, offers live fixes. The first accepted fix is stored, passed to
 * onCurrentLocation, marked once the map exists and sent to FetchAddressIntentService, whose
 * answer returns through the listener set in initCurrentLocation. The map and the fix may arrive
 * in either order, and whichever comes second places the marker.
 */
package com.selvovik.co.module.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.Logger;

/**
 * Map screen that takes the device's first location fix (fused last location, else GPS while
 * shown), marks it in red and looks up its address. Subclasses call initCurrentLocation at the
 * end of initViews and show the fix and the address through the two hooks.
 */
public abstract class CurrentLocationMapActivity extends BaseMapActivity implements OnMapReadyCallback {

    /**
     * Uses the runtime class's simple name, so log lines carry the subclass's name rather than
     * this base class's.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Stays null until onMapReady, so every drawing step checks it first.
     */
    protected GoogleMap mMap;
    /**
     * Holds the first accepted fix; once it is non-null, showLocation ignores every later fix.
     */
    protected LatLng mLatLngCur;
    /**
     * Holds the last good address and stays empty until a lookup succeeds; a newly made marker
     * takes it as its title.
     */
    protected String mLocationAddress = "";
    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    private AddressResultReceiver mResultReceiver;
    /**
     * Made on the first placement and only moved afterwards, so there is at most one red marker.
     */
    private Marker markerCurrent;

    /** The first fix has arrived (mLatLngCur is set). */
    protected abstract void onCurrentLocation(LatLng latLng);

    /** The address line to show: the address, or the lookup failure text. */
    protected abstract void showAddress(String text);

    /**
     * Must run before onStart, because onStart connects the client built here; the layout must
     * already hold the map fragment with id map, since its result is used without a null check.
     */
    protected void initCurrentLocation() {
        // Set before any receiver exists: its timeout reports an empty address to this listener.
        setLocationAddressListener(new LocationAddressListener() {
            @Override
            public void addressInfo(String address) {
                // An empty result or the literal text "null" counts as no address.
                if (TextUtils.isEmpty(address) || "null".equals(address)) {
                    // The failure text is shown only while no address is known, so a late failure
                    // never replaces a good address.
                    if (TextUtils.isEmpty(mLocationAddress)) {
                        showAddress(getString(R.string.get_address_fail));
                    }
                    return;
                }
                mLocationAddress = address;
                showAddress(address);
                // The marker may not exist yet if the map is not ready; when it is created, it
                // takes mLocationAddress as its title.
                if (markerCurrent != null) {
                    markerCurrent.setTitle(address);
                }
            }
        });
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map comes back later through onMapReady on this class, possibly after the first fix.
        mapFragment.getMapAsync(this);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        // Without fine location permission, the last location is not read and no
                        // fix comes from this source.
                        if (!hasLocationPermission()) {
                            return;
                        }
                        // The last location can be null when there is no recent fix, and
                        // showLocation drops null.
                        showLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient));
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        if (hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }
        // Phnom Penh until the current location is known.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5448729, 104.8921668), 14f));
        // A fix that arrived before the map was ready is drawn here.
        if (mLatLngCur != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
    }

    /**
     * Takes the first fix only; later fixes leave the shown location and its address alone.
     */
    private void showLocation(Location location) {
        // A null location, such as a missing last fix, is dropped as well.
        if (location == null || mLatLngCur != null) {
            return;
        }
        mLatLngCur = new LatLng(location.getLatitude(), location.getLongitude());
        Logger.d(TAG, "---current---" + mLatLngCur.latitude + "," + mLatLngCur.longitude);
        // The subclass hears of the fix before the marker is drawn and before the address lookup
        // starts.
        onCurrentLocation(mLatLngCur);
        // When the map is not ready, onMapReady places the marker instead.
        if (mMap != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
        // A Handler made here is bound to the looper of the thread that calls showLocation, so the
        // lookup result is delivered on that thread.
        mResultReceiver = new AddressResultReceiver(new Handler());
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // Both extra keys must equal the RECEIVER and LATLNG_DATA_EXTRA constants of
        // FetchAddressIntentService; otherwise the service either sends no answer or reports
        // failure.
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", mLatLngCur);
        startService(intent);
    }

    private void placeMarkerOnMapCurrent(LatLng location) {
        if (markerCurrent == null) {
            // The first title is the address known so far, often still empty; addressInfo sets it
            // once the lookup answers.
            markerCurrent = mMap.addMarker(new MarkerOptions().position(location).title(mLocationAddress));
            markerCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        }
        markerCurrent.setPosition(location);
        // Zooms from the starting level 14 to 16 on the fix.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onStart() {
        // Connecting leads to onConnected, which offers the fused last location.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no recent fix, the first GPS fix while the screen is shown becomes the location.
        if (hasLocationPermission() && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Asks for GPS fixes every 1000 ms with no minimum distance; nothing is requested if
            // permission is missing or GPS is off.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the updates started in onResume, so no GPS fixes arrive while the screen is
        // paused.
        mLocationManager.removeUpdates(locationListener);
    }

    /**
     * Created with the instance, so it exists before the first onResume; each fix it gets goes
     * through showLocation, which keeps only the first.
     */
    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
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
}
