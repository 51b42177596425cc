/*
 * Lets the user add a member with a name, a phone number and a country code picked through a
 * CountryDialog. Confirm checks both text fields, strips "+" from the code, passes all three
 * values to the listener, resets the inputs and leaves the dialog open. The cancel icon only
 * dismisses. Tapping the code opens a reused CountryDialog, and the chosen name becomes the code
 * text.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class AddLibDialog extends Dialog {
    @BindView(R.id.tv_add_lib_title)
    TextView
                              mTvTitle;
    @BindView(R.id.edit_add_lib_name)
    EditText                 mEditName;
    @BindView(R.id.tv_add_lib_phone_code)
    TextView
                             mTvPhoneCode;
    @BindView(R.id.edit_add_lib_phone_num)
    EditText                 mEditPhoneNum;
    @BindView(R.id.btn_add_lib_confirm)
    SimpleButton mBtnConfirm;
    /**
     * Must be set before confirm is pressed, because confirm calls it directly.
     */
    private DialogButtonListeners mDialogButtonListeners;
    /**
     * Created on the first code tap and reused by later taps.
     */
    private CountryDialog         mCountryDialog;
    private Context                mContext;

    public void setDialogButtonListeners(DialogButtonListeners mDialogButtonListeners) {
        this.mDialogButtonListeners = mDialogButtonListeners;
    }

    /**
     * Always closes with the back button, but never by touching outside.
     */
    public AddLibDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_lib_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_add_lib_cancel, R.id.btn_add_lib_confirm, R.id.tv_add_lib_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_lib_cancel:
                dismiss();
                break;
            case R.id.btn_add_lib_confirm:
                // Name and phone number are both required after trimming; the country code is not
                // checked.
                if (TextUtils.isEmpty(memberName()) || TextUtils.isEmpty(memberPhoneNum())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.please_enter_content));
                    return;
                }
                // Removes every "+" from the trimmed code; for example, "+855" becomes "855".
                String countryCode = mTvPhoneCode.getText().toString().trim().replace("+", "");
                mDialogButtonListeners.onConfirmListeners(memberName(), countryCode, memberPhoneNum());
                // Clears both fields and puts the code text back to "+855" so the next entry
                // starts from the same state.
                mEditName.setText("");
                mEditPhoneNum.setText("");
                mTvPhoneCode.setText("+855");
                break;
            case R.id.tv_add_lib_phone_code:
                selecterPhoneCode();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the listener again on each call so the picked value is written into this dialog's code
     * view. The dialog is shown each time.
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(mContext);
        }
        mCountryDialog.setButtonListener(new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String name) {
                mTvPhoneCode.setText(name);
            }
        });
        mCountryDialog.show();

    }

    /**
     * Trimmed on every call, so the check and the value passed to the listener agree.
     */
    private String memberName() {
        return mEditName.getText().toString().trim();
    }

    private String memberPhoneNum() {
        return mEditPhoneNum.getText().toString().trim();
    }

    public interface DialogButtonListeners {

        /**
         * countryCode arrives without any "+".
         */
        void onConfirmListeners(String memberName, String countryCode, String memberPhoneNum);
    }
}
