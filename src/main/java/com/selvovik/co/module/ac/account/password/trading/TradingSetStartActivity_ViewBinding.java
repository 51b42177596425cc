/*
 * Binds TradingSetStartActivity's eight view fields and sends clicks from five views (back, forgot
 * link, eye icon, set entry, confirm) to the activity's single onClick, and reverses all of it in
 * unbind. Views that are both fields and click sources are found once and then cast, so the field
 * and the listener share one lookup. The set entry and the confirm button only get listeners. Each
 * clickable view is kept in its own field so that unbind can remove its listener. Unbind clears
 * the activity's fields, then the listeners, then the target, and throws if called again.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TradingSetStartActivity_ViewBinding<T extends TradingSetStartActivity> implements Unbinder {
	protected T target;
	
	private View topbarLeftView;
	private View tvForgotView;
	private View loginPasswordEyeView;
	private View tvSetView;
	private View confirmView;
	
	@UiThread
	public TradingSetStartActivity_ViewBinding(final T target, View source) {
		this.target = target;
		
		View view;
		target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.trading_layout, "field 'mLinearLayout'", LinearLayout.class);
		// The find-then-cast pair means a missing id fails in findRequiredView and a wrong view
		// type fails in castView, each naming the field in its message.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
		target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
		topbarLeftView = view;
		// Every listener here is a DebouncingOnClickListener, which suppresses rapid repeated
		// clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
		target.mTvForgotPassword = Utils.castView(view, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword'", TextView.class);
		tvForgotView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_trading_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
		target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_trading_password_login_password, "field 'mEditLoginPassword'", EditText.class);
		// The eye icon is both a field, whose image onClick swaps, and a click source that drives
		// the show/hide toggle.
		view = Utils.findRequiredView(source, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
		target.mIvLoginPasssword = Utils.castView(view, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
		loginPasswordEyeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// No field for the set entry; its id alone selects the branch in onClick that either
		// reveals the login field or opens the input screen.
		view = Utils.findRequiredView(source, R.id.tv_trading_password_set, "method 'onClick'");
		tvSetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// Confirm clicks lead to the login-password verification request, so debouncing here keeps
		// a double tap from sending two requests.
		view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind dereferencing view fields that were already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.mLinearLayout = null;
		target.mBtnLeft = null;
		target.mBtnRight = null;
		target.mTvTitle = null;
		target.mTvForgotPassword = null;
		target.mRlLoginPassword = null;
		target.mEditLoginPassword = null;
		target.mIvLoginPasssword = null;
		
		// Listeners are removed before the view fields are cleared, because the fields are needed
		// to reach the views.
		topbarLeftView.setOnClickListener(null);
		topbarLeftView = null;
		tvForgotView.setOnClickListener(null);
		tvForgotView = null;
		loginPasswordEyeView.setOnClickListener(null);
		loginPasswordEyeView = null;
		tvSetView.setOnClickListener(null);
		tvSetView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
		
		// A null target marks the bindings as cleared for the guard above.
		this.target = null;
	}
}
