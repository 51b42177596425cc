/*
 * Shows a message with a progress style, blocking the back key unless built as cancelable. The
 * message is applied in onCreate and can be replaced afterwards with setMsg.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvovik.co.R;

public class ProgressDialog extends Dialog {

    private TextView mTextMsg;
    private String mDialogMsg;
    private boolean mCancelable = false;

    /**
     * This form is never cancelable, by back key or by an outside touch.
     */
    public ProgressDialog(Context context, String msg) {
        super(context, R.style.style_progress_dialog);
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        this.mDialogMsg = msg;
    }

    /**
     * This form does not call setCancelable. Only onKeyDown reads mCancelable, so outside touches
     * follow the dialog defaults.
     */
    public ProgressDialog(Context context, String msg, boolean cancelable) {
        super(context, R.style.style_progress_dialog);
        this.mDialogMsg = msg;
        this.mCancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_layout);

        mTextMsg = findViewById(R.id.tv_message);
        mTextMsg.setText(mDialogMsg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Consuming the back key-down prevents the default cancel when the dialog is not
                // cancelable.
                if (!mCancelable){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setMsg(String msg) {
        // Before onCreate the view is null and the call is ignored, so only the constructor
        // message appears on first show.
        if (mTextMsg != null){
            mTextMsg.setText(msg);
        }
    }
}
