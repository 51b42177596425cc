/*
 * Collects a business name and an income in a dialog and reports them to a BusinessDialogListener.
 * Next checks that both trimmed fields are filled, reports success and leaves the dialog open.
 * Cancel reports failure with empty strings, clears both fields and dismisses. Without a listener
 * set, neither button reports anything and cancel does not dismiss.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

public class AddBusinessDialog extends Dialog {

    private BaseActivity           mContext;
    @BindView(R.id.rl_add_business_dialog)
    RelativeLayout rlAddBusinessDialog;
    @BindView(R.id.et_add_business_name)
    EditText mEtName;
    @BindView(R.id.et_add_business_income)
    EditText mEtIncome;
    /**
     * Receives the outcome of each button press; see setBusinessDialogListener.
     */
    private BusinessDialogListener businessDialogListener;

    public void setBusinessDialogListener(BusinessDialogListener businessDialogListener) {
        this.businessDialogListener = businessDialogListener;
    }

    /**
     * Uses the app's dialog style. The back button follows cancelable, but touching outside never
     * closes the dialog.
     */
    public AddBusinessDialog(@NonNull BaseActivity context, boolean cancelable) {
        super(context, R.style.dialog);
        this.mContext = context;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_business_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_add_business_cancel, R.id.btn_add_business_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_business_next:
                // Both fields must be non-empty after trimming. For example, a name of "  " trims
                // to "" and shows the toast instead of reporting.
                if (TextUtils.isEmpty(businessName()) || TextUtils.isEmpty(businessIncome())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }
                // The success path does not dismiss the dialog, so closing it is left to the
                // caller.
                if (businessDialogListener != null) {
                    AppUtil.closeKeyboard(mContext, rlAddBusinessDialog);
                    businessDialogListener.onAddBusinessListener(true, businessName(), businessIncome());
                }
                break;
            case R.id.iv_add_business_cancel:
                // Clears both fields after reporting so that the dialog starts empty if it is
                // shown again.
                if (businessDialogListener != null) {
                    AppUtil.closeKeyboard(mContext, rlAddBusinessDialog);
                    businessDialogListener.onAddBusinessListener(false, "", "");
                    mEtName.setText("");
                    mEtIncome.setText("");
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-read and trimmed on every call, so the validation and the listener always see the current
     * text.
     */
    private String businessName() {
        return mEtName.getText().toString().trim();
    }

    private String businessIncome() {
        return mEtIncome.getText().toString().trim();
    }

    /**
     * Success carries the name and income; cancel carries two empty strings.
     */
    public interface BusinessDialogListener {

        void onAddBusinessListener(boolean isSuccess, String name, String income);
    }

}
