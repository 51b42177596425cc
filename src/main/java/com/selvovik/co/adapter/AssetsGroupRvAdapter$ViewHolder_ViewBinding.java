/*
 * Binds the group-type label and the nested asset list of an asset-group row into its holder. It
 * also routes clicks on the group title to the holder's onViewClicked. unbind clears both fields,
 * removes the click listener and drops the target. A second unbind throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsGroupRvAdapter$ViewHolder_ViewBinding<T extends AssetsGroupRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener this binding installed.
     */
    private View llGroupTitleView;

    @UiThread
    public AssetsGroupRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvAssetGroupType = Utils.findRequiredViewAsType(source, R.id.tv_asset_group_type, "field 'tvAssetGroupType'", TextView.class);
        target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_group_title, "method 'onViewClicked'");
        llGroupTitleView = view;
        // DebouncingOnClickListener ignores a click that arrives straight after another before
        // forwarding it to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAssetGroupType = null;
        target.rvAssetsList = null;

        // The listener holds the holder through target, so removing it ends that reference from
        // the view.
        llGroupTitleView.setOnClickListener(null);
        llGroupTitleView = null;

        this.target = null;
    }
}
