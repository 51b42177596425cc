/*
 * Binds ClientRequestAssetsEditActivity's title and list fields and routes clicks on the back and
 * submit buttons to its onViewClicked. Both buttons are kept in private fields so unbind can
 * detach their listeners. Every lookup throws if its id is missing from source, and unbind can run
 * only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsEditActivity_ViewBinding<T extends ClientRequestAssetsEditActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View btnSubmitView;

  @UiThread
  public ClientRequestAssetsEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvAssetSelectList = Utils.findRequiredViewAsType(source, R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class);
    View view;
    // The buttons have no field on the activity, so only these private references hold them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // A null target means the bindings were already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvAssetSelectList = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
