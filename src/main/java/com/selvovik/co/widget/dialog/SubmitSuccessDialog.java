/*
 * Shows a centered, wrap-content confirmation dialog with a hint line, an optional
 * currency-prefixed amount and a complete button. The constructor stores the texts and the
 * callback and sizes the window. onCreate inflates the layout and fills the views from those
 * stored values. A click on the button is passed on to the OnTransferComplete callback.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.utils.AppUtil;

public class SubmitSuccessDialog extends Dialog implements View.OnClickListener {
    private TextView mTvComplete;
    private TextView mTvSuccesHint;
    private TextView mTvAmount;
    private OnTransferComplete onTransferComplete;
    private String successHint;
    private String mAmount;
    private String mCurrency;


    public SubmitSuccessDialog(@NonNull Context context, String successHint,
                               String amount, String currency,
                               OnTransferComplete onTransferComplete) {
        // The window exists once the Dialog constructor returns, so setWindowAttributes can run
        // before the fields are stored; the window ends up centered, transparent and sized to its
        // content.
        super(context, R.style.style_parent_dialog);
        setWindowAttributes();
        mAmount = amount;
        this.successHint = successHint;
        mCurrency = currency;
        this.onTransferComplete = onTransferComplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_success);
        mTvComplete = findViewById(R.id.tv_transfer_complete);
        mTvSuccesHint = findViewById(R.id.tv_transfer_success);
        mTvAmount = findViewById(R.id.tv_transfer_success_amount);
        // With an empty or null amount, the amount view keeps whatever text the layout gives it.
        // Otherwise the currency comes first, followed directly by the formatted amount with no
        // separator.
        if (!TextUtils.isEmpty(mAmount) && !"".equals(mAmount)){
            mTvAmount.setText(mCurrency+ AppUtil.formatAmountString(mAmount));
        }
        mTvSuccesHint.setText(successHint);
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing here dismisses the dialog, so the owner of the callback must close it. With a
        // null callback the button does nothing.
        if (onTransferComplete != null) {
            onTransferComplete.onTransferComplete();
        }
    }

    private void setWindowAttributes() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnTransferComplete {
        void onTransferComplete();
    }
}
