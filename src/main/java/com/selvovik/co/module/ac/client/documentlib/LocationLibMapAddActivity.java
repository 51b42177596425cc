package com.selvovik.co.module.ac.client.documentlib;

import android.Manifest;
import android.app.Activity;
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
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.LocationLibSubDialog;

/**
 * Shows the current location on the map, looks up its address, and saves it with a remark to the
 * member's location library through LocationLibSubDialog. LocationLibActivity reloads its list on
 * resume.
 */
public class LocationLibMapAddActivity extends BaseMapActivity implements OnMapReadyCallback {

    public static final int REQUEST_CODE = 4001;

    private String TAG = "LocationLibMapAddActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_location_lib_add_address)
    TextView mTvAddress;
    @BindView(R.id.tv_location_lib_add_coord)
    TextView mTvCoord;
    @BindView(R.id.btn_location_lib_add_sub)
    SimpleButton mBtnSub;

    private String mMemberId, mLibId;
    private MemberLibPresenter memberLibPresenter;
    private LocationLibSubDialog mSubDialog;
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    private AddressResultReceiver mResultReceiver;
    private Marker perthCurrent;
    private LatLng mLatLngCur;
    private String mLocationAddress = "";

    public static void launch(Activity activity, String memberId, String libId) {
        Intent intent = new Intent(activity, LocationLibMapAddActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_location_lib_map_add;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.add_location));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        mBtnSub.setEnabled(false);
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
                        if (!hasLocationPermission()) {
                            return;
                        }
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
        if (mLatLngCur != null) {
            placeMarkerOnMapCurrent(mLatLngCur);
        }
    }

    /**
     * Takes the first fix only, then starts the address lookup for it.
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

    @OnClick({R.id.btn_topbar_left, R.id.btn_location_lib_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_location_lib_add_sub:
                if (mLatLngCur == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    return;
                }
                // The dialog copies these values into its fields when it is first shown; the
                // officer may correct them and must give a remark.
                if (mSubDialog == null) {
                    mSubDialog = new LocationLibSubDialog(this, "");
                    mSubDialog.setTitle(getString(R.string.add_location));
                    mSubDialog.setBtnName(getString(R.string.submit));
                    mSubDialog.setLongitude(mLatLngCur.longitude);
                    mSubDialog.setLatitude(mLatLngCur.latitude);
                    mSubDialog.setAddress(mLocationAddress);
                    mSubDialog.setDialogButtonListener(new LocationLibSubDialog.DialogButtonListener() {
                        @Override
                        public void onResult(int i, double longitude, double latitude, String address, String remark) {
                            // coord_x is the longitude and coord_y the latitude.
                            memberLibPresenter.addLocationLib(mMemberId, mLibId, longitude, latitude,
                                    address, remark, addLocationLibCallback);
                        }
                    });
                }
                mSubDialog.show();
                break;
        }
    }

    private IHttpEmptyCallback addLocationLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mSubDialog.dismiss();
            ToastUtil.messageToast(LocationLibMapAddActivity.this, getString(R.string.save_success));
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onShowing() {
            LocationLibMapAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationLibMapAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            LocationLibMapAddActivity.this.onFailed(errorCode, errorMsg);
        }
    };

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
