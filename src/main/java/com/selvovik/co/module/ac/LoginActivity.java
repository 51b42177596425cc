/*
 * Login screen. It prefills the user code from the global current user and offers fingerprint
 * entry when a fingerprint password is stored and the fingerprint permission is held. Pressing the
 * login button sends the code and password to UserPresenter. The activity itself is the result
 * callback: onSuccess opens the main screen and clears the password, and onFailed with code 800
 * sends the user to change the password. initViews and the click handling rely on the @BindView
 * fields already being filled from the layout.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.ac.password.ForgotPasswordActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ILogin;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.FingerprintPwdDialog;

/**
 * 登录页面
 */

public class LoginActivity extends NetworkBaseActivity implements ILogin, IHttpBeanCallback<User> {

    private String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.btn_login)
    SimpleButton mBtnLogin;
    @BindView(R.id.tv_login_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.edit_login_code)
    EditText mEditCode;
    @BindView(R.id.edit_login_password)
    EditText mEditPassword;
    @BindView(R.id.btn_login_on_off_password)
    ImageButton mBtnOnOrOffPassword;
    private boolean isShowPassword = false;
    /**
     * Set from the launch extra; when true, the error hint shows the overdue-login message.
     */
    private boolean isRelogin;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall into the toast branch.
     */
    private long mExitTime = 0;
    private static final String[] FINPERMISSIONS = new String[]{"android.permission.USE_FINGERPRINT"};

    /**
     * Callers pass isRelogin true to show the overdue hint on arrival; the flag travels as the
     * isRelogin extra that initViews reads back with false as its default.
     */
    public static void launch(Context context, boolean isRelogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isRelogin", isRelogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_login;
    }

    @Override
    protected void initViews() {
        isRelogin = getIntent().getBooleanExtra("isRelogin", false);
        if (isRelogin) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(getString(R.string.login_overdue));
        }
        mEditCode.setText(GlobalModel.getInstance().getCurUser().getUserCode());
        // With the permission already held, fingerprint entry starts at once; otherwise it starts
        // only from the grant callback, and a denial just shows a toast.
        if (PermissionsUtil.hasPermission(this, FINPERMISSIONS)) {
            fingerprintLogin();
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    fingerprintLogin();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(LoginActivity.this, getString(R.string.please_open_permissions));
                }
            }, FINPERMISSIONS);
        }

    }

    /**
     * 打开指纹登录
     */
    private void fingerprintLogin() {
        PreferenceUtil mSharedInstance = PreferenceUtil.getInstance();
        // The dialog is offered only when a fingerprint password has been stored; an empty or null
        // value skips it silently.
        if (!TextUtils.isEmpty(mSharedInstance.getFingerprintPassword())) {
            FingerprintPwdDialog fingerprintPwdDialog = new FingerprintPwdDialog(this, getString(R.string.please_enter_the_fingerprint_password_in_fingerprint_reader), getString(R.string.confirm), false, new FingerprintPwdDialog.FingerprintPwdListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                }
            });
            fingerprintPwdDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime 0, a press at 10,000 ms gives a gap over 2000, so the time
            // is stored and a toast asks for another press; a press at 11,500 ms gives 1,500, so
            // every activity is finished.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(this, getString(R.string.click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            // Returning true consumes the back key, so the default back handling does not run on
            // either press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_login, R.id.btn_login_on_off_password, R.id.tv_login_forgot_password, R.id.btn_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                // A new presenter is created per tap, with this activity passed as the callback
                // that receives onSuccess or onFailed.
                new UserPresenter().login(0, userCode(), password(), "", "", this);
                break;
            case R.id.btn_change_pwd://更改密码
                goChangePassword();
                break;
            case R.id.tv_login_forgot_password:
                ForgotPasswordActivity.launch(this);
                break;
            case R.id.btn_login_on_off_password:
                if (isShowPassword) {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_on_white);
                    // Puts the cursor back at the end of the text after the transformation method
                    // is swapped; the hidden branch shows the eye_on icon and the visible branch
                    // shows eye_off.
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_off_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
                break;
        }
    }

    @Override
    public String userCode() {
        // Trimmed, so surrounding spaces never reach the login request; a blank field yields an
        // empty string.
        return mEditCode.getText().toString().trim();
    }

    @Override
    public String password() {
        return mEditPassword.getText().toString().trim();
    }

    @Override
    public void onSuccess(User user) {
        MainActivity.launch(this);
        //清除password内容
        mEditPassword.setText("");
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The base handling runs first for every error; only code 800 also opens the
        // change-password screen.
        super.onFailed(errorCode, errorMsg);
        if (errorCode == 800) {
            goChangePassword();
        }
    }

    /**
     * 更改密码
     */
    public void goChangePassword() {
        // A blank or all-space code opens the change-password screen with an empty string,
        // otherwise with the trimmed code.
        if (mEditCode.getText().toString().trim().length() > 0) {
            ChangePasswordActivity.launch(this, mEditCode.getText().toString().trim());
        } else {
            ChangePasswordActivity.launch(this, "");
        }
    }
}
