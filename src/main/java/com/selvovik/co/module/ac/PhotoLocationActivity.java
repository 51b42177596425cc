package com.selvovik.co.module.ac;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.R;
import com.selvovik.co.module.base.CurrentLocationMapActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * Shows the current location on the map and returns the WatermarkBean it was given, filled with
 * that location and its address, under the caller's request code.
 */
public class PhotoLocationActivity extends CurrentLocationMapActivity {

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
        initCurrentLocation();
    }

    @Override
    protected void onCurrentLocation(LatLng latLng) {
        mTvCoord.setText("(" + latLng.latitude + "," + latLng.longitude + ")");
        mBtnSub.setEnabled(true);
    }

    @Override
    protected void showAddress(String text) {
        mTvAddress.setText(text);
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
}
