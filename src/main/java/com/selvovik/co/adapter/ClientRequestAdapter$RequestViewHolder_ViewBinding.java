/*
 * Looks up each view of a loan request row in the row's view tree and assigns it to the matching
 * holder field. The holder then uses those fields for text, visibility and clicks. unbind nulls
 * the same fields and drops the holder, so each binding can be cleared once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestAdapter$RequestViewHolder_ViewBinding<T extends ClientRequestAdapter.RequestViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; null after unbind.
   */
  protected T target;

  @UiThread
  public ClientRequestAdapter$RequestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the source view or the view is not of the stated
    // class, so a layout missing any of these views fails here, not later during binding.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_client_request_all_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.tvLoanProduct = Utils.findRequiredViewAsType(source, R.id.tv_client_request_Loan_product_item, "field 'tvLoanProduct'", TextView.class);
    target.tvQuickTag = Utils.findRequiredViewAsType(source, R.id.tv_client_request_quick_tag, "field 'tvQuickTag'", TextView.class);
    target.tvLoanSnNo = Utils.findRequiredViewAsType(source, R.id.tv_client_request_list_sn_no, "field 'tvLoanSnNo'", TextView.class);
    target.tvLoanCurrency = Utils.findRequiredViewAsType(source, R.id.tv_client_request_currency_item, "field 'tvLoanCurrency'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_amount_item, "field 'tvCredit'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_client_request_terms_item, "field 'tvTerms'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_client_request_state_item, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_client_request_time_item, "field 'tvTime'", TextView.class);
    // The remark container and its two text views are all required, even though binding may hide
    // the container.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_client_request_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_remark_item, "field 'tvRemarkContent'", TextView.class);
    target.tvRemarkMore = Utils.findRequiredViewAsType(source, R.id.tv_client_request_remark_more, "field 'tvRemarkMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field in the same set the constructor filled, so the holder no longer holds the
    // row's views.
    target.mRelativeLayout = null;
    target.tvLoanProduct = null;
    target.tvQuickTag = null;
    target.tvLoanSnNo = null;
    target.tvLoanCurrency = null;
    target.tvCredit = null;
    target.tvTerms = null;
    target.tvState = null;
    target.tvTime = null;
    target.llRemark = null;
    target.tvRemarkContent = null;
    target.tvRemarkMore = null;

    // Cleared last so the check above catches any later call.
    this.target = null;
  }
}
