/*
 * Connects each view field of the contract-list ViewHolder to a child view of an inflated item,
 * and later releases those references. The constructor looks up every id under the given source
 * view with Utils.findRequiredViewAsType and stores the result in the matching field of the
 * target. unbind sets the same fields back to null. The binding keeps the target between these two
 * calls, and unbind may run only once per binding.
 */
package com.selvovik.co.adapter.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PortfolioClientContractListRvAdapter$ViewHolder_ViewBinding<T extends PortfolioClientContractListRvAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept after construction so unbind can reach the holder's fields; it becomes null once unbind
   * has run, and that null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public PortfolioClientContractListRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing from the
    // layout or the view is not of the requested class.
    target.tvCustomerAccount = Utils.findRequiredViewAsType(source, R.id.tv_customer_account, "field 'tvCustomerAccount'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLoanCurrencyAccount = Utils.findRequiredViewAsType(source, R.id.tv_loan_currency_account, "field 'tvLoanCurrencyAccount'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    target.tvQueryStatus = Utils.findRequiredViewAsType(source, R.id.tv_query_status, "field 'tvQueryStatus'", TextView.class);
    target.tvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvCbcCurrency = Utils.findRequiredViewAsType(source, R.id.tv_cbc_currency, "field 'tvCbcCurrency'", TextView.class);
    target.tvCbcAmount = Utils.findRequiredViewAsType(source, R.id.tv_cbc_amount, "field 'tvCbcAmount'", TextView.class);
    // Looked up as SimpleButton rather than TextView, so the layout's btn_show_more view must be
    // that widget or the lookup fails.
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'btnShowMore'", SimpleButton.class);
    // The nested repayment RecyclerView; the adapter uses this field in onCreateViewHolder to add
    // its decoration, so it must be bound before the holder is returned.
    target.rvRepaymentList = Utils.findRequiredViewAsType(source, R.id.rv_repayment_list, "field 'rvRepaymentList'", RecyclerView.class);
    target.btnAddResult = Utils.findRequiredViewAsType(source, R.id.btn_add_result, "field 'btnAddResult'", TextView.class);
    target.btnResultDetail = Utils.findRequiredViewAsType(source, R.id.btn_result_detail, "field 'btnResultDetail'", TextView.class);
    target.tvIsMainBorrower = Utils.findRequiredViewAsType(source, R.id.tv_is_main_borrower, "field 'tvIsMainBorrower'", TextView.class);
    target.tvCreditClassification = Utils.findRequiredViewAsType(source, R.id.tv_credit_classification, "field 'tvCreditClassification'", TextView.class);
    // The id tv_evaluation_real_estate is stored in the field tvEvaluationPrice; this pairing must
    // stay in step with the @BindView on that field in the ViewHolder.
    target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_real_estate, "field 'tvEvaluationPrice'", TextView.class);
    target.tvHitDate = Utils.findRequiredViewAsType(source, R.id.tv_hit_date, "field 'tvHitDate'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is cleared here, so a new field bound above also
    // needs a matching line in this list.
    target.tvCustomerAccount = null;
    target.tvClientName = null;
    target.tvPhoneNumber = null;
    target.tvLocation = null;
    target.tvLoanCurrencyAccount = null;
    target.tvCurrency = null;
    target.tvPenalty = null;
    target.tvQueryStatus = null;
    target.tvInstitution = null;
    target.tvProductType = null;
    target.tvCbcCurrency = null;
    target.tvCbcAmount = null;
    target.btnShowMore = null;
    target.rvRepaymentList = null;
    target.btnAddResult = null;
    target.btnResultDetail = null;
    target.tvIsMainBorrower = null;
    target.tvCreditClassification = null;
    target.tvEvaluationPrice = null;
    target.tvHitDate = null;
    target.tvLocationDetail = null;

    // The target reference is dropped last; this both releases the holder and arms the guard for a
    // repeated call.
    this.target = null;
  }
}
