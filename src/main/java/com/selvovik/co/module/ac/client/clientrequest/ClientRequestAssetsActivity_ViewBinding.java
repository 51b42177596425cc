/*
 * Binds the top bar, asset list and empty-state text of ClientRequestAssetsActivity to its fields
 * and sends clicks on three top-bar views to its onViewClicked method. The constructor finds each
 * view by id under the root view and installs debounced listeners. It keeps the clicked views so
 * that unbind can detach them. unbind clears the fields, the listeners and the target, and throws
 * if it is called again.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsActivity_ViewBinding<T extends ClientRequestAssetsActivity> implements Unbinder {
  protected T target;

  private View topbarRightView;

  private View topbarRightButtonView;

  private View topbarLeftView;

  @UiThread
  public ClientRequestAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // tv_topbar_right is looked up once and used for both the field and the listener;
    // onViewClicked then chooses its branch from the view id.
    View view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    topbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    topbarRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups fail if the layout lacks the id or the view has another type; the quoted
    // text names the field in that error.
    target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_assets_list_no_data, "field 'tvNoData'", TextView.class);
    // The left button is bound only for clicks, and onViewClicked finishes the activity when it is
    // tapped.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    topbarLeftView = view;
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

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.btnTopbarRight = null;
    target.rvAssetsList = null;
    target.tvNoData = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    topbarRightButtonView.setOnClickListener(null);
    topbarRightButtonView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
