/*
 * Binds the three TextView fields of a PromotionRvAdapter.ViewHolder to their layout ids when the
 * holder calls ButterKnife.bind, and nulls them on unbind. Each lookup throws if the id is missing
 * or the view is not a TextView.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PromotionRvAdapter$ViewHolder_ViewBinding<T extends PromotionRvAdapter.ViewHolder> implements Unbinder {

    /**
     * Set to null by unbind, so a second call throws instead of clearing twice.
     */
    protected T target;

    @UiThread
    public PromotionRvAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.tvClientName = Utils.findRequiredViewAsType(view, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.tvClientPhone = Utils.findRequiredViewAsType(view, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(view, R.id.tv_promotion_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClientName = null;
        target.tvClientPhone = null;
        target.tvDetail = null;

        this.target = null;
    }
}
