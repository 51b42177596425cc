/*
 * Displays one saved library entry. initViews reads the LocationLib passed by launch, fills in the
 * address, coordinates and remark texts, and then asks the map fragment for its GoogleMap.
 * onMapReady drops a green marker titled with the address at the entry's position and centres the
 * camera on it. The entry is read in initViews before the map is requested, so onMapReady can rely
 * on mLocationLib being set.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.utils.Logger;

/**
 * Shows one saved entry of a member's location library on the map, with its address, coordinates
 * and remark. Library entries store latitude in coord_y and longitude in coord_x.
 */
public class LocationLibMapDetailActivity extends BaseMapActivity implements OnMapReadyCallback {

    private String TAG = "LocationLibMapDetailActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_location_lib_detail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_location_lib_detail_coord)
    TextView mTvCoord;
    @BindView(R.id.tv_location_lib_detail_remark)
    TextView mTvRemark;

    /**
     * Set from the "locationLib" extra and read by both initViews and onMapReady, so launch must
     * always supply it.
     */
    private LocationLib mLocationLib;
    private GoogleMap mMap;

    /**
     * The entry travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void launch(Context context, LocationLib locationLib) {
        Intent intent = new Intent(context, LocationLibMapDetailActivity.class);
        intent.putExtra("locationLib", locationLib);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_location_lib_map_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.location_lib));
        mLocationLib = (LocationLib) getIntent().getSerializableExtra("locationLib");
        String address = mLocationLib.getLocation();
        // An empty address, or the literal text "null", shows as "-".
        mTvAddress.setText(TextUtils.isEmpty(address) || "null".equals(address) ? "-" : address);
        // Latitude is printed first, matching the (latitude,longitude) order of the add screen.
        mTvCoord.setText("(" + mLocationLib.getCoord_y() + "," + mLocationLib.getCoord_x() + ")");
        // An empty remark also shows as "-".
        mTvRemark.setText(TextUtils.isEmpty(mLocationLib.getRemark()) ? "-" : mLocationLib.getRemark());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once, and the marker is placed later in onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // LatLng's constructor takes latitude first and longitude second.
        LatLng libLatLng = new LatLng(mLocationLib.getCoord_y(), mLocationLib.getCoord_x());
        Logger.d(TAG, "---locationLib---" + libLatLng.latitude + "," + libLatLng.longitude);
        Marker perthLib = mMap.addMarker(new MarkerOptions().position(libLatLng).title(mLocationLib.getLocation()));
        perthLib.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        // Centres on the entry at map zoom level 14 without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(libLatLng, 14f));
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
