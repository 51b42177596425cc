/*
 * Shows the password settings menu and sends each row tap to its own setup screen: login password
 * reset, gesture password and trading password. The fingerprint row only shows a "Coming Soon"
 * toast. Navigation is one-way: this screen keeps no state and does not wait for results from the
 * screens it opens.
 */
package com.selvovik.co.module.ac.account.password;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetStartActivity;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.HintDialog;

public class PasswordActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password;
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP means a launch while this menu is already on top does not stack a
     * second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.password));
    }

    /**
     * The annotation marks this handler as needing API 23 (M); the branches themselves only launch
     * screens or show a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.btn_topbar_left,
            R.id.tv_password_login,
            R.id.tv_password_gesture,
            R.id.tv_password_trading,
            R.id.tv_password_fingerprint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_password_login:
                ResetLoginPasswordActivity.launch(this);
                break;
            case R.id.tv_password_gesture:
                GesttureSetStartActivity.launch(PasswordActivity.this);
                break;
            case R.id.tv_password_trading:
                TradingSetStartActivity.launch(this);
                break;
            case R.id.tv_password_fingerprint:
                ToastUtil.messageToast(this, "Coming Soon");
                break;
        }
    }

    /**
     * A one-element permission array holding USE_FINGERPRINT.
     */
    private static final String[] FINPERMISSIONS  = new String[]{
            Manifest.permission.USE_FINGERPRINT
    };

    /**
     * Fingerprint support depends on API 23. From that level up, this opens the screen that asks
     * for the login password before fingerprint enrolment. Below it, a dialog says this version
     * has no fingerprint support.
     */
    private void fingerprintPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintSetInputPasswordActivity.launch(this);
        } else {
            String msg = getString(R.string.The_current_version_does_not_support_fingerprints);
            // The button listener takes no action of its own; the dialog only informs.
            HintDialog hintDialog = new HintDialog(this, msg, false, new HintDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                }
            });
            hintDialog.show();
        }
    }
}
