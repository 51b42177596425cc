/*
 * Shows one day's sign-in points as a route on a Google Map. launch packs the SignInDetail list
 * into the intent, initViews turns each entry into a LatLng and asks for the map asynchronously,
 * and onMapReady draws a red polyline through the points with a green start marker, a red end
 * marker and violet markers between them. A GoogleApiClient with the location API is built in
 * initViews, connected in onStart and disconnected in onStop. The settings check in
 * createLocationRequest needs that client, and on success it sets mLocationUpdateState so that
 * later connections call startLocationUpdates. The map-type button switches between normal and
 * hybrid, and a choice made before the map loads is applied in onMapReady.
 */
package com.selvovik.co.module.ac.task.signin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.selvovik.co.R;
import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.utils.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignInDetailMapsActivity extends BaseMapActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerClickListener{

    /**
     * Null until onMapReady runs; onClick checks it, and the marker helpers rely on it being set,
     * which holds because they are only called from onMapReady.
     */
    private GoogleMap mMap;
    /**
     * onStart calls connect without a null check, so it relies on initViews having built this
     * client first.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation ;
    private Location mLastLocationFlag;
    private LocationRequest mLocationRequest;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Set true only by the SUCCESS branch of the settings check in createLocationRequest;
     * onConnected reads it to decide whether to call startLocationUpdates.
     */
    private  boolean mLocationUpdateState;
    /**
     * Request code passed to startResolutionForResult, so the outcome of the settings dialog comes
     * back to onActivityResult under this value.
     */
    private static final int REQUEST_CHECK_SETTINGS = 0x2;

    /**
     * Map type currently chosen; the show-type button switches it between MAP_TYPE_NORMAL and
     * MAP_TYPE_HYBRID, and onMapReady applies it, so a choice made before the map loads is kept.
     */
    private int SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
    private String TAG = "SignInDetailMapsActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_sign_in_detail_show_type)
    ImageButton btnShowType;

    /**
     * Route points in the order the caller supplied; that order decides which point gets the start
     * marker and which gets the end marker.
     */
    private List<SignInDetail> mSignInDetailList;

    /**
     * One LatLng per SignInDetail, at the same index as in mSignInDetailList; the polyline, the
     * camera and the markers all read from this list.
     */
    private List<LatLng> mLatLngList = new ArrayList<>();

    /**
     * Passes the list as a Serializable extra under "signInDetailList", the key initViews reads
     * back; the cast throws ClassCastException if the list's class does not implement
     * Serializable.
     */
    public static void launch(Context context, List<SignInDetail> signInDetailList) {
        Intent mIntent = new Intent(context, SignInDetailMapsActivity.class);
        mIntent.putExtra("signInDetailList", (Serializable) signInDetailList) ;
        context.startActivity(mIntent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_in_detail_maps;
    }

    @Override
    protected void initViews() {
        mSignInDetailList = (List<SignInDetail>) getIntent().getSerializableExtra("signInDetailList") ;

        for (int i = 0; i < mSignInDetailList.size(); i ++) {
            SignInDetail mDetail = mSignInDetailList.get(i) ;
            // coordY is used as latitude and coordX as longitude.
            LatLng latLng = new LatLng(mDetail.getCoordY(), mDetail.getCoordX()) ;
            mLatLngList.add(latLng) ;
        }
        
        mTvTitle.setText(getString(R.string.sign_in_detail));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_sign_in_detail);
        // onMapReady is called later with the map, and mMap stays null until then.
        mapFragment.getMapAsync(this);

        // The builder registers this activity for connection callbacks and failures, and the null
        // check keeps a single client if initViews runs again.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_in_detail_show_type})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in_detail_show_type :
                // The button shows the icon for the other type: after switching to hybrid it shows
                // iocn_map_normal, and after switching back it shows iocn_map_satellite.
                if (SHOW_MAP_TYPE == GoogleMap.MAP_TYPE_NORMAL) {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_HYBRID ;
                    btnShowType.setImageResource(R.drawable.iocn_map_normal);
                } else {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL ;
                    btnShowType.setImageResource(R.drawable.iocn_map_satellite);
                }
                // Before the map is ready, only SHOW_MAP_TYPE changes, and onMapReady applies it
                // later.
                if (mMap != null) {
                    mMap.setMapType(SHOW_MAP_TYPE);
                }
                break ;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(SHOW_MAP_TYPE);

        // Drawing goes on only if fine or coarse location permission is granted; if both are
        // denied, the map shows no route and no markers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ;
        }

        googleMap.setContentDescription(getString(R.string.polyline_demo_description));

        PolylineOptions mOptions = new PolylineOptions();
        mOptions.color(getResources().getColor(R.color.colorRed1));
        mOptions.width(8);
        mOptions.geodesic(true);
        mOptions.addAll(mLatLngList) ;
        mOptions.describeContents();
        // mMutablePolyline keeps the drawn line so its points, width and colour can be changed
        // after it is added.
        mMutablePolyline = googleMap.addPolyline(mOptions);
        mMutablePolyline.setPoints(mLatLngList);
        mMutablePolyline.setGeodesic(true);


        // The camera centres on the middle point: 5 points give 5 / 2 = 2, the third point, and 1
        // point stays at index 0. An empty list makes get(0) throw, so at least one point is
        // expected.
        int centestPos = 0 ;
        if (mLatLngList.size() > 1) {
            centestPos = mLatLngList.size() / 2 ;
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngList.get(centestPos), 14));
        // This width of 4 replaces the 8 set in the options, because it is applied after
        // addPolyline.
        mMutablePolyline.setWidth(4);
        mMutablePolyline.setColor(getResources().getColor(R.color.colorRed1));

        // Marker choice by point count: 1 point gets only an end marker, 2 points get a start and
        // an end marker, and 4 points get a start marker, two violet markers and an end marker.
        for (int i = 0; i < mLatLngList.size(); i ++) {
            if (mLatLngList.size() == 1) {
                placeMarkerOnMapEnd(mLatLngList.get(i));
            } else if (mLatLngList.size() == 2) {
                if (i == 0) {
                    placeMarkerOnMapStart(mLatLngList.get(i));
                } else {
                    placeMarkerOnMapEnd(mLatLngList.get(i));
                }
            } else {
                if (i == 0) {
                    placeMarkerOnMapStart(mLatLngList.get(i));
                } else if (i == mLatLngList.size() - 1) {
                    placeMarkerOnMapEnd(mLatLngList.get(i));
                } else {
                    placeMarkerOnMap(mLatLngList.get(i));
                }
            }
        }
    }
    
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // True only after the settings check has succeeded, so a reconnect from onStart resumes
        // updates without a new check.
        if (mLocationUpdateState) {
            startLocationUpdates();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker handling, such as showing the
        // "start" or "end" title.
        return false;
    }


    /* 在地图上绘制标记物 */
    /**
     * Places a marker on the map.
     */
    protected void placeMarkerOnMapStart(LatLng location) {

        // Define a marker options object
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        // The first point gets a green marker titled "start"; mMap must already be set.
        markerOptions.title("start");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));


        mMap.addMarker(markerOptions);
    }

    /**
     * Places a marker on the map.
     */
    protected void placeMarkerOnMap(LatLng location) {

        // Define a marker options object
        MarkerOptions markerOptions = new MarkerOptions().position(location);

        // Points between the first and the last get a violet marker with no title.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET));

        mMap.addMarker(markerOptions);
    }

    /**
     * Places a marker on the map.
     */
    protected void placeMarkerOnMapEnd(LatLng location) {

        // Define a marker options object
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        // A red marker titled "end" marks the last point, or the only point when the route has
        // just one.
        markerOptions.title("end");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));


        mMap.addMarker(markerOptions);
    }


    /**
     * Reverse-geocodes a point and joins the lines of the first matching address with newlines, so
     * two lines give "line0\nline1"; no result or an IOException gives an empty string.
     */
    private String getAddress(LatLng latLng) {
        Geocoder geocoder = new Geocoder(this);
        String addressText = "";

        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (null != addresses && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // The bound is inclusive because getMaxAddressLineIndex is the last valid index,
                // not a count.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressText += (i == 0) ? address.getAddressLine(i) : "\n" + address.getAddressLine(i);
                }
            }
        } catch (IOException e) {

        }
        return addressText;
    }

    /***-------------------支撑地图画图-----------------------------****/
    /**
     * Represents the polyline itself.
     */
    private Polyline mMutablePolyline;

    protected void startLocationUpdates() {
        Logger.d(TAG, "----startLocationUpdates------");
    }

    protected void createLocationRequest() {
        Logger.d(TAG, "----createLocationRequest------");

        // Builds a high-accuracy request and asks the settings API whether the device settings
        // meet it. The answer comes back asynchronously in the callback below, and
        // mGoogleApiClient must be connected for the check.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(999910000);
        mLocationRequest.setFastestInterval(99995000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                        builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {

                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Logger.d(TAG, "----SUCCESS------");
                        // Recording success lets onConnected start updates again after later
                        // reconnects.
                        mLocationUpdateState = true;
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Logger.d(TAG, "----RESOLUTION_REQUIRED------");
                        // Shows the system dialog for changing settings, and its result is
                        // delivered to onActivityResult with REQUEST_CHECK_SETTINGS; a failed send
                        // is ignored.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(SignInDetailMapsActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Logger.d(TAG, "----SETTINGS_CHANGE_UNAVAILABLE------");
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

}
