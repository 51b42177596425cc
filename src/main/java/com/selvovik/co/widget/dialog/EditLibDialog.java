/*
 * Edits a contact's name, phone number and country code and passes the trimmed entries to a
 * DialogButtonListeners on confirm. The code is stored with a leading "+" for display and sent
 * back without it; tapping the code label opens a CountryDialog whose result replaces the label
 * text. Stored values are written to the views in onStart each time the dialog is shown, so
 * calling init before show changes what appears, and the reset done after confirm is overwritten
 * on the next show.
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

public class EditLibDialog extends Dialog {


    @BindView(R.id.tv_edit_lib_phone_code)
    TextView tvEditLibPhoneCode;
    @BindView(R.id.edit_lib_phone_num)
    EditText editLibPhoneNum;
    @BindView(R.id.edit_lib_name)
    EditText editLibName;
    private CountryDialog mCountryDialog;
    private DialogButtonListeners mDialogButtonListeners;
    private String name;
    private String phone;
    private String countryCode;
    private Context mContext;

    public void setDialogButtonListeners(DialogButtonListeners mDialogButtonListeners) {
        this.mDialogButtonListeners = mDialogButtonListeners;
    }

    /**
     * Stores values only; the views are filled in onStart. For example countryCode "86" is kept as
     * "+86".
     */
    public void init(String name, String phone, String countryCode)
    {
        this.name = name;
        this.phone = phone;
        this.countryCode = "+"+countryCode;
    }

    public EditLibDialog(@NonNull Context context, String name, String phone, String countryCode) {
        super(context, R.style.dialog);
        mContext = context;
        // The back key cancels, but touches outside the dialog do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        init(name,phone,countryCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_lib_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        editLibName.setText(name);
        editLibPhoneNum.setText(phone);
        tvEditLibPhoneCode.setText(countryCode);
    }

    @OnClick({R.id.tv_edit_lib_phone_code, R.id.iv_add_lib_cancel, R.id.btn_add_lib_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_lib_cancel:
                dismiss();
                break;
            case R.id.btn_add_lib_confirm:
                // Both name and phone must be non-blank after trimming; otherwise a toast is shown
                // and the dialog stays open.
                if (TextUtils.isEmpty(memberName()) || TextUtils.isEmpty(memberPhoneNum())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.please_enter_content));
                } else {
                    // Strips the "+" added for display, e.g. "+86" becomes "86";
                    // mDialogButtonListeners must be set before this point.
                    String code = tvEditLibPhoneCode.getText().toString().trim().replace("+","");
                    mDialogButtonListeners.onConfirmListeners(memberName(), code, memberPhoneNum());
                    // Clears the inputs and resets the code label to a fixed default while the
                    // dialog stays open; the stored name, phone and countryCode fields keep their
                    // old values.
                    editLibName.setText("");
                    editLibPhoneNum.setText("");
                    tvEditLibPhoneCode.setText("+855");
                }
                break;
            case R.id.tv_edit_lib_phone_code:
                selecterPhoneCode();
                break;
        }
    }

    /**
     * CountryDialog is created once and reused; its listener is set on every tap and writes the
     * chosen text straight into the label, which confirm later strips of "+".
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(mContext);
        }
        mCountryDialog.setButtonListener(new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String name) {
                tvEditLibPhoneCode.setText(name);

            }
        });
        mCountryDialog.show();
    }

    /**
     * Both getters trim, so whitespace-only input counts as empty in the confirm check.
     */
    private String memberName() {
        return editLibName.getText().toString().trim();
    }

    private String memberPhoneNum() {
        return editLibPhoneNum.getText().toString().trim();
    }

    public interface DialogButtonListeners {//声明接口
        void onConfirmListeners(String name, String countryCode, String number);
    }

}
