/*
 * Connects InterestFeeChargeListActivity to its inflated layout. The constructor looks up the
 * recycler view and the title into the activity's fields, and routes clicks on the back button and
 * the add-fee row to onViewClicked; unbind undoes all of it. The two clickable views are kept in
 * fields of this class because the activity has no field for them, and unbind needs them to remove
 * the listeners.
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class InterestFeeChargeListActivity_ViewBinding<T extends InterestFeeChargeListActivity>
				implements Unbinder {

	protected T target;

	private View btnTopbarLeftView;

	private View rlAddFeeView;

	@UiThread
	public InterestFeeChargeListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.rvInterestCharge = Utils.findRequiredViewAsType(source,
						R.id.rv_interest_charge, "field 'rvInterestCharge'", RecyclerView.class);
		target.tvTopbarTitle = Utils.findRequiredViewAsType(source,
						R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
		View view;
		// findRequiredView throws if the id is absent from the layout, so a renamed id fails when
		// binding rather than on the first click.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
		btnTopbarLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_add_fee, "method 'onViewClicked'");
		rlAddFeeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call fails this check, because the last step below clears target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.rvInterestCharge = null;
		target.tvTopbarTitle = null;

		btnTopbarLeftView.setOnClickListener(null);
		btnTopbarLeftView = null;
		rlAddFeeView.setOnClickListener(null);
		rlAddFeeView = null;

		this.target = null;
	}

}
