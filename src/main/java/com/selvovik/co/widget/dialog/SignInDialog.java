/*
 * Shows the current time and a given location for a sign-in and reports a confirm tap through
 * SignInDialogButtonListener. The constructor stores the location. The time is read in onCreate,
 * so it reflects when the dialog is first shown, not when it was constructed. Both lines are
 * prefixed with their string-resource labels.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignInDialog extends AlertDialog {

    private SignInDialogButtonListener signInDialogButtonListener;
    private String location;
    private Context context;

	@BindView(R.id.tv_sign_in_time)TextView tvTime;
    @BindView(R.id.tv_sign_in_location)
    TextView tvLocation;

    public SignInDialog(@NonNull Context context, String location, boolean cancelable, SignInDialogButtonListener signInDialogButtonListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.location = location;
        this.signInDialogButtonListener = signInDialogButtonListener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_signin);
        ButterKnife.bind(this);
		tvTime.setText(context.getString(R.string.sign_in_time) + ": " + getCurrentTime());
        tvLocation.setText(context.getString(R.string.sign_in_location) + ": " + location);
    }

    @OnClick(R.id.btn_sign_in_confirm)
    public void onClick(View view) {
		// The dialog is dismissed before the listener runs, and the listener receives 1. With a
		// null listener, the tap only closes the dialog.
		dismiss();
		int id = view.getId();
		if (id == R.id.btn_sign_in_confirm) {
            if (signInDialogButtonListener != null) {
                signInDialogButtonListener.onResult(1);
            }
        }
    }

	private String getCurrentTime(){
		// Uses the device's default time zone and locale and gives a zero-padded year-month-day
		// string with a 24-hour hour:minute:second time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date     curDate = new Date(System.currentTimeMillis());//获取当前时间
		return formatter.format(curDate);
	}

    public interface SignInDialogButtonListener {
        void onResult(int button);
    }
}
