/*
 * Shows a full-screen progress dialog on a transparent background, with a message line and a
 * numeric progress bar. The constructor stores the message and a back-key flag and sizes the
 * window. onCreate inflates the layout and shows the stored message, and setMsg and setProgress
 * then update the views.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;

public class UploadProgressDialog extends Dialog {

    private boolean mCancelable = false;

    private String mDialogMsg;

    private TextView mTextMsg;
    private NumberProgressBar mNumberProgressBar;

    public UploadProgressDialog(Context context, String msg, boolean cancelable) {
        super(context, R.style.style_progress_dialog);

        mDialogMsg = msg;
        mCancelable = cancelable;

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_progress_layout);
        mTextMsg = findViewById(R.id.tv_update_progress);
        mTextMsg.setText(mDialogMsg);
        mNumberProgressBar = findViewById(R.id.pb_upload_progress);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the back press, so a non-cancelable dialog stays open. Other
            // keys, and any key on a cancelable dialog, go on to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && !mCancelable) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setMsg(String msg) {
        // Before onCreate the view is null and the new text is dropped. mDialogMsg is not updated,
        // so the constructor's message still appears once the dialog is shown.
        if (mTextMsg != null)
            mTextMsg.setText(msg);
    }

    public void setProgress(int progress) {
        // The bar is assigned only in onCreate, so this must be called after the dialog has been
        // created.
        mNumberProgressBar.setProgress(progress);
    }
}
