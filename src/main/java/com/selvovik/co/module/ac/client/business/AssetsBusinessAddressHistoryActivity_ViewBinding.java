/*
 * Binds the address-history activity's title, right button, main-location text, recycler and
 * refresh layout to its fields. It also attaches debouncing listeners that send clicks on three
 * views to target.onClick. The left button and the edit-main-location button are bound only for
 * their clicks and get no field on the target. Every lookup is required, so a missing id fails at
 * construction. unbind reverses all of this once, and a second call throws.
 */
package com.selvovik.co.module.ac.client.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsBusinessAddressHistoryActivity_ViewBinding<T extends AssetsBusinessAddressHistoryActivity>
		implements Unbinder {
	protected T target;

	/**
	 * These three references exist only so that unbind can detach the listeners. They are nulled
	 * afterwards.
	 */
	private View btnRightView;
	private View btnLeftView;
	private View btnEditMainLocationView;

	@UiThread
	public AssetsBusinessAddressHistoryActivity_ViewBinding(
			final T target, View source) {
		this.target = target;

		target.mTvTitle =
				Utils.findRequiredViewAsType(source, R.id.tv_topbar_title,
						"field 'mTvTitle'", TextView.class);
		// The view is fetched untyped and then cast, so one reference serves both the mBtnRight
		// field and the listener.
		View view = Utils.findRequiredView(source, R.id.btn_topbar_right,
				"field 'mBtnRight' and method 'onClick'");
		target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
		btnRightView = view;
		// The debouncing listener suppresses rapid repeat clicks. All three listeners reach the
		// same onClick, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.mMainLocation =
				Utils.findRequiredViewAsType(source,
						R.id.tv_asset_business_address_history_location,
						"field 'mMainLocation'", TextView.class);
		target.mRecyclerView =
				Utils.findRequiredViewAsType(source,
						R.id.rv_asset_business_address_history,
						"field 'mRecyclerView'", RecyclerView.class);
		target.refreshLayout =
				Utils.findRequiredViewAsType(source,
						R.id.refresh_asset_business_address_history,
						"field 'refreshLayout'", SmartRefreshLayout.class);
		// Only a listener is attached here, which is why the description names just the method.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left,
				"method 'onClick'");
		btnLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source,
				R.id.btn_asset_business_address_history_edit_main_location, "method 'onClick'");
		btnEditMainLocationView = view;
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
		// Stops a second unbind before it reaches the null listener references below.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mBtnRight = null;
		target.mMainLocation = null;
		target.mRecyclerView = null;
		target.refreshLayout = null;

		// Uses this class's saved references, since mBtnRight on the target is already null at
		// this point.
		this.btnRightView.setOnClickListener(null);
		this.btnRightView = null;

		this.btnLeftView.setOnClickListener(null);
		this.btnLeftView = null;

		this.btnEditMainLocationView.setOnClickListener(null);
		this.btnEditMainLocationView = null;

		// Cleared last, which marks the binding as used.
		this.target = null;
	}
}
