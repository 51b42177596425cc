/*
 * Binds the title and value views of a service fee row onto a
 * CreditServiceFeeAdapter.ServiceFeeViewHolder by id, and unbind clears both fields and the
 * target.
 */
package com.selvovik.co.adapter.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CreditServiceFeeAdapter$ServiceFeeViewHolder_ViewBinding<T extends CreditServiceFeeAdapter.ServiceFeeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CreditServiceFeeAdapter$ServiceFeeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing from the source view or does not belong to a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_service_fee_item_title, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_service_fee_item_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvValue = null;

        this.target = null;
    }
}
