/*
 * Connects LocationLibSubDialog's annotated fields to views found in the source view and sends
 * clicks on the next button and the cancel icon to the dialog's onClick. unbind undoes this: it
 * nulls the fields, detaches both click listeners and drops the target. A second call to unbind
 * throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LocationLibSubDialog_ViewBinding<T extends LocationLibSubDialog> implements Unbinder {

	protected T target;

	/**
	 * The two clickable views are kept so that unbind can remove their listeners.
	 */
	private View view2131296471;

	private View view2131297249;

	@UiThread
	public LocationLibSubDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so a layout change fails at bind time.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_sub_title,"field 'mTvTitle'" ,TextView.class);
		target.mEditLongitude = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_longitude,"field 'mEditLongitude'" , EditText.class);
		target.mEditLatitude = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_latitude,"field 'mEditLatitude'" , EditText.class);
		target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_address,"field 'mEditAddress'" , EditText.class);
		target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_remark,"field 'mEditRemark'" , EditText.class);

		view = Utils.findRequiredView(source, R.id.btn_location_lib_sub_next, "field 'btnNext' and method 'onClick'");
		target.btnNext = Utils.castView(view,R.id.btn_location_lib_sub_next, "field 'btnNext'", SimpleButton.class);
		view2131296471 = view;
		// ButterKnife's debouncing listener ignores repeated clicks in quick succession before
		// calling the dialog's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		// The cancel icon has no field on the dialog; only its click is bound.
		view = Utils.findRequiredView(source, R.id.iv_location_lib_sub_cancel, "method 'onClick'");
		view2131297249 = view;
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
		// Clearing target at the end makes this check reject any later unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mEditLongitude = null;
		target.mEditLatitude = null;
		target.mEditAddress = null;
		target.mEditRemark = null;
		target.btnNext = null;

		view2131296471.setOnClickListener(null);
		view2131297249.setOnClickListener(null);
		view2131296471 = null;
		view2131297249 = null;

		this.target = null;
	}
}
