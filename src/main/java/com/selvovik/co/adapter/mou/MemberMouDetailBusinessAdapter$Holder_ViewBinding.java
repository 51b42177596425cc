/*
 * Connects the seven views of a business row to the business holder's fields for ButterKnife. The
 * constructor fetches each required TextView by id from the row view, and unbind clears them and
 * the holder reference, failing if called twice.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouDetailBusinessAdapter$Holder_ViewBinding<T extends MemberMouDetailBusinessAdapter.Holder> implements Unbinder {
	/**
	 * Set to null by unbind, which marks the binding as cleared.
	 */
	protected T target;

	@UiThread
	public MemberMouDetailBusinessAdapter$Holder_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view that is not a TextView makes this lookup throw, and the quoted
		// field name appears in the message.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_title, "field 'tvTitle'", TextView.class);
		target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_sub, "field 'tvSub'", TextView.class);
		target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_income, "field 'tvIncome'", TextView.class);
		target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_expense, "field 'tvExpense'", TextView.class);
		target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_profit, "field 'tvProfit'", TextView.class);
		target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_edit, "field 'tvEdit'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_biz_delete, "field 'tvDelete'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind after the fields were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;
		target.tvSub = null;
		target.tvIncome = null;
		target.tvExpense = null;
		target.tvProfit = null;
		target.tvEdit = null;
		target.tvDelete = null;

		this.target = null;
	}
}
