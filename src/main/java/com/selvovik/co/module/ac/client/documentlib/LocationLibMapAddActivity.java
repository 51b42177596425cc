/*
 * Lets the officer add the device's current position to a member's location library. initViews
 * keeps the submit button disabled and starts the location lookup. onCurrentLocation then shows
 * the coordinates and enables submit, and showAddress fills in the looked-up address. Submitting
 * opens a LocationLibSubDialog seeded with the position, and its result goes to
 * MemberLibPresenter.addLocationLib. On success the screen hands RESULT_OK back to the activity
 * that started it for a result.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.R;
import com.selvovik.co.module.base.CurrentLocationMapActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.LocationLibSubDialog;

/**
 * Shows the current location on the map, looks up its address, and saves it with a remark to the
 * member's location library through LocationLibSubDialog. LocationLibActivity reloads its list on
 * resume.
 */
public class LocationLibMapAddActivity extends CurrentLocationMapActivity {

    /**
     * The request code the launching activity matches in onActivityResult. A successful save sets
     * RESULT_OK.
     */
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

    /**
     * Name the member and the library that the new entry goes into. Both come from launch and are
     * passed unchanged to addLocationLib.
     */
    private String mMemberId, mLibId;
    private MemberLibPresenter memberLibPresenter;
    /**
     * Kept across taps. A later submit shows the same dialog again rather than seeding a new one
     * from a newer position.
     */
    private LocationLibSubDialog mSubDialog;

    /**
     * Uses startActivityForResult, so it needs an Activity rather than any Context.
     */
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
        // Disabled until a position arrives, so there is always something to save before submit
        // can be tapped.
        mBtnSub.setEnabled(false);
        initCurrentLocation();
    }

    @Override
    protected void onCurrentLocation(LatLng latLng) {
        // Shown as (latitude,longitude), the same order the detail screen uses.
        mTvCoord.setText("(" + latLng.latitude + "," + latLng.longitude + ")");
        mBtnSub.setEnabled(true);
    }

    @Override
    protected void showAddress(String text) {
        mTvAddress.setText(text);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_location_lib_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_location_lib_add_sub:
                // Guards against a tap made while no position is held. A toast reports loading
                // failure and no dialog opens.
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

    /**
     * Shared by every submit. Loading and failure states are passed on to the activity's own
     * handlers.
     */
    private IHttpEmptyCallback addLocationLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mSubDialog.dismiss();
            ToastUtil.messageToast(LocationLibMapAddActivity.this, getString(R.string.save_success));
            // setResult runs before finish so that the caller receives RESULT_OK.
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
}
