/*
 * Binds the selected-asset row: the holder gets its name and serial-number text views. Two click
 * sources, the row root and the remove label, both call the same onViewClicked, which tells them
 * apart by view id. Neither clickable view is stored on the holder, so this binding keeps them for
 * unbind to detach. After unbind the holder's text fields are null, and a second unbind throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetSelectPageAdapter$SelectedAssetViewHolder_ViewBinding<T extends AssetSelectPageAdapter.SelectedAssetViewHolder> implements Unbinder {
  protected T target;

  private View llSelectedAssetRootView;

  private View tvSelectedAssetRemoveView;

  @UiThread
  public AssetSelectPageAdapter$SelectedAssetViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_selected_asset_name, "field 'tvName'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_selected_asset_sn, "field 'tvSn'", TextView.class);
    View view;
    // Each listener passes on the clicked view, and that is how onViewClicked chooses between
    // opening and removing the asset.
    view = Utils.findRequiredView(source, R.id.ll_selected_asset_root, "method 'onViewClicked'");
    llSelectedAssetRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_asset_remove, "method 'onViewClicked'");
    tvSelectedAssetRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvSn = null;

    llSelectedAssetRootView.setOnClickListener(null);
    llSelectedAssetRootView = null;
    tvSelectedAssetRemoveView.setOnClickListener(null);
    tvSelectedAssetRemoveView = null;

    this.target = null;
  }
}
