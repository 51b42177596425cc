/*
 * Asks for the user's login password before fingerprint enrolment. Tapping confirm first makes
 * sure the fingerprint permission is granted, requesting it if needed, and then sends the trimmed
 * password to PasswordPresenter for verification. A server answer of true opens the enrolment
 * screen and closes this one, false shows an error toast, and request errors go to
 * AppUtil.errorHint. The base activity's showing and hiding hooks follow the request's progress.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

public class FingerprintSetInputPasswordActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.fingerprint_set1_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.edit_fingerprint_set1_pass)
    EditText mEditLoginPassword;

    private String TAG = "FingerprintSetInputPasswordActivity";


    private boolean isShowPassword = false;

    /**
     * A single callback instance serves every confirm attempt; it keeps no per-request state.
     */
    private IHttpBeanCallback<Boolean> callback = new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean bean) {
            // The Boolean is unboxed here, so a null answer would throw.
            if (bean) {
                FingerprintSetEnteringActivity.launch(FingerprintSetInputPasswordActivity.this);
                finish();
            } else {
                // A false answer keeps this screen open for another try. confirm has already
                // emptied the field, so the password has to be typed again.
                ToastUtil.messageToastLong(FingerprintSetInputPasswordActivity.this,
                        getString(R.string.input_password_error));
            }
        }

        @Override
        public void onShowing() {
            FingerprintSetInputPasswordActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FingerprintSetInputPasswordActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // mLinearLayout is the view handed to errorHint to present the error.
            AppUtil.errorHint(FingerprintSetInputPasswordActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password_fingerprint_set_input;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, FingerprintSetInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.input_password));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_fingerprint_set1_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_fingerprint_set1_comfirm:
                // confirm runs either at once or from permissionGranted. If permission is denied,
                // only a toast appears and no verification request is sent.
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    confirm();
                } else {
                    PermissionsUtil.requestPermission(
                            this,
                            new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    confirm();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.messageToast(FingerprintSetInputPasswordActivity.this, getString(R.string.please_open_permissions));
                                }
                            }, PERMISSIONS);
                }

                break;
        }
    }

    /**
     * Static and final, so it is set when the class loads and is ready even though it is declared
     * below its first use.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.USE_FINGERPRINT,
    };

    /**
     * A password that is empty after trimming is rejected on the device with a toast. Otherwise
     * verification starts and the field is cleared at once, before the server answers.
     */
    private void confirm() {
        String password = mEditLoginPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            PasswordPresenter verificationPresenter = new PasswordPresenter();
            verificationPresenter.verifyLoginPassword(password, callback);
            mEditLoginPassword.setText("");
        } else {
            ToastUtil.messageToast(FingerprintSetInputPasswordActivity.this,
                    getString(R.string.plese_input_password));
        }
    }
}
