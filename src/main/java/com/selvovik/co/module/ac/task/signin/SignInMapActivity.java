package com.selvovik.co.module.ac.task.signin;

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
import android.widget.EditText;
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
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

/**
 * Check-in at the device's current location with a remark. The top bar opens the officer's
 * sign-in records.
 */
public class SignInMapActivity extends BaseMapActivity implements OnMapReadyCallback {

    private String TAG = "SignInMapActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_sign_in_map_address)
    TextView mTvAddress;
    @BindView(R.id.et_sign_in_map_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_sign_in_map_sub)
    Button mBtnSub;

    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    private AddressResultReceiver mResultReceiver;
    private Marker perthCurrent;
    private LatLng mLatLngCur;
    private String mLocationAddress = "";
    private SignInPresenter mPresenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SignInMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sign_in_map;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.sign_in_location));
        mTvRight.setText(getString(R.string.sign_in_recode));
        mTvRight.setVisibility(View.VISIBLE);
        mBtnSub.setEnabled(false);
        mPresenter = new SignInPresenter();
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
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5448729, 104.8921668), 14f));
        if (mLatLngCur != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
    }

    /**
     * Takes the first fix only and looks up its address.
     */
    private void showLocation(Location location) {
        if (location == null || mLatLngCur != null) {
            return;
        }
        mLatLngCur = new LatLng(location.getLatitude(), location.getLongitude());
        Logger.d(TAG, "---current---" + mLatLngCur.latitude + "," + mLatLngCur.longitude);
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

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_sign_in_map_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                SignInListActivity.launch(this);
                break;
            case R.id.btn_sign_in_map_sub:
                if (mLatLngCur == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    return;
                }
                // coord_x is the longitude and coord_y the latitude.
                mPresenter.signIn(GlobalModel.getInstance().getCurUser().getUid(), mLatLngCur.longitude, mLatLngCur.latitude,
                        mLocationAddress, mEtRemark.getText().toString().trim(), new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(SignInMapActivity.this, getString(R.string.sign_in_success));
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                SignInMapActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                SignInMapActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                SignInMapActivity.this.onFailed(code, msg);
                            }
                        });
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
