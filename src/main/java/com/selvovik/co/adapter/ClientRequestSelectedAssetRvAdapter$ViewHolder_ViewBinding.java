/*
 * Connects a ClientRequestSelectedAssetRvAdapter.ViewHolder to one row. The name and serial text
 * views are stored on the holder. The row container and the remove text both get click listeners
 * that call the holder's onViewClicked. unbind clears the fields, detaches both listeners and can
 * run only once.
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

public class ClientRequestSelectedAssetRvAdapter$ViewHolder_ViewBinding<T extends ClientRequestSelectedAssetRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View view2131297666;

  private View view2131299244;

  @UiThread
  public ClientRequestSelectedAssetRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_selected_asset_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_selected_asset_sn, "field 'tvAssetsSn'", TextView.class);
    // The row container has no field on the holder, so it is kept only in view2131297666, where
    // unbind can reach it to remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_selected_asset_root, "method 'onViewClicked'");
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_asset_remove, "method 'onViewClicked'");
    view2131299244 = view;
    // Debouncing drops a click that comes before the previous one has been handled, so a quick
    // double tap on remove fires once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAssetsName = null;
    target.tvAssetsSn = null;

    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131299244.setOnClickListener(null);
    view2131299244 = null;

    this.target = null;
  }
}
