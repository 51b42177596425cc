/*
 * Binds the fields of a contract-list row holder to the views found by id in an inflated row, and
 * clears them again later. The constructor fills each field from the source view. unbind nulls the
 * same fields and then its own target reference, so the holder stops holding views and a second
 * unbind call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CustomContractListRvAdapter$ViewHolder_ViewBinding<T extends CustomContractListRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomContractListRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the given class, and the quoted text names the field in that message.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_disburse_amount, "field 'tvDisburseAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCreditClassification = Utils.findRequiredViewAsType(source, R.id.tv_credit_classification, "field 'tvCreditClassification'", TextView.class);
    target.tvCreditStatus = Utils.findRequiredViewAsType(source, R.id.tv_credit_status, "field 'tvCreditStatus'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_disburse_date, "field 'tvDisburseDate'", TextView.class);
    // deliver is looked up without a type, so any View subclass in the layout is accepted.
    target.deliver = Utils.findRequiredView(source, R.id.deliver, "field 'deliver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.tvContractSn = null;
    target.tvDisplayName = null;
    target.tvDisburseAmount = null;
    target.tvBalance = null;
    target.tvCreditClassification = null;
    target.tvCreditStatus = null;
    target.tvDisburseDate = null;
    target.deliver = null;

    // Clearing target last is what arms the already-cleared check above for any later call.
    this.target = null;
  }
}
