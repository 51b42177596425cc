/*
 * Wires the fourteen text views of an advance tracking list row into the row holder and clears
 * them on request. ButterKnife.bind in ItemViewHolder's constructor finds this binder by the
 * holder's class name and calls the constructor with the row's root view. Each lookup searches the
 * source view for one layout ID and casts the result to TextView; unbind reverses this and may run
 * only once.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AdvanceTrackingListAdapter$ItemViewHolder_ViewBinding<T extends AdvanceTrackingListAdapter.ItemViewHolder> implements Unbinder {
  /**
   * The holder being filled; kept so unbind can clear its fields, then set to null to mark the
   * binding as released.
   */
  protected T target;

  @UiThread
  public AdvanceTrackingListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every field is required: a row layout lacking one of these IDs, or holding a non-TextView
    // under it, makes construction fail with an error naming the field in the quoted description,
    // so the layout and the holder must change together.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_branch, "field 'tvBranch'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientRequest = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_client_request, "field 'tvClientRequest'", TextView.class);
    target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_loan_type, "field 'tvLoanType'", TextView.class);
    target.tvRepayContracts = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_repay_contracts, "field 'tvRepayContracts'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_amount, "field 'tvAmount'", TextView.class);
    target.tvDisbDate = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_disb_date, "field 'tvDisbDate'", TextView.class);
    target.tvLastTrxDate = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_last_trx_date, "field 'tvLastTrxDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_remark, "field 'tvRemark'", TextView.class);
    target.tvQuickState = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_quick_state, "field 'tvQuickState'", TextView.class);
    target.tvPendingStep = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_pending_step, "field 'tvPendingStep'", TextView.class);
    target.tvPendingDays = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_pending_days, "field 'tvPendingDays'", TextView.class);
    target.tvCo = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_co, "field 'tvCo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractSn = null;
    target.tvBranch = null;
    target.tvClientName = null;
    target.tvClientRequest = null;
    target.tvLoanType = null;
    target.tvRepayContracts = null;
    target.tvAmount = null;
    target.tvDisbDate = null;
    target.tvLastTrxDate = null;
    target.tvRemark = null;
    target.tvQuickState = null;
    target.tvPendingStep = null;
    target.tvPendingDays = null;
    target.tvCo = null;

    // Clearing target last is what arms the check above for any later call.
    this.target = null;
  }
}
