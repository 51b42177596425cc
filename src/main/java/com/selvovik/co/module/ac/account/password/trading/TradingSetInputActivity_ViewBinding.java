/*
 * Connects TradingSetInputActivity's annotated fields and its click handler to views found under
 * the given source view, and undoes that in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. It routes clicks on the back and confirm buttons to the
 * activity's single onClick through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can detach their listeners. After one unbind, the target is released and a
 * second call throws.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.VerificationCodeInput;

public class TradingSetInputActivity_ViewBinding<T extends TradingSetInputActivity> implements Unbinder {
	protected T target;
	
	private View topbarLeftView;
	private View confirmView;
	
	@UiThread
	public TradingSetInputActivity_ViewBinding(final T target, View source) {
		this.target = target;
		
		target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_trading_set_input, "field 'mLinearLayout'", LinearLayout.class);
		View view;
		// One lookup serves both the field and the click wiring; the description string names them
		// in the error raised when the id is missing.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
		target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
		topbarLeftView = view;
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on confirm
		// does not reach onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
		target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditLoginPassword'", EditText.class);
		target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", VerificationCodeInput.class);
		target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", VerificationCodeInput.class);
		// The confirm button has no field in the activity; only its listener is bound, and the
		// view is kept here for unbind.
		view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind touching views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.mLinearLayout = null;
		target.mBtnLeft = null;
		target.mBtnRight = null;
		target.mTvTitle = null;
		target.mEditLoginPassword = null;
		target.mEditNewPassword = null;
		target.mEditConfirmPassword = null;
		
		// Removing the listeners drops the views' references to the target, so the activity is no
		// longer held through its buttons.
		topbarLeftView.setOnClickListener(null);
		topbarLeftView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
		
		// Clearing the target is what makes the guard above fire on any later call.
		this.target = null;
	}
}
