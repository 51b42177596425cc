/*
 * Connects the views of a contract-history list row to the holder's fields for ButterKnife. The
 * constructor looks up each required TextView by id in the row view and stores it on the holder.
 * unbind sets those fields to null and drops the holder, so the binding can be cleared only once.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouContractHistoryAdapter$Holder_ViewBinding<T extends MemberMouContractHistoryAdapter.Holder> implements Unbinder {
	/**
	 * The holder being bound; it is set to null by unbind, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;

	@UiThread
	public MemberMouContractHistoryAdapter$Holder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or is not a TextView,
		// and uses the quoted field name in the message; every lookup here works the same way.
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.tvDateState = Utils.findRequiredViewAsType(source, R.id.tv_date_state, "field 'tvDateState'", TextView.class);
		target.tvPrimaryClient = Utils.findRequiredViewAsType(source, R.id.tv_primary_client, "field 'tvPrimaryClient'", TextView.class);
		target.tvPartnerClient = Utils.findRequiredViewAsType(source, R.id.tv_partner_client, "field 'tvPartnerClient'", TextView.class);
		target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
		target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
		target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
		target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
		target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
		target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
		target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
		target.tvBranchCo = Utils.findRequiredViewAsType(source, R.id.tv_branch_co, "field 'tvBranchCo'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and fails instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvType = null;
		target.tvState = null;
		target.tvDateState = null;
		target.tvPrimaryClient = null;
		target.tvPartnerClient = null;
		target.tvLimit = null;
		target.tvInterest = null;
		target.tvRegisterDate = null;
		target.tvTerm = null;
		target.tvWarehouse = null;
		target.tvStaff = null;
		target.tvRenew = null;
		target.tvBranchCo = null;

		// Clearing the reference releases the holder and arms the guard above.
		this.target = null;
	}
}
