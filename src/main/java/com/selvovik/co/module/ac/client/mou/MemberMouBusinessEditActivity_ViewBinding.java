/*
 * Binds MemberMouBusinessEditActivity's views: the constructor fills its eight annotated fields
 * from the layout and sends clicks on the back and submit buttons to onViewClicked, and unbind
 * clears the fields, then the listeners, then the target. It matches the @BindView and @OnClick
 * ids declared on the activity, so an id changed there must also match here.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class MemberMouBusinessEditActivity_ViewBinding<T extends MemberMouBusinessEditActivity>
				implements Unbinder {

	protected T target;

	private View btnTopbarLeftView;

	private View btnSubmitView;

	@UiThread
	public MemberMouBusinessEditActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The back button is both a bound field and a click target, so one lookup is cast for the
		// field and also kept in btnTopbarLeftView for unbind.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
		target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left,
						"field 'btnTopbarLeft'", ImageButton.class);
		btnTopbarLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTopbarTitle = Utils.findRequiredViewAsType(source,
						R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
		target.tvTopbarRight = Utils.findRequiredViewAsType(source,
						R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
		// The four edit fields are required; a layout missing any of them makes the constructor
		// throw.
		target.etBusinessName = Utils.findRequiredViewAsType(source,
						R.id.et_business_name, "field 'etBusinessName'", EditText.class);
		target.etTerms = Utils.findRequiredViewAsType(source,
						R.id.et_terms, "field 'etTerms'", EditText.class);
		target.etIncome = Utils.findRequiredViewAsType(source,
						R.id.et_income, "field 'etIncome'", EditText.class);
		target.etExpense = Utils.findRequiredViewAsType(source,
						R.id.et_expense, "field 'etExpense'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit,
						"field 'btnSubmit'", SimpleButton.class);
		btnSubmitView = view;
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
		// target is null only after an earlier unbind, so a second call throws rather than
		// touching cleared views.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.btnTopbarLeft = null;
		target.tvTopbarTitle = null;
		target.tvTopbarRight = null;
		target.etBusinessName = null;
		target.etTerms = null;
		target.etIncome = null;
		target.etExpense = null;
		target.btnSubmit = null;

		// Detaching the listeners drops their captured reference to the activity.
		btnTopbarLeftView.setOnClickListener(null);
		btnTopbarLeftView = null;
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;

		this.target = null;
	}

}
