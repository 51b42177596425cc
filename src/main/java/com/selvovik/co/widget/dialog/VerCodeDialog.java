/*
 * Shows a code-entry dialog that displays the target phone number with its country code and
 * reports the entered code once the input view signals it is complete. The constructor also writes
 * box into the shared Constants.VERIFICATION_CODE before any view exists. onCreate inflates and
 * binds the views and attaches the completion listener. A back press dismisses the dialog; outside
 * touches do not.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.widget.VerificationCodeInput;

public class VerCodeDialog extends AlertDialog {

    @BindView(R.id.tv_code_phone)
    TextView tvPhone;

    @BindView(R.id.tv_code_time)
    TextView tvTime;

    @BindView(R.id.view_code_input)
    VerificationCodeInput viewCode;

    private VerCodeInputListener verificationCodeInputListener;

    /**
     * These accessors expose the bound views to callers. They hold null until onCreate has bound
     * them.
     */
    public void setTvTime(TextView tvTime) {
        this.tvTime = tvTime;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public void setViewCode(VerificationCodeInput viewCode) {
        this.viewCode = viewCode;
    }

    public VerificationCodeInput getViewCode() {
        return viewCode;
    }

    public void reSet(){
        // Passes the call to the input view, so the dialog must already have been created.
        viewCode.reSet();
    }

    private int mBox;
    private String countryCode;
    private String phoneNum;

    public VerCodeDialog(@NonNull Context context, String countryCode, int box, String phoneNum, VerCodeInputListener verificationCodeInputListener) {
        super(context, R.style.dialog);
        // This is static state: it is written before the layout is inflated, and each new
        // VerCodeDialog overwrites the value left by the previous one.
        Constants.VERIFICATION_CODE = box;
        mBox = box;
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        this.verificationCodeInputListener = verificationCodeInputListener;

        setCancelable(true);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_verification_code);
        ButterKnife.bind(this);

        setTvTime(tvTime);
        setViewCode(viewCode);
        // For example, country code 44 and number 123456 show as "+44 123456".
        tvPhone.setText("+" + countryCode + " " + phoneNum);
        viewCode.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                verificationCodeInputListener.onResult(content);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the back press after dismissing, so the default cancel handling does not
            // also run.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface VerCodeInputListener {
        void onResult(String content);
    }

}
