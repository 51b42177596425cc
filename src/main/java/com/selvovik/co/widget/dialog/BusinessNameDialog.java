/*
 * Asks for a business name in a dialog with a text field, a next button and a cancel icon, and
 * reports the outcome through BusinessDialogButtonListener. The builder-style setters return the
 * dialog, so they can be chained before show. onCreate inflates the layout and binds the views
 * with ButterKnife, and only after that do the field-based helpers work. When a listener is set,
 * next passes result code 1 and the trimmed name and leaves the dialog open. Cancel passes -1 with
 * an empty string, clears the field and dismisses.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class BusinessNameDialog extends Dialog {
    private BusinessDialogButtonListener businessDialogButtonListener;
    private String name;
    private String cancelBtnStr;
    private String nextBtnStr;

    public void setEditName(EditText mEditName) {
        this.mEditName = mEditName;
    }

    public EditText getEditName() {
        return mEditName;
    }

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before the dialog is created.
     */
    @BindView(R.id.edit_business_name)
    EditText mEditName;
    @BindView(R.id.btn_business_next)
    SimpleButton btnNext;

    private BaseActivity mContext;
    public BusinessNameDialog(@NonNull BaseActivity context, boolean cancelable){
        super(context, R.style.dialog);
        mContext = context;
        // The back key cancels the dialog when cancelable is set, but taps outside it do not.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public BusinessNameDialog setNameStr(String name) {
        this.name = name;
        return this;
    }

    public BusinessNameDialog setCancelBtnStr(String cancelBtnStr) {
        this.cancelBtnStr = cancelBtnStr;
        return this;
    }

    public BusinessNameDialog setNextBtnStr(String nextBtnStr) {
        this.nextBtnStr = nextBtnStr;
        return this;
    }

    public BusinessNameDialog setBusinessDialogButtonListener(BusinessDialogButtonListener businessDialogButtonListener) {
        this.businessDialogButtonListener = businessDialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_business_name_layout);
        ButterKnife.bind(this);
        setEditName(mEditName);
        // A null or empty nextBtnStr keeps the button text from the layout.
        if(!TextUtils.isEmpty(nextBtnStr)){
            btnNext.setText(nextBtnStr);
        }
    }


    @OnClick({R.id.iv_business_cancel, R.id.btn_business_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_business_next:
                // Whitespace-only input counts as empty because businessName trims it. A toast is
                // shown and no result is sent.
                if (TextUtils.isEmpty(businessName())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }
                if (businessDialogButtonListener != null) {
                    businessDialogButtonListener.onResult(1, businessName());
                    // The keyboard is closed through the host activity's window, not the dialog's.
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                }
                break;

            case R.id.iv_business_cancel:
                if (businessDialogButtonListener != null) {
                    businessDialogButtonListener.onResult(-1, "");
                    mEditName.setText("");
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Reads the field on each call, so it must run after binding.
     */
    private String businessName(){
        return mEditName.getText().toString().trim();
    }

    public interface BusinessDialogButtonListener{
        void onResult(int resultCode, String content);
    }

}
