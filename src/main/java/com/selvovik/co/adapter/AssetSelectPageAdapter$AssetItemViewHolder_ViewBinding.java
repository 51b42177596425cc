/*
 * Binds the asset-row holder's name text, serial-number text and check box to views found in the
 * row. It also sends clicks on the check box and on the row container to the holder's
 * onViewClicked. Every lookup uses a required-view helper, so a layout without one of these ids
 * fails at bind time instead of leaving a null field. unbind clears the holder's fields and both
 * click listeners, so the views stop referencing the holder; it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetSelectPageAdapter$AssetItemViewHolder_ViewBinding<T extends AssetSelectPageAdapter.AssetItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can later detach the listener from this same view.
   */
  private View checkSelectView;

  private View llSelectRequestAssetView;

  @UiThread
  public AssetSelectPageAdapter$AssetItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvName'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_sn, "field 'tvSn'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the cast and the listener apply
    // to the same view object.
    view = Utils.findRequiredView(source, R.id.check_select, "field 'checkSelect' and method 'onViewClicked'");
    target.checkSelect = Utils.castView(view, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    checkSelectView = view;
    // The debouncing listener ignores a second click that comes before the main thread re-enables
    // clicks, so a quick double tap gives a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_request_asset, "method 'onViewClicked'");
    llSelectRequestAssetView = view;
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
    // target is nulled at the end of the first unbind, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvSn = null;
    target.checkSelect = null;

    checkSelectView.setOnClickListener(null);
    checkSelectView = null;
    llSelectRequestAssetView.setOnClickListener(null);
    llSelectRequestAssetView = null;

    this.target = null;
  }
}
