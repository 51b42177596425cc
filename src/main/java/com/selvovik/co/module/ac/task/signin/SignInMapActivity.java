/*
 * Lets the officer sign in at the device's current position. initViews disables the submit button
 * and starts the location lookup. onCurrentLocation enables the button, and showAddress shows the
 * looked-up address. Submitting sends the current officer's uid, the coordinates, the address and
 * the trimmed remark through SignInPresenter.signIn. The screen closes only when that call
 * succeeds.
 */
package com.selvovik.co.module.ac.task.signin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.CurrentLocationMapActivity;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;

/**
 * Check-in at the device's current location with a remark. The top bar opens the officer's
 * sign-in records.
 */
public class SignInMapActivity extends CurrentLocationMapActivity {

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

    /**
     * Created once in initViews and reused for every sign-in attempt.
     */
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
        // Made visible because on this screen it opens SignInListActivity.
        mTvRight.setVisibility(View.VISIBLE);
        // Stays disabled until a position arrives, so a sign-in is never sent before the lookup
        // reports one.
        mBtnSub.setEnabled(false);
        mPresenter = new SignInPresenter();
        initCurrentLocation();
    }

    @Override
    protected void onCurrentLocation(LatLng latLng) {
        // Only the button changes here. The position itself is read from mLatLngCur when submit is
        // tapped.
        mBtnSub.setEnabled(true);
    }

    @Override
    protected void showAddress(String text) {
        mTvAddress.setText(text);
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
                // Guards against a tap while no position is held. Nothing is sent, and a toast
                // reports the failure.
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
                                // Closes only on success. After a failure the screen stays open
                                // with the remark kept, so the officer can try again.
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                // Loading and failure states go to the activity's own handlers.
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
}
