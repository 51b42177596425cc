/*
 * Shows a fingerprint prompt that starts sensor authentication as soon as the dialog is created
 * and shows each outcome in its message text and image. onCreate binds the views, reads the stored
 * encrypted value from PreferenceUtil and starts the scanning animation, and only then builds a
 * FingerprintHelper with this dialog as its callback. The helper reports success, failure, error
 * and sensor changes through the four callback methods. After a failed attempt the handler
 * restarts the scanning animation two seconds later. Authentication stops after success, on a
 * button click and in onStop.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.fingerprint.FingerprintData;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class FingerprintPwdDialog extends AlertDialog implements FingerprintHelper.SimpleAuthenticationCallback {

    private String msg, btnStr;
    private String encrypted;
    private FingerprintHelper fingerprint;
    private FingerprintPwdListener fingerprintPwdListener;
    private Context context;
    private CommonAnimationUtil commonAnimationUtil;

    @BindView(R.id.tv_fingerprint_pwd_msg)
    TextView tvMsg;

    @BindView(R.id.btn_fingerprint_pwd_confirm)
    SimpleButton btnConfirm;

    @BindView(R.id.iv_fingerprint_pwd)
    ImageView ivImage;

    /**
     * Created along with the dialog, so it handles messages on that thread's looper; message 1 is
     * the delayed restart of the scanning animation queued after a failed attempt.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                startScanning();
            }
        }
    };

    public FingerprintPwdDialog(@NonNull Context context, String msg, String btnStr, boolean cancelable, FingerprintPwdListener fingerprintPwdListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.msg = msg;
        this.btnStr = btnStr;
        this.fingerprintPwdListener = fingerprintPwdListener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fingerprint_pwd_layout);
        ButterKnife.bind(this);
        tvMsg.setText(msg);
        // The button starts as a cancel action and is relabelled confirm only after a successful
        // read; in both cases a click stops the sensor and dismisses.
        btnConfirm.setText(context.getString(R.string.cancel));
        encrypted = PreferenceUtil.getInstance().getFingerprintPassword();
        commonAnimationUtil = new CommonAnimationUtil(context);
        // startScanning needs ivImage bound, so it must come after ButterKnife.bind; encrypted is
        // read first so setDecrypt receives it.
        startScanning();
        initFingerprint();

    }

    private void initFingerprint() {
        // The callback and the stored value are set before authenticate, so the first result
        // already reaches this dialog.
        fingerprint = new FingerprintHelper(context, "KEY");
        fingerprint.setmCallBack(this);
        fingerprint.setDecrypt(encrypted);
        fingerprint.authenticate();
    }

    @Override
    public void onAuthenticationSucceeded(String value) {
        tvMsg.setText(context.getString(R.string.fingerprint_recognition_succeeded));
        tvMsg.setTextColor(context.getResources().getColor(R.color.colorGreen1));
        btnConfirm.setText(context.getString(R.string.confirm));
        // Stopping here keeps the sensor from reporting further results once a read has succeeded.
        fingerprint.stopAuthenticate();
        ivImage.setImageResource(R.drawable.common_scanning17);
    }

    @Override
    public void onAuthenticationFail() {
        // Posting to the handler runs the view updates on its looper, whatever thread reports the
        // failure. When FingerprintData allows no more retries, only a toast appears and scanning
        // is not restarted. Otherwise the text turns red and shakes, the result image shows, and
        // message 1 restarts the animation after 2000 ms.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!FingerprintData.canSettingRetry()) {
                    ToastUtil.messageToast(context, context.getString(R.string.fingerprint_retry_time_error));
                } else {
                    tvMsg.setTextColor(context.getResources().getColor(R.color.colorRed1));
                    tvMsg.setText(R.string.fingerprint_open_error_tip);
                    commonAnimationUtil.setShakeAnimation(tvMsg);
                    ivImage.setImageResource(R.drawable.common_scanning_result_success);
                    handler.sendEmptyMessageDelayed(1,2000);
                }
            }
        });
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Only error codes divisible by five record an error time and toast: 5 or 10 do, 7 does
        // nothing and leaves the UI as it is.
        if (errorCode % 5 == 0) {
            FingerprintData.recordErrorTime();
            ToastUtil.messageToast(context, context.getString(R.string.fingerprint_retry_time_error));
        }
    }

    @Override
    public void onFingerprintChange() {
        ToastUtil.messageToast(context, context.getString(R.string.fingerprint_changed_tip_for_setting));

    }

    private void startScanning() {
        ivImage.setImageResource(R.drawable.common_fingerprint_scanning_animation);
        // The cast throws ClassCastException unless the drawable resource set just above is an
        // AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivImage.getDrawable();
        animationDrawable.start();
    }

    @OnClick(R.id.btn_fingerprint_pwd_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fingerprint_pwd_confirm:
                if (fingerprint != null)
                    fingerprint.stopAuthenticate();
                break;
        }
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every dismiss, including back key and outside touch, so the sensor stops too.
        if (fingerprint != null)
            fingerprint.stopAuthenticate();
    }
    public interface FingerprintPwdListener {
        public void onResult(int result);
    }

}
