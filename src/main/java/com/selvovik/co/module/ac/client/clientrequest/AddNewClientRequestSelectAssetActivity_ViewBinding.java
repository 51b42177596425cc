/*
 * Wires an AddNewClientRequestSelectAssetActivity's views and click handlers from its inflated
 * layout, and tears them down again. The constructor stores the title text, asset list and refresh
 * layout in the target's fields. It also routes the top-bar left button and the next button to
 * target.onViewClicked. unbind clears those fields and listeners, and it can be called only once
 * per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddNewClientRequestSelectAssetActivity_ViewBinding<T extends AddNewClientRequestSelectAssetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the top-bar left button so unbind can detach its listener.
   */
  private View view2131296556;

  /**
   * Holds the next button for the same reason.
   */
  private View view2131296492;

  @UiThread
  public AddNewClientRequestSelectAssetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.rvAssetSelectList = Utils.findRequiredViewAsType(source, R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_asset_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    // Both buttons forward to the same target.onViewClicked, which tells them apart by the view it
    // is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296492 = view;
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
    // The first unbind nulls target at its end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.rvAssetSelectList = null;
    target.refreshLayout = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;

    // Clearing target last lets the check above reject a repeated unbind.
    this.target = null;
  }
}
