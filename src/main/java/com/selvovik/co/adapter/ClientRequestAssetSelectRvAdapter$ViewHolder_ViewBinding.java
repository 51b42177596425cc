/*
 * Connects a ClientRequestAssetSelectRvAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up the two text views and the checkbox and stores them on the holder. It also
 * routes clicks on the checkbox and on the row container to the holder's onViewClicked. unbind
 * undoes each step and may run only once.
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

public class ClientRequestAssetSelectRvAdapter$ViewHolder_ViewBinding<T extends ClientRequestAssetSelectRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View view2131297665;

  private View view2131296655;

  @UiThread
  public ClientRequestAssetSelectRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message.
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_sn, "field 'tvAssetsSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_select, "field 'checkSelect' and method 'onViewClicked'");
    target.checkSelect = Utils.castView(view, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    view2131296655 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_request_asset, "method 'onViewClicked'");
    view2131297665 = view;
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
    target.checkSelect = null;

    // Listeners are removed before the references are dropped, so the row views no longer hold the
    // anonymous listeners that capture target.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;

    this.target = null;
  }
}
