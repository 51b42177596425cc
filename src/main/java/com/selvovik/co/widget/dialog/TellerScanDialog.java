/*
 * Shows a centered dialog with three parts: a QR code built from a given string, the amount
 * followed by its currency, and a complete button. The constructor keeps the activity, the texts
 * and the callback, and sizes the window. onCreate binds the views, then renders the QR code into
 * the image view and writes the amount line. A click on the button only passes on to the
 * OnTransferComplete callback, which leaves closing the dialog to its owner.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.qr.CodeCreator;
import com.selvovik.co.utils.ToastUtil;

public class TellerScanDialog extends Dialog implements View.OnClickListener {
    private TextView mTvComplete;
    private TextView mTvAmount;
    private BaseActivity context;
    private OnTransferComplete onTransferComplete;
    private String mAmount;
    private String mQrCodeString;
    private String mCurrency;
    private ImageView mIvQr;

    private Bitmap bitmapImage;
    private Bitmap userHeadBitmap;
    private String userIconStr;

    public TellerScanDialog(@NonNull BaseActivity context,String qrContentStr,
                            String amount, String currency,
                            OnTransferComplete onTransferComplete) {
        super(context, R.style.style_parent_dialog);
        setWindowAttributes();
        this.context = context;
        mAmount = amount;
        mQrCodeString = qrContentStr;
        mCurrency = currency;
        this.onTransferComplete = onTransferComplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_teller);
        mTvComplete = findViewById(R.id.tv_transfer_complete);
        mIvQr = findViewById(R.id.iv_tranfer_to_success_qr_code);
        mTvAmount = findViewById(R.id.tv_transfer_success_content);
        mTvComplete.setOnClickListener(this);
        // Must run after mIvQr is looked up, since createQrCode writes the bitmap into that view.
        createQrCode();
        // Amount and currency are joined by two spaces, so 100 and USD give "100  USD". Unlike
        // SubmitSuccessDialog, there is no empty check, and the currency comes after the amount.
        mTvAmount.setText(mAmount +"  "+ mCurrency);
    }

    private void createQrCode() {
        // An empty or null content string leaves the image view untouched and shows no message.
        // Only a failed encode, which returns a null bitmap, shows the toast through the hosting
        // activity.
        if(!TextUtils.isEmpty(mQrCodeString)){
            bitmapImage = CodeCreator.createQRCode(mQrCodeString,userHeadBitmap);
            if(bitmapImage!=null) {
                mIvQr.setImageBitmap(bitmapImage);
            }else{
                ToastUtil.messageToast(context,"The qr code failed");
            }
        }
    }

    @Override
    public void onClick(View v) {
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
