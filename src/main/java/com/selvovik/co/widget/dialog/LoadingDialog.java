/*
 * Shows a loading dialog with one message line in the loading_dialog style. The first constructor
 * takes the message from the dialog_loading string, the second from its argument, and cancelable
 * controls both back-key and outside-touch cancelling.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.selvovik.co.R;

public class LoadingDialog extends Dialog {

    private Context context;
    private String message;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.loading_dialog);
        this.context = context;
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        message = context.getString(R.string.dialog_loading);
    }

    public LoadingDialog(Context context, String msg, boolean cancelable) {
        super(context, R.style.loading_dialog);
        this.context = context;
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        message = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_loading);
        TextView loadingMessage = findViewById(R.id.tv_message);
        loadingMessage.setText(message);
    }
}
