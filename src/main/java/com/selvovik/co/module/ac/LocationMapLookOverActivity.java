package com.selvovik.co.module.ac;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

/**
 * Read-only map of a saved location (a locked file): an orange marker at the saved point, "last"
 * goes back to it and "cur" shows the device's current location as a red marker.
 */
public class LocationMapLookOverActivity extends BaseMapActivity implements OnMapReadyCallback {

    private String TAG = "LocationMapLookOverActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocatiion;
    @BindView(R.id.tv_map_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_photo_upload_location_last)
    TextView mTvLocationLast;
    @BindView(R.id.tv_map_location_hint)
    TextView mTvHint;

    private double coordX = 0;
    private double coordY = 0;
    private String addressDetail;
    private int SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LatLng mLatLngLast;
    private LatLng mLatLngCur;
    private Marker markerCurrent;

    /**
     * coordX is the longitude and coordY the latitude, as LocationMapActivity takes them.
     */
    public static void launch(Context context, double coordX, double coordY, String locationStr) {
        Intent intent = new Intent(context, LocationMapLookOverActivity.class);
        intent.putExtra("coordX", coordX);
        intent.putExtra("coordY", coordY);
        intent.putExtra("locationStr", locationStr);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_location_map_look_over;
    }

    @Override
    protected void initViews() {
        coordX = getIntent().getDoubleExtra("coordX", 0);
        coordY = getIntent().getDoubleExtra("coordY", 0);
        addressDetail = getIntent().getStringExtra("locationStr");
        mTvTitle.setText(getString(R.string.locations));
        mBtnRight.setVisibility(View.GONE);
        mTvRight.setText(getString(R.string.map_type_satellite));
        mTvRight.setVisibility(View.VISIBLE);
        // Nothing can be picked here, so the centre crosshair stays hidden.
        mRlLocatiion.setVisibility(View.GONE);
        mTvHint.setText(getString(R.string.location_locked_hint));
        mTvLocationAddress.setText(TextUtils.isEmpty(addressDetail) || "null".equals(addressDetail) ? "-" : addressDetail);
        if (coordX != 0 || coordY != 0) {
            mLatLngLast = new LatLng(coordY, coordX);
        } else {
            mTvLocationLast.setVisibility(View.GONE);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        if (ActivityCompat.checkSelfPermission(LocationMapLookOverActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (location != null) {
                            mLatLngCur = new LatLng(location.getLatitude(), location.getLongitude());
                            Logger.d(TAG, "---current---" + mLatLngCur.latitude + "," + mLatLngCur.longitude);
                        }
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
        mMap.setMapType(SHOW_MAP_TYPE);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        if (mLatLngLast != null) {
            Marker markerLast = mMap.addMarker(new MarkerOptions().position(mLatLngLast).title(addressDetail));
            markerLast.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngLast, 14f));
        } else {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5448729, 104.8921668), 14f));
        }
    }

    @OnClick({R.id.tv_topbar_right, R.id.tv_photo_upload_location_last, R.id.btn_topbar_left, R.id.tv_photo_upload_location_cur})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // The text names the type the next tap switches to.
                if (SHOW_MAP_TYPE == GoogleMap.MAP_TYPE_NORMAL) {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_SATELLITE;
                    mTvRight.setText(getString(R.string.map_type_normal));
                } else {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
                    mTvRight.setText(getString(R.string.map_type_satellite));
                }
                if (mMap != null) {
                    mMap.setMapType(SHOW_MAP_TYPE);
                }
                break;
            case R.id.tv_photo_upload_location_last:
                if (mMap != null && mLatLngLast != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngLast, 14f));
                }
                break;
            case R.id.tv_photo_upload_location_cur:
                if (mLatLngCur == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    break;
                }
                if (mMap != null) {
                    if (markerCurrent == null) {
                        markerCurrent = mMap.addMarker(new MarkerOptions().position(mLatLngCur).title(getString(R.string.current_location)));
                        markerCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                    }
                    markerCurrent.setPosition(mLatLngCur);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 14f));
                }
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
}
