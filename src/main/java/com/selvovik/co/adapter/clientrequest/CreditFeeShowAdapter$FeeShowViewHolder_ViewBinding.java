/*
 * Binds the ten title and value views of a fee summary row onto a
 * CreditFeeShowAdapter.FeeShowViewHolder and clears them again. Each view is looked up by id in
 * the source view. A missing id or a wrong view type makes the lookup throw, and the quoted field
 * name appears in the message. unbind nulls every field and then the target, so a binding can be
 * released only once.
 */
package com.selvovik.co.adapter.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CreditFeeShowAdapter$FeeShowViewHolder_ViewBinding<T extends CreditFeeShowAdapter.FeeShowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CreditFeeShowAdapter$FeeShowViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Views come in title and value pairs, one pair per fee: loan, admin, interest, operation
        // and annual.
        target.tvLoanFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_loan_fee_title, "field 'tvLoanFeeTitle'", TextView.class);
        target.tvLoanFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_loan_fee_value, "field 'tvLoanFeeValue'", TextView.class);
        target.tvAdminFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_admin_fee_title, "field 'tvAdminFeeTitle'", TextView.class);
        target.tvAdminFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_admin_fee_value, "field 'tvAdminFeeValue'", TextView.class);
        target.tvInterestFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_interest_fee_title, "field 'tvInterestFeeTitle'", TextView.class);
        target.tvInterestFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_interest_fee_value, "field 'tvInterestFeeValue'", TextView.class);
        target.tvOperationFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_operation_fee_title, "field 'tvOperationFeeTitle'", TextView.class);
        target.tvOperationFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_operation_fee_value, "field 'tvOperationFeeValue'", TextView.class);
        target.tvAnnualFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_annual_fee_title, "field 'tvAnnualFeeTitle'", TextView.class);
        target.tvAnnualFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_annual_fee_value, "field 'tvAnnualFeeValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and throwing here stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLoanFeeTitle = null;
        target.tvLoanFeeValue = null;
        target.tvAdminFeeTitle = null;
        target.tvAdminFeeValue = null;
        target.tvInterestFeeTitle = null;
        target.tvInterestFeeValue = null;
        target.tvOperationFeeTitle = null;
        target.tvOperationFeeValue = null;
        target.tvAnnualFeeTitle = null;
        target.tvAnnualFeeValue = null;

        // Clearing the holder last leaves this object with no view or holder references.
        this.target = null;
    }
}
