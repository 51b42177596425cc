/*
 * Enrols the current user's fingerprint. It shows the user's name and avatar, plays a scanning
 * animation and asks FingerprintHelper to authenticate using a freshly generated MD5 string.
 * initViews creates that string and starts the animation, onResume builds the helper and starts
 * authentication, and onPause stops it, so authentication restarts each time the screen comes back
 * to the foreground. The helper reports through the callback methods. Success stores the returned
 * string in preferences and shows a dialog that closes the screen. A failure either restarts the
 * animation after two seconds or, once retries run out or the sensor locks, shows an error dialog.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.fingerprint.FingerprintData;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Md5Util;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;

import cz.msebera.android.httpclient.util.TextUtils;

public class FingerprintSetEnteringActivity extends NetworkBaseActivity implements FingerprintHelper.SimpleAuthenticationCallback, View.OnClickListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.iv_fingerprint_set2_head)
    ImageView mIvHead;
    @BindView(R.id.tv_fingerprint_set2_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_fingerprint_set2_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_fingerprint_set2_fingerprint)
    ImageView mIvFingerprint;

    /**
     * Trimmed result of the last successful authentication; the same value is saved to
     * preferences.
     */
    private String encrypted;
    /**
     * Rebuilt on every onResume from API 23 up. It stays null otherwise, which is why onPause
     * checks it.
     */
    private FingerprintHelper fingerprint;


    private String TAG = "FingerprintSetEnteringActivity";
    private CommonAnimationUtil commonAnimationUtil;
    /**
     * MD5 string from genOriginal, passed to the helper as the value to encrypt.
     */
    private String original;
    private SubmitSuccessDialog mSubmitSuccessDialog;

    /**
     * Created along with the activity on the main thread, so posted runnables and message 1 run on
     * the UI thread. Message 1 restarts the scanning animation after a failed attempt.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            if(msg.what == 1){
                startScanning();
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password_fingerprint_set_entering;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, FingerprintSetEnteringActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FingerprintManager exists only from API 23, so older devices never build the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initFingerprint();
        }
    }

    /**
     * If no fingerprint is enrolled, the user is asked to enrol one instead of authenticating.
     * Otherwise this activity is registered as the callback and original is passed in before
     * authenticate, which uses both. original comes from initViews; until that runs it is null.
     */
    private void initFingerprint() {
        fingerprint = new FingerprintHelper(this,
                "KEY");

        if (!fingerprint.hasEnrolledFingerprints()) {
            showNoEnrolledDialog();
        } else {
            fingerprint.setmCallBack(this);
            fingerprint.setEncrypt(original);
            fingerprint.authenticate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprint != null) {
            fingerprint.stopAuthenticate();
        }
    }

    /**
     * Takes the current time in milliseconds divided by ten, adds 5, prefixes "abcd" and returns
     * the trimmed MD5 of the result. Example: at 12345 ms, integer division gives 1234, plus 5
     * gives 1239, so "abcd1239" is hashed. If hashing throws, the unhashed string is returned
     * instead.
     */
    private String genOriginal() {
        long serverTime = System.currentTimeMillis() / 10 + 5L;
        String original = "abcd" + serverTime;
        String md5Original = original;
        try {
            md5Original = Md5Util.getMD5Str(original).trim();
        } catch (Exception e) {
        }
        return md5Original;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.input_fingerprint));
        // Requires a current user; a null User here would throw on the next line.
        User user = GlobalModel.getInstance().getCurUser();
        mTvPhone.setText(user.getUserName());
        String head = user.getUserImage();
        // The avatar URL is loaded only when it is neither empty nor the literal text "null";
        // otherwise the default head image is shown.
        if (!TextUtils.isEmpty(head) && !"null".equals(head)) {
            Glide.with(this).load(head).into(mIvHead);
        } else {
            mIvHead.setImageResource(R.drawable.account_head);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            commonAnimationUtil = new CommonAnimationUtil(this);
            original = genOriginal();
            startScanning();
        } else {
            showRetryErrorDialog(getString(R.string.The_current_version_does_not_support_fingerprints));
        }
    }

    /**
     * The resource must be an animation list, since the drawable is cast to AnimationDrawable.
     * Setting the resource again replaces any still or result image with a fresh animation.
     */
    private void startScanning() {
        mIvFingerprint.setImageResource(R.drawable.common_fingerprint_scanning_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvFingerprint.getDrawable();
        animationDrawable.start();
    }

    private void showRetryErrorDialog(String msg){
        HintDialog hintDialog = new HintDialog(this, msg, false, new HintDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
            }
        });
        hintDialog.show();
    }
    /**
     * Button index 1 opens the system fingerprint settings; any other button closes this screen.
     * When the user comes back, onResume checks enrolment again.
     */
    private void showNoEnrolledDialog() {
        PromptDialog promptDialog = new PromptDialog(this, getString(R.string.fingerprint_no_enrolled), false, new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                if (clickedBtnIndex == 1) {
                    FingerprintHelper.openFingerPrintSetting(FingerprintSetEnteringActivity.this);
                } else {
                    finish();
                }
            }
        });
        promptDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // back key dismisses the dialog and closes this screen
                case KeyEvent.KEYCODE_BACK:
                    if(mSubmitSuccessDialog != null && mSubmitSuccessDialog.isShowing()){
                        mSubmitSuccessDialog.dismiss();
                    }
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAuthenticationSucceeded(String result) {
        mTvErrorTip.setText(getString(R.string.fingerprint_open_success_tip));
        encrypted = result.trim();
        fingerprint.stopAuthenticate();
        mIvFingerprint.setImageResource(R.drawable.common_scanning17);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        preferenceUtil.saveFingerprintPassword(encrypted);

        mSubmitSuccessDialog = new SubmitSuccessDialog(
                this,
                getString(R.string.fingerprint_recognition_succeeded),
                "",
                "",
                new SubmitSuccessDialog.OnTransferComplete() {
                    @Override
                    public void onTransferComplete() {
                        finish();
                    }
                });
        mSubmitSuccessDialog.show();
    }

    @Override
    public void onAuthenticationFail() {
        // Posted through the handler so that the view changes run on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // FingerprintData decides whether retries remain. When none do, authentication
                // stops and only the error dialog is shown.
                if (!FingerprintData.canSettingRetry()) {
                    fingerprint.stopAuthenticate();
                    showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
                } else {
                    mTvErrorTip.setTextColor(getResources().getColor(R.color.colorRed1));
                    mTvErrorTip.setText(R.string.fingerprint_open_error_tip);
                    commonAnimationUtil.setShakeAnimation(mTvErrorTip);
                    mIvFingerprint.setImageResource(R.drawable.common_scanning_result_success);
                    // Message 1 arrives after 2000 ms, and the handler turns it into
                    // startScanning, so the animation resumes once the error tip has been on
                    // screen.
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
    }

    @Override
    public void onAuthenticationError(int code, CharSequence hint) {
        // 7: too many failed attempts, sensor locked out
        if (code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            fingerprint.stopAuthenticate();
            // The lockout time is recorded with FingerprintData, which canSettingRetry consults.
            // Other error codes are ignored by this method.
            FingerprintData.recordErrorTime();
            showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
        }
    }

    @Override
    public void onFingerprintChange() {
        // Shown when the helper reports that the enrolled fingerprints have changed.
        // Authentication is not stopped here.
        showRetryErrorDialog(getString(R.string.fingerprint_changed_tip_for_setting));
    }

    /**
     * Both the butterknife annotation and View.OnClickListener lead here; only the top-bar left
     * button is handled.
     */
    @Override
    @OnClick(R.id.btn_topbar_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
