/*
 * Shows a Google map on which the user picks a location and returns it to the caller as a result
 * intent with longitude in coordX, latitude in coordY and an address string. The caller passes a
 * saved coordinate pair; when both are zero the screen is in select mode, otherwise the saved
 * point is drawn as an orange marker, and when editing is allowed and a device fix exists a red
 * current-location marker is drawn too. The markers are drawn in setUp, which needs both the map
 * from onMapReady and a connected GoogleApiClient, so whichever of those two callbacks arrives
 * second does the drawing. Marker placement writes mSubmitLocation, the value the submit button
 * returns, and starts a reverse-geocoding service whose answer becomes the marker title and
 * mLocationAddress. For a usable member id a side panel lists that member's stored locations,
 * previewed as a green marker and committed only by the panel's confirm button.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PermissionUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map-ready, marker click, marker drag and my-location-button callback, and as the
 * fused location listener passed to startLocationUpdates.
 */
public class LocationMapActivity extends BaseMapActivity implements
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMarkerDragListener,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        LocationListener{

    private String TAG = LocationMapActivity.class.getSimpleName();
    /**
     * Passed to GoogleMap.setMapType in both setUpMap overloads; 1 is the value of
     * GoogleMap.MAP_TYPE_NORMAL.
     */
    private int SHOW_MAP_TYPE = 1;
    private String mMemberId;
    /**
     * Saved longitude from the caller, used as the second LatLng argument; together with coordY,
     * the pair 0,0 means nothing is saved and puts the screen into select mode.
     */
    private double coordX = 0;
    /**
     * Saved latitude from the caller, used as the first LatLng argument.
     */
    private double coordY = 0;
    /**
     * 1 shows the centre pin image mIvLocation and any other value hides it; camera-centre picking
     * itself is decided by init.getMapIsCanSelect(), not by this field.
     */
    private int mapIsCanSelect = 0;
    private String addressDetail;
    private boolean mIsLookOver = false;
    /**
     * Defaults to true when the extra is absent, as with the seven-argument launch overload. False
     * hides the button bar and the library entry and turns the my-location layer off in setUp.
     */
    private boolean mIsCanEdit = false;

    @BindView(R.id.ll_map_location_button)
    LinearLayout mLlLocationButton;
    @BindView(R.id.btn_photo_upload_location_sub)
    SimpleButton mBtnLocationSub;

    @BindView(R.id.tv_photo_upload_location_last)
    TextView mTvLocationLast;
    @BindView(R.id.iv_map_location)
    ImageView mIvLocation;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocatiion;
    @BindView(R.id.tv_map_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    // Map
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last fix from the fused provider, refreshed in onConnected, setUp and setUpMap; feeds the
     * red marker and the address lookup in select mode.
     */
    private Location mLastLocation;
    /**
     * Red marker for the device position, created on the first placeMarkerOnMapCurrent call and
     * only moved afterwards.
     */
    private Marker markerCurrent;
    /**
     * Orange marker for the caller's saved location, created once by placeMarkerOnMapLast; this
     * class changes only its alpha afterwards.
     */
    private Marker markerLast;

    /**
     * Device position set in setUp when a fix exists; the current-location button zooms to it and
     * makes it the submit value.
     */
    private LatLng mLatLngCur;
    /**
     * Saved position built as LatLng(coordY, coordX) in setUp.
     */
    private LatLng mLatLngLast;
    /**
     * Location the submit button returns. It is written by placeMarkerOnMapCurrent,
     * getMapCenterPoint, the current-location button and the library confirm button, and the last
     * writer wins.
     */
    private LatLng mSubmitLocation;

    /**
     * Set when the fine-location request is denied and cleared in onResumeFragments, so the error
     * dialog appears once per denial.
     */
    private boolean mPermissionDenied = false;
    private GoogleMap mMap;
    private RadioGroup mRgMapType;
    /**
     * Shared by every permission request in this class; onRequestPermissionsResult treats any
     * other code as a missing permission.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private LocationRequest mLocationRequest;
    /**
     * Request code that onActivityResult checks before arming location updates for the next
     * connection.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Address text returned to the caller as locationStr; starts empty and is filled by the
     * address listener, getAddress or a confirmed library entry.
     */
    private String mLocationAddress = "";
    LocationManager mLocationManager;
    /**
     * Passed to FetchAddressIntentService so its answer is posted through the Handler it was built
     * with.
     */
    private AddressResultReceiver mResultReceiver;
    /**
     * Edit-mode confirmation dialog, built on the first submit and reused afterwards.
     */
    private PromptDialog mSubPromptDialog;
    private boolean mAddressRequested;
    /**
     * True after the settings activity returns RESULT_OK; onConnected then starts fused updates.
     */
    private boolean mLocationUpdateState;
    private LocationLibAdapter mLocationLibAdapter;
    @BindView(R.id.rv_map_location_lib_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.rl_map_location_lib)
    RelativeLayout mRlLib;
    @BindView(R.id.tv_map_location_lib_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_map_location_lib_re_load)
    TextView mTvReLoad;
    /**
     * Green marker for the previewed library entry; at most one exists because placeMarkerOnMapLib
     * removes the old one first.
     */
    private Marker markerLib;
    /**
     * System settings loaded when the activity is constructed; getMapIsCanSelect() equal to 1
     * turns on camera-centre picking and changes how map taps behave.
     */
    private Init init = new InitAPI().jsonSystemDataInit();
    /**
     * Backing list shared with mLocationLibAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private List<LocationLib> locationLibList = new ArrayList<>();
    private MemberLibPresenter memberLibPresenter;
    /**
     * Library row tapped in the list but not yet committed; the confirm button copies it into
     * mSubmitLocation and mLocationAddress.
     */
    private LocationLib mLocationLib;

    /**
     * Starts the screen for a result under Constants.START_LOCATION_MAP_AC_REQUEST_CODE. No
     * isCanEdit extra is set, so editing defaults to enabled; coordX is longitude and coordY
     * latitude, with 0,0 meaning nothing is saved.
     */
    public static void launch(BaseActivity context, String memberId, double coordX, double coordY, String addressDetail, int mapIsCanSelect, boolean isLookOver){
        Intent intent = new Intent(context,LocationMapActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("coordX",coordX);
        intent.putExtra("coordY",coordY);
        intent.putExtra("addressDetail",addressDetail);
        intent.putExtra("mapIsCanSelect",mapIsCanSelect);
        intent.putExtra("isLookOver",isLookOver);
        context.startActivityForResult(intent, Constants.START_LOCATION_MAP_AC_REQUEST_CODE);
    }

    /**
     * Same as the other overload but also sets isCanEdit; false gives a read-only map without the
     * button bar or library entry.
     */
    public static void launch(BaseActivity context, String memberId, double coordX, double coordY, String addressDetail, int mapIsCanSelect, boolean isLookOver,boolean isCanEdit){
        Intent intent = new Intent(context,LocationMapActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("coordX",coordX);
        intent.putExtra("coordY",coordY);
        intent.putExtra("addressDetail",addressDetail);
        intent.putExtra("mapIsCanSelect",mapIsCanSelect);
        intent.putExtra("isLookOver",isLookOver);
        intent.putExtra("isCanEdit",isCanEdit);
        context.startActivityForResult(intent, Constants.START_LOCATION_MAP_AC_REQUEST_CODE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_upload_location_map;
    }

    @Override
    protected void initViews() {
        // Looked up directly rather than bound; its checked id drives the map type in setUp.
        mRgMapType =  findViewById(R.id.rg_map_type);
        mTvTitle.setText(getString(R.string.locations));
        mTvRight.setText(getString(R.string.location_lib));
        mTvRight.setVisibility(View.VISIBLE);

        // Runs first because every check below reads the fields it sets.
        receiveIntentData();
        // A null id, the literal text null in any letter case, or an empty id hides the library
        // entry and skips creating the presenter and adapter.
        if (mMemberId == null || mMemberId.equalsIgnoreCase("null") || TextUtils.equals(mMemberId,"")){
            mTvRight.setVisibility(View.GONE);
        }else {
            memberLibPresenter = new MemberLibPresenter();
            creditLibAdapter();
            getLibData();
        }
        isSetMap();
        isCanSelect();
        isCanEdit();
        receiveFetchAddressIntentService();

        // Show Map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady.
        mapFragment.getMapAsync(this);

        // Framework LocationManager, used only for the gps listener registered in onResume and
        // removed in onPause.
        mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        setListeners();
    }
    /**
     * Defaults: zero coordinates (select mode), 0 for mapIsCanSelect, false for isLookOver and
     * true for isCanEdit.
     */
    private void receiveIntentData() {
        mMemberId = getIntent().getStringExtra("memberId");
        coordX = getIntent().getDoubleExtra("coordX",0);
        coordY = getIntent().getDoubleExtra("coordY",0);
        addressDetail = getIntent().getStringExtra("addressDetail");
        mapIsCanSelect = getIntent().getIntExtra("mapIsCanSelect",0);
        mIsLookOver = getIntent().getBooleanExtra("isLookOver",false);
        mIsCanEdit = getIntent().getBooleanExtra("isCanEdit",true);
    }
    /**
     * Wires the library list. Tapping a row stores it in mLocationLib, highlights it and previews
     * it as a green marker through setUpMap(x, y, address) without touching mSubmitLocation.
     */
    private void creditLibAdapter() {
        mLocationLibAdapter = new LocationLibAdapter(this,locationLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this,1));
        mRvLocationList.setAdapter(mLocationLibAdapter);
        mLocationLibAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                mLocationLib = locationLibList.get(position);
                mLocationLibAdapter.setPosition(position);
                setUpMap(mLocationLib.getCoord_x(),mLocationLib.getCoord_y(),mLocationLib.getLocation());
                mLocationLibAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Loads the member's library asynchronously, with results arriving in locationLibListCallback;
     * the reload link calls this again.
     */
    private void getLibData() {
        memberLibPresenter.getLocationLibList(mMemberId,"0",locationLibListCallback);
    }
    /**
     * Select mode starts with submit disabled until a marker or a camera-centre pick enables it;
     * edit mode labels the button edit and hides the address line.
     */
    private void isSetMap() {
        if (coordY == 0 && coordX ==0){
            mBtnLocationSub.setText(getString(R.string.select));
            mBtnLocationSub.setEnabled(false);
            mTvLocationAddress.setVisibility(View.VISIBLE);
            mTvLocationLast.setVisibility(View.GONE);
        }else {
            mBtnLocationSub.setText(getString(R.string.edit));
            mTvLocationAddress.setVisibility(View.GONE);
        }
    }
    private void isCanSelect(){
        if (mapIsCanSelect == 1){
            mIvLocation.setVisibility(View.VISIBLE);
        }else {
            mIvLocation.setVisibility(View.GONE);
        }
    }
    private void isCanEdit(){
        if (mIsCanEdit){
            mLlLocationButton.setVisibility(View.VISIBLE);
        }else {
            mLlLocationButton.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the GoogleApiClient only if none exists. onStart connects it, and onConnected reads
     * the last fix, starts updates when armed, then runs setUp.
     */
    private void receiveFetchAddressIntentService() {
        mResultReceiver = new AddressResultReceiver(new Handler());
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {
                            // Gives up, with a toast, only when neither fine nor coarse permission
                            // is granted.
                            if (ActivityCompat.checkSelfPermission(LocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(LocationMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
                                return;
                            }
                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                            // Continuous updates start only after the settings activity returned
                            // RESULT_OK.
                            if (mLocationUpdateState) {
                                startLocationUpdates();
                            }
                            setUp();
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
    }
    /**
     * Addresses from the reverse-geocoding service become mLocationAddress and the red marker's
     * title; changing the map-type radio reruns setUp, which also re-places the markers.
     */
    private void setListeners() {
        setLocationAddressListener(new LocationAddressListener() {
            @Override
            public void addressInfo(String address) {
                // An empty result or the literal string null keeps the previous address.
                if (TextUtils.isEmpty(address) || "null".equals(address)) {
                    return;
                }
                mLocationAddress = address;
                markerCurrent.setTitle(address);
            }
        });
        mRgMapType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setUp();
            }
        });
    }
    /**
     * Returns at once until onMapReady has set mMap. Without fine permission it only asks for it,
     * and the answer goes to onRequestPermissionsResult; with it, it applies the map type, the red
     * marker and the orange marker.
     */
    private void setUp(){
        if (mMap == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(LocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(mIsCanEdit);
            // Set Map type
            int radiobuttonId = mRgMapType.getCheckedRadioButtonId();
            // Radio id to map type: satellite, normal, and 3D shown as hybrid; no checked button
            // falls back to satellite.
            switch (radiobuttonId) {
                case R.id.rb_type_satellite:
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case R.id.rb_type_normal:
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case R.id.rb_type_3D:
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                default:
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            // 会查询用户的设备信息，针对当前可用的位置服务重新核实用户的位置设置
            LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient);
            // The red marker is placed only in edit mode with an available fix; the camera zooms
            // to it at level 14 only when nothing is saved.
            if (mIsCanEdit && locationAvailability != null && locationAvailability.isLocationAvailable()) {
                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mLastLocation != null) {
                    // 当前经纬度
                    LatLng currentLocation = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    mLatLngCur = currentLocation;
                    // Also makes the device position the default submit value and starts its
                    // address lookup.
                    placeMarkerOnMapCurrent(currentLocation);
                    if (coordX == 0 && coordY == 0) {
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f));
                    }
                    Logger.d(TAG, "---currentLocation.coordX----" + currentLocation.longitude);
                    Logger.d(TAG, "---currentLocation.coordY----" + currentLocation.latitude);
                }
            }
            Logger.d(TAG, "---coordX----" + coordX);
            Logger.d(TAG, "---coordY----" + coordY);
            // Runs only when the zoom to the device fix above did not, since the two coordinate
            // conditions exclude each other; for example coordY 11.5 and coordX 104.9 give
            // LatLng(11.5, 104.9) with the orange marker.
            if (coordX != 0 || coordY != 0) {
                Logger.d(TAG, "----------");
                LatLng memberLocation = new LatLng(coordY, coordX);
                mLatLngLast = memberLocation;
                placeMarkerOnMapLast(memberLocation);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(memberLocation, 14f));
            }
        }
    }
    /**
     * Registers the tap, camera, marker and my-location listeners, then runs setUp right away only
     * if the client is already connected; otherwise onConnected runs it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMarkerDragListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        enableMyLocation();
        // Initial view before any fix: the phnom_penh coordinate at zoom 14; setUp later moves the
        // camera to the fix or the saved point.
        LatLng phnom_penh = new LatLng(11.5448729, 104.8921668);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(phnom_penh, 14f));
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // With a saved point, a tap creates the orange marker at mSubmitLocation only if
                // it does not exist yet, because placeMarkerOnMapLast ignores the call once
                // markerLast is set.
                if (mSubmitLocation != null && (coordY != 0 || coordX != 0 )){
                    Logger.d(TAG,"------coordX and coordY-------");
                    placeMarkerOnMapLast(mSubmitLocation);
                }
                if (mLastLocation != null ) {
                    LatLng currentLocation = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    // In select mode without camera-centre picking, a tap snaps the red marker
                    // back to the last fix, not to the tapped point.
                    if (init.getMapIsCanSelect() != 1 && (coordY == 0 && coordX == 0)){
                        placeMarkerOnMapCurrent(currentLocation);
                    }
                }
            }
        });
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {   // can select map
            @Override
            public void onCameraChange(CameraPosition position) {
                // Camera-centre picking: each camera change in select mode recomputes
                // mSubmitLocation from the centre of mRlLocatiion.
                if (init.getMapIsCanSelect() == 1 && (coordY == 0 && coordX == 0)){
                    getMapCenterPoint();
                }
            }
        });
        if (mGoogleApiClient.isConnected()) {
            setUp();
        }

    }
    /**
     * Starts reverse geocoding while connected, for the last fix in select mode or for
     * mSubmitLocation otherwise; mAddressRequested is set either way.
     */
    private void checkIsGooglePlayConn() {
        Logger.d(TAG,"----checkIsGooglePlayConn----");
        Logger.d(TAG,"----checkIsGooglePlayConn----"+coordX);
        Logger.d(TAG,"----checkIsGooglePlayConn----"+coordY);
        if (coordY == 0 && coordX ==0 ) {
            if (mGoogleApiClient.isConnected() && mLastLocation != null) {
                startIntentService(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
            }
        }else {
            if (mGoogleApiClient.isConnected() && mSubmitLocation != null) {
                startIntentService(mSubmitLocation);
            }
        }
        mAddressRequested = true;
    }
    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        if (ActivityCompat.checkSelfPermission(LocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing.
            PermissionUtils.requestPermission(LocationMapActivity.this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }
    /**
     * In select mode, moves the red marker back to the stored fix, or reruns setUp when there is
     * none yet. Returning false keeps the map's default camera move to the user's location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        if (coordX == 0 && coordY == 0 ){
            if (mLatLngCur != null) {
                markerCurrent.setPosition(mLatLngCur);
                markerCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            }else {
                setUp();
            }
        }
        return false;
    }
    // Create an intent for passing to the intent service responsible for fetching the address.
    protected void startIntentService(LatLng latLng) {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", latLng);
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is treated as a missing permission and only shows a toast.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            // Permission to access the location is missing.
            Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
            return;
        }
        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        } else {
            // Permission was denied. Display an error message
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
            mPermissionDenied = false;
        }
    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private void showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Connects on each start, and onStop disconnects, so onConnected and setUp run again when the
     * user returns to the screen.
     */
    @Override
    protected void onStart() {
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        Logger.d(TAG, "-----onMarkerDragEnd-----");
    }

    /**
     * Registers the framework listener on the gps provider at 1000 ms and 0 m minimum distance;
     * without fine permission nothing is registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager.requestLocationUpdates("gps", 1000, 0, locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationManager.removeUpdates(locationListener);
    }

    /**
     * Single handler for the bottom buttons, the top bar and the library panel.
     */
    @OnClick({R.id.btn_photo_upload_location_cancel, R.id.btn_photo_upload_location_sub, R.id.btn_topbar_left, R.id.tv_photo_upload_location_cur, R.id.tv_photo_upload_location_last,R.id.tv_topbar_right,R.id.iv_map_location_lib_title_back,R.id.tv_map_location_lib_re_load,R.id.tv_map_location_lib_title_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_photo_upload_location_cancel:
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_photo_upload_location_sub:
                // Select mode returns at once; edit mode asks for confirmation first. Both return
                // longitude as coordX and latitude as coordY under
                // Constants.START_LOCATION_MAP_AC_RESULT_CODE, then finish.
                if (coordY == 0 && coordX ==0){
                    if (mSubmitLocation == null) {
                        ToastUtil.messageToast(LocationMapActivity.this, getString(R.string.loading_failure));
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("coordX", mSubmitLocation.longitude);
                    intent.putExtra("coordY", mSubmitLocation.latitude);
                    intent.putExtra("locationStr", mLocationAddress);
                    setResult(Constants.START_LOCATION_MAP_AC_RESULT_CODE, intent);
                    finish();
                }else {
                    // Built only once, so its callback reads mSubmitLocation and mLocationAddress
                    // when the button is pressed, not when the dialog was created.
                    if (mSubPromptDialog == null) {
                        mSubPromptDialog = new PromptDialog(LocationMapActivity.this, getString(R.string.you_sure_currenct_location), false, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                // Index 1 is taken as confirmation; any other index does nothing
                                // here.
                                if (clickedBtnIndex == 1) {
                                    if (mSubmitLocation != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("coordX", mSubmitLocation.longitude);
                                        intent.putExtra("coordY", mSubmitLocation.latitude);
                                        intent.putExtra("locationStr", mLocationAddress);
                                        setResult(Constants.START_LOCATION_MAP_AC_RESULT_CODE, intent);
                                        finish();
                                    } else {
                                        ToastUtil.messageToast(LocationMapActivity.this, getString(R.string.loading_failure));
                                    }
                                }
                            }
                        });
                    }
                    mSubPromptDialog.show();
                }
                break;
            case R.id.tv_topbar_right:
                // Toggles between the button bar and the library panel so that only one of them is
                // visible.
                if (mLlLocationButton.getVisibility() == View.VISIBLE){
                    mLlLocationButton.setVisibility(View.GONE);
                    mRlLib.setVisibility(View.VISIBLE);
                }else {
                    mLlLocationButton.setVisibility(View.VISIBLE);
                    mRlLib.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_map_location_lib_re_load:
                getLibData();
                break;
            case R.id.iv_map_location_lib_title_back:
                mLlLocationButton.setVisibility(View.VISIBLE);
                mRlLib.setVisibility(View.GONE);
                // Leaving the panel discards the preview: the green marker is removed and -1
                // clears the adapter's highlighted row.
                if (markerLib != null){
                    markerLib.remove();
                }
                mLocationLibAdapter.setPosition(-1);
                mLocationLibAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_map_location_lib_title_confirm:
                // Commits the previewed entry: coord_y becomes latitude, coord_x longitude, and
                // the entry's location text becomes the returned address.
                if (mLocationLib != null){
                    mSubmitLocation = new LatLng(mLocationLib.getCoord_y(), mLocationLib.getCoord_x());
                    mLocationAddress = mLocationLib.getLocation();
                    mLlLocationButton.setVisibility(View.VISIBLE);
                    mRlLib.setVisibility(View.GONE);
                }else {
                    ToastUtil.messageToast(this,getString(R.string.please_select_location));
                }
                break;
            case R.id.tv_photo_upload_location_cur:
                // Makes the device position the submit value, takes the red marker's title as the
                // address and zooms to it.
                if (mLatLngCur != null){
                    mSubmitLocation = mLatLngCur;
                    getAddress();
                    if (mLatLngLast != null){
                        double curLatitude = AppUtil.formatNum(mLatLngCur.latitude);
                        double curLongitude = AppUtil.formatNum(mLatLngCur.longitude);
                        double lastLatitude = AppUtil.formatNum(mLatLngLast.latitude);
                        double lastLongitude = AppUtil.formatNum(mLatLngLast.longitude);
                        Logger.d(TAG,"---curLatitude----"+curLatitude);
                        Logger.d(TAG,"---curLongitude----"+curLongitude);
                        Logger.d(TAG,"---lastLatitude----"+lastLatitude);
                        Logger.d(TAG,"---lastLongitude----"+lastLongitude);
                        // Positions are compared after AppUtil.formatNum, so two markers that
                        // match at that precision overlap; alpha then shows only the red one.
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude){
                            markerLast.setAlpha(0);
                            markerCurrent.setAlpha(1);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 14f));
                }
                break;
            case R.id.tv_photo_upload_location_last:
                // Only moves the camera and, when both points match after AppUtil.formatNum, shows
                // the orange marker instead of the red one; mSubmitLocation is left as it was.
                if (mLatLngLast != null){
                    if (mLatLngCur != null){
                        double curLatitude = AppUtil.formatNum(mLatLngCur.latitude);
                        double curLongitude = AppUtil.formatNum(mLatLngCur.longitude);
                        double lastLatitude = AppUtil.formatNum(mLatLngLast.latitude);
                        double lastLongitude = AppUtil.formatNum(mLatLngLast.longitude);
                        Logger.d(TAG,"---curLatitude----"+curLatitude);
                        Logger.d(TAG,"---curLongitude----"+curLongitude);
                        Logger.d(TAG,"---lastLatitude----"+lastLatitude);
                        Logger.d(TAG,"---lastLongitude----"+lastLongitude);
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude){
                            markerLast.setAlpha(1);
                            markerCurrent.setAlpha(0);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngLast, 14f));
                }
                break;
        }

    }

    /**
     * Prefers the red marker's title, which the address listener keeps current; without that
     * marker it returns the stored address unchanged.
     */
    private String getAddress(){
        if (markerCurrent != null) {
            mLocationAddress = markerCurrent.getTitle();
        }
        return  mLocationAddress;
    }

    /**
     * RESULT_OK under REQUEST_CHECK_SETTINGS arms continuous updates for the next onConnected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            mLocationUpdateState = true;
        }
    }

    /**
     * A tap on any marker refreshes the address lookup; returning false keeps the map's default
     * behaviour of showing the info window and centring on the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        checkIsGooglePlayConn();
        return false;
    }
    /**
     * Requests fused updates with mLocationRequest, delivered to this activity's
     * onLocationChanged; without fine permission it asks for it and returns.
     */
    protected void startLocationUpdates() {
        Logger.d(TAG,"----startLocationUpdates------");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient,
                mLocationRequest,
                this
        );
    }
    /**
     * Makes location the submit value and enables submit. It creates the draggable red marker on
     * first use and only moves it afterwards, then requests the address; the title set at creation
     * is whatever address was known then.
     */
    protected void placeMarkerOnMapCurrent(LatLng location) {
        mSubmitLocation = location;
        mBtnLocationSub.setEnabled(true);
        if (markerCurrent == null) {
            MarkerOptions markerOptions = new MarkerOptions().position(location).title(mLocationAddress);
            markerCurrent = mMap.addMarker(markerOptions);
            markerCurrent.setDraggable(true);
        }
        markerCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        markerCurrent.setPosition(location);
        checkIsGooglePlayConn();
    }
    /**
     * Enables submit but leaves mSubmitLocation alone; the orange marker, titled with
     * addressDetail, is added only on the first call, and later calls do not move it.
     */
    protected void placeMarkerOnMapLast(LatLng location) {
            mBtnLocationSub.setEnabled(true);
            if (markerLast == null){
                Logger.d(TAG,"---------123");
                MarkerOptions markerOptions = new MarkerOptions().position(location).title(addressDetail);
                markerLast = mMap.addMarker(markerOptions);
                markerLast.setDraggable(true);
                markerLast.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                markerLast.setPosition(location);
            }
    }
    /**
     * Replaces any previous green marker, so only the latest library preview is visible.
     */
    protected void placeMarkerOnMapLib(LatLng location,String address) {
        if (markerLib != null){
            markerLib.remove();
        }

        mBtnLocationSub.setEnabled(true);
        MarkerOptions markerOptions = new MarkerOptions().position(location).title(address);
        markerLib = mMap.addMarker(markerOptions);
        markerLib.setDraggable(true);
        markerLib.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        markerLib.setPosition(location);
    }
    @Override
    public void onLocationChanged(Location location) {

    }
    /**
     * Converts the centre of mRlLocatiion on screen to a map coordinate; for example a view at x 0
     * with left 0 and right 1080 gives X = 0 + 1080/2 = 540. The address line shows the red
     * marker's title, not an address for the new centre.
     */
    public LatLng getMapCenterPoint() {
        int left = mRlLocatiion.getLeft();
        int top = mRlLocatiion.getTop();
        int right = mRlLocatiion.getRight();
        int bottom = mRlLocatiion.getBottom();
        int X =(int) (this.mRlLocatiion.getX()+((right-left)/2));
        int Y = (int)(this.mRlLocatiion.getY()+((bottom-top)/2));
        Projection projection =this.mMap.getProjection();
        LatLng pt = projection.fromScreenLocation(new Point(X, Y));
        mTvLocationAddress.setText(getAddress());
        mSubmitLocation = pt;
        mBtnLocationSub.setEnabled(true);
        return pt;
    }
    /**
     * Applies SHOW_MAP_TYPE and centres on the last fix at zoom 14, placing it as the orange
     * marker when camera-centre picking is off.
     */
    private void setUpMap() {
        Logger.d(TAG,"----setUpMap-----");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        mMap.setMapType(SHOW_MAP_TYPE);
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient);
        if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                LatLng currentLocation = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                Logger.d(TAG,"----setUpMap-----"+currentLocation.longitude);
                Logger.d(TAG,"----setUpMap-----"+currentLocation.latitude);
                if (init.getMapIsCanSelect() != 1) {
                    placeMarkerOnMapLast(currentLocation);
                }
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f));
            }
        }
    }
    /**
     * Previews a library entry with x as longitude and y as latitude; x equal to 0 skips the
     * marker and camera move, while the map type and my-location layer are still applied.
     */
    private void setUpMap(double x,double y,String address) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setMapType(SHOW_MAP_TYPE);
        if (x != 0 ){
            LatLng currentLocation = new LatLng(y, x);
            placeMarkerOnMapLib(currentLocation,address);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f));
        }
    }
    /**
     * A null list shows the no-data text; a non-null list, even an empty one, replaces the shared
     * list in place and hides that text. A failure goes to the base activity and shows the reload
     * link, which the next success hides again.
     */
    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> beanList) {
            mTvReLoad.setVisibility(View.GONE);
            if (beanList != null){
                locationLibList.clear();
                locationLibList.addAll(beanList);
                mLocationLibAdapter.notifyDataSetChanged();
                mTvNoData.setVisibility(View.GONE);
            }else {
                mTvNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowing() {
            LocationMapActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationMapActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            LocationMapActivity.this.onFailed(code,msg);
            mTvReLoad.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Framework listener for the gps provider registered in onResume; its callbacks only log and
     * do not move any marker.
     */
    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.d(TAG,"---onProviderDisabled----");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger.d(TAG,"---onProviderEnabled----");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger.d(TAG,"---onStatusChanged----");
        }
    };
}
