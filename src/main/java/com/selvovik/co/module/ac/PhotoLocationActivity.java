package com.selvovik.co.module.ac;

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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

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
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

/**
 * Shows the current location on the map and returns the WatermarkBean it was given, filled with
 * that location and its address, under the caller's request code.
 */
public class PhotoLocationActivity extends BaseMapActivity implements OnMapReadyCallback {

    /** BaseActivity.takePhoto: the returned bean goes on to GalleryFinal.openCamera. */
    public static final int INTENT_RESULT_CODES = 5001;
    /** Screens that only want the location and address. */
    public static final int INTENT_JUST_GET_ADDRESS = 5002;

    private String TAG = "PhotoLocationActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_photo_location_address)
    TextView mTvAddress;
    @BindView(R.id.tv_photo_location_coord)
    TextView mTvCoord;
    @BindView(R.id.tv_photo_location_time)
    TextView mTvTime;
    @BindView(R.id.btn_photo_location_sub)
    Button mBtnSub;

    private WatermarkBean mBean;
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    private AddressResultReceiver mResultReceiver;
    private Marker perthCurrent;
    private LatLng mLatLngCur;
    private String mLocationAddress = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_photo_location;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.current_location));
        mBean = (WatermarkBean) getIntent().getSerializableExtra("WatermarkBean");
        mBtnSub.setEnabled(false);
        mTvTime.setText(AppUtil.currentTime("yyyy-MM-dd HH:mm:ss"));
        // Set before any receiver exists: its timeout reports an empty address to this listener.
        setLocationAddressListener(new LocationAddressListener() {
            @Override
            public void addressInfo(String address) {
                if (TextUtils.isEmpty(address) || "null".equals(address)) {
                    if (TextUtils.isEmpty(mLocationAddress)) {
                        mTvAddress.setText(getString(R.string.get_address_fail));
                    }
                    return;
                }
                mLocationAddress = address;
                mTvAddress.setText(address);
                if (perthCurrent != null) {
                    perthCurrent.setTitle(address);
                }
            }
        });
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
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
        mMap.getUiSettings().setZoomControlsEnabled(true);
        if (hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }
        // Phnom Penh until the current location is known.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5448729, 104.8921668), 14f));
        if (mLatLngCur != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
    }

    /**
     * Takes the first fix only; later fixes leave the shown location and its address alone.
     */
    private void showLocation(Location location) {
        if (location == null || mLatLngCur != null) {
            return;
        }
        mLatLngCur = new LatLng(location.getLatitude(), location.getLongitude());
        Logger.d(TAG, "---current---" + mLatLngCur.latitude + "," + mLatLngCur.longitude);
        mTvCoord.setText("(" + mLatLngCur.latitude + "," + mLatLngCur.longitude + ")");
        mBtnSub.setEnabled(true);
        if (mMap != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
        mResultReceiver = new AddressResultReceiver(new Handler());
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", mLatLngCur);
        startService(intent);
    }

    private void placeMarkerOnMapCurrent(LatLng location) {
        if (perthCurrent == null) {
            perthCurrent = mMap.addMarker(new MarkerOptions().position(location).title(mLocationAddress));
            perthCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        }
        perthCurrent.setPosition(location);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_photo_location_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_photo_location_sub:
                if (mLatLngCur == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    return;
                }
                mBean.setLongitude(mLatLngCur.longitude);
                mBean.setLatitude(mLatLngCur.latitude);
                mBean.setAddress(mLocationAddress);
                Intent intent = new Intent();
                intent.putExtra("WatermarkBean", mBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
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
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationManager.removeUpdates(locationListener);
    }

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
