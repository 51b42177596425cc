/*
 * Looks up the fifteen row views of a list item by id, assigns each one to the matching ViewHolder
 * field, and sets them all to null on unbind so the holder no longer references its views. The
 * constructor assigns every field before any binding code reads it. After unbind, the holder's
 * fields are null and this binding cannot be reused.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouListAdapter$ViewHolder_ViewBinding<T extends MemberMouListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, and is null afterwards.
   */
  protected T target;

  @UiThread
  public MemberMouListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name goes
    // into the error thrown when the view is missing or has another type, so a layout that lacks
    // any of these ids fails here, at bind time.
    target.ivMouLogo = Utils.findRequiredViewAsType(source, R.id.iv_mou_logo, "field 'ivMouLogo'", ImageView.class);
    target.tvMouTitle = Utils.findRequiredViewAsType(source, R.id.tv_mou_title, "field 'tvMouTitle'", TextView.class);
    target.tvMouGuid = Utils.findRequiredViewAsType(source, R.id.tv_mou_guid, "field 'tvMouGuid'", TextView.class);
    target.tvPrimaryName = Utils.findRequiredViewAsType(source, R.id.tv_primary_name, "field 'tvPrimaryName'", TextView.class);
    target.tvPrimaryPhone = Utils.findRequiredViewAsType(source, R.id.tv_primary_phone, "field 'tvPrimaryPhone'", TextView.class);
    target.tvPrimaryClientDetail = Utils.findRequiredViewAsType(source, R.id.tv_primary_client_detail, "field 'tvPrimaryClientDetail'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBranchCode = Utils.findRequiredViewAsType(source, R.id.tv_branch_code, "field 'tvBranchCode'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvStateMsg = Utils.findRequiredViewAsType(source, R.id.tv_state_msg, "field 'tvStateMsg'", TextView.class);
    target.tvActiveLoanNum = Utils.findRequiredViewAsType(source, R.id.tv_active_loan_num, "field 'tvActiveLoanNum'", TextView.class);
    target.tvLimitOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_limit_outstanding, "field 'tvLimitOutstanding'", TextView.class);
    target.tvLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount, "field 'tvLimitAmount'", TextView.class);
    target.tvLimitBalance = Utils.findRequiredViewAsType(source, R.id.tv_limit_balance, "field 'tvLimitBalance'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMouLogo = null;
    target.tvMouTitle = null;
    target.tvMouGuid = null;
    target.tvPrimaryName = null;
    target.tvPrimaryPhone = null;
    target.tvPrimaryClientDetail = null;
    target.tvUserName = null;
    target.tvBranchCode = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvStateMsg = null;
    target.tvActiveLoanNum = null;
    target.tvLimitOutstanding = null;
    target.tvLimitAmount = null;
    target.tvLimitBalance = null;

    // Clearing the reference releases the holder and also arms the repeated-unbind check above.
    this.target = null;
  }
}
