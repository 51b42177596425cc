/*
 * Binds the three views of a credit fee row onto a CreditFeeAdapter.FeeViewHolder and later clears
 * them. The constructor looks up each view by id in the source view. unbind drops those references
 * and the target, so a binding can be released only once.
 */
package com.selvovik.co.adapter.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CreditFeeAdapter$FeeViewHolder_ViewBinding<T extends CreditFeeAdapter.FeeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CreditFeeAdapter$FeeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_title, "field 'tvTitle'", TextView.class);
        target.tvDefaultValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_default_value, "field 'tvDefaultValue'", TextView.class);
        target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_new_value, "field 'tvNewValue'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDefaultValue = null;
        target.tvNewValue = null;

        this.target = null;
    }
}
