/*
 * Shows a message with a positive and a negative button, reports which one was tapped through
 * PromptDialogButtonListener, then closes itself. The constructors and the chained setters store
 * the message, the optional button labels and the listener in fields. onCreate copies them into
 * the inflated views, so labels must be set before the dialog is first shown. The bound views
 * exist only after onCreate has run ButterKnife.bind.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PromptDialog extends AlertDialog {

    private PromptDialogButtonListener promptDialogButtonListener;
    private String msg;
    private String positiveBtnStr;
    private String negativeBtnStr;

    @BindView(R.id.tv_msg) TextView tvMsg;
    @BindView(R.id.btn_positive) SimpleButton btnPositive;
    @BindView(R.id.btn_negative) SimpleButton btnNegative;

    /**
     * Hides the negative button. btnNegative stays null until onCreate binds it, so calling this
     * before the dialog is shown throws NullPointerException.
     */
    public void setVisibilityNegative() {
        btnNegative.setVisibility(View.GONE);
    }

    /**
     * An empty or null label leaves the layout's default text, because onCreate applies only
     * non-empty values.
     */
    public PromptDialog setPositiveBtnStr(String positiveBtnStr) {
        this.positiveBtnStr = positiveBtnStr;
        return this;
    }
    public PromptDialog setNegativeBtnStr(String negativeBtnStr) {
        this.negativeBtnStr = negativeBtnStr;
        return this;
    }

    public PromptDialog setPromptDialogButtonListener(PromptDialogButtonListener promptDialogButtonListener) {
        this.promptDialogButtonListener = promptDialogButtonListener;
        return this;
    }

    public PromptDialog(@NonNull Context context, String msg, boolean cancelable, PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Leaves the listener null. Taps then only dismiss, unless setPromptDialogButtonListener
     * supplies a listener.
     */
    public PromptDialog(@NonNull Context context, String msg, boolean cancelable) {
        super(context, R.style.dialog);
        this.msg = msg;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.dialog_prompt_layout);
        ButterKnife.bind(this);
        tvMsg.setText(msg);
        if(!TextUtils.isEmpty(positiveBtnStr)) {
            btnPositive.setText(positiveBtnStr);
        }
        if(!TextUtils.isEmpty(negativeBtnStr)) {
            btnNegative.setText(negativeBtnStr);
        }
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onClick(View view) {
        // Positive reports 1 and negative reports -1. In either case the dialog is dismissed after
        // the switch, with or without a listener.
        switch(view.getId()) {
            case R.id.btn_positive:
                if(promptDialogButtonListener != null) {
                    promptDialogButtonListener.onResult(1);
                }
                break;
            case R.id.btn_negative:
                if(promptDialogButtonListener != null) {
                    promptDialogButtonListener.onResult(-1);
                }
                break;

        }
        dismiss();
    }

    public interface PromptDialogButtonListener {
        void onResult(int button);
    }
}
