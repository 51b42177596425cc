/*
 * Wires the eight TextViews of an evaluation-history row into the holder's fields, and later
 * clears them. The constructor looks up each view by id in the row view and casts it to TextView.
 * ButterKnife's required lookup throws if an id is missing or has the wrong type. unbind nulls
 * every field and then the target, so a binding can be cleared only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsEvaluateHistoryAdapter$ViewHolder_ViewBinding<T extends AssetsEvaluateHistoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AssetsEvaluateHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a layout lacking this id reports which holder
        // field could not be bound.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_time, "field 'mTvTime'", TextView.class);
        target.mTvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_owner_price, "field 'mTvOwnerPrice'", TextView.class);
        target.mTvOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_online_sale_price, "field 'mTvOnlineSalePrice'", TextView.class);
        target.mTvMaxAllowPawn = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_max_allow_pawn, "field 'mTvMaxAllowPawn'", TextView.class);
        target.mTvEvalution = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_evluate, "field 'mTvEvalution'", TextView.class);
        target.mTvForceSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_force_sale_price, "field 'mTvForceSalePrice'", TextView.class);
        target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_market_price, "field 'mTvMarketPrice'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_assets_evalute_history_item_remark, "field 'mTvRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the check and the clearing below all act on the same
        // reference.
        T target = this.target;
        // A second unbind finds target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTime = null;
        target.mTvOwnerPrice = null;
        target.mTvOnlineSalePrice = null;
        target.mTvMaxAllowPawn = null;
        target.mTvEvalution = null;
        target.mTvForceSalePrice = null;
        target.mTvMarketPrice = null;
        target.mTvRemark = null;

        // Clearing the target last is what lets the null check above detect repeated calls.
        this.target = null;
    }
}
