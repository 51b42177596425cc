/*
 * Binds the thirteen view fields of a falling-due row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor fills every field, and each lookup must
 * find a view of the stated class. unbind nulls the same fields and then the target reference, so
 * the holder no longer keeps views and a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FallingDueAdapter$ViewHolder_ViewBinding<T extends FallingDueAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FallingDueAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and names the
    // field in the quoted text of that error.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_item_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_item_branch_code, "field 'tvBranchCode'", TextView.class);
    // The ids from here on start with v_, but the lookup checks the real view class, so each must
    // still be a TextView in item_falling_due.
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_credit_score, "field 'tvCreditScore'", TextView.class);
    target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_due_date, "field 'tvDueDate'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_client_name, "field 'tvClientName'", TextView.class);
    target.tvTotalInstallmentAmount = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_total_installment_amount, "field 'tvTotalInstallmentAmount'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_currency, "field 'tvCurrency'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_period, "field 'tvPeriod'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_co_name, "field 'tvCoName'", TextView.class);
    target.tvLastRepaymentBehavior = Utils.findRequiredViewAsType(source, R.id.v_falling_due_item_last_repayment_behavior, "field 'tvLastRepaymentBehavior'", TextView.class);
    // The ll_falling_duw_item_layout id is spelled this way in the layout, and this container
    // receives the row's click handler.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_falling_duw_item_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that the bindings were already cleared, so repeated unbinding is
    // reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractSn = null;
    target.tvBranchCode = null;
    target.tvCreditScore = null;
    target.tvSettlementBalance = null;
    target.tvDueDate = null;
    target.tvClientName = null;
    target.tvTotalInstallmentAmount = null;
    target.tvCurrency = null;
    target.tvPeriod = null;
    target.tvPhoneNumber = null;
    target.tvCoName = null;
    target.tvLastRepaymentBehavior = null;
    target.llLayout = null;

    // Clearing the reference last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
