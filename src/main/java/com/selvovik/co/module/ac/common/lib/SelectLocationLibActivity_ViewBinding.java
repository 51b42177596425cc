/*
 * Connects SelectLocationLibActivity's view fields to the views under a root and sends back-button
 * clicks to the activity's onClick; unbind reverses this and may be called only once.
 */
package com.selvovik.co.module.ac.common.lib;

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

public class SelectLocationLibActivity_ViewBinding<T extends SelectLocationLibActivity> implements Unbinder {
  protected T target;

  private View mBtnLeftView;

  @UiThread
  public SelectLocationLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is found once, stored in the activity field and also kept in mBtnLeftView,
    // so unbind can later detach its listener.
    target.mBtnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'"), R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    mBtnLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_lib_Location_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_Location_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mTvTitle = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;

    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;

    this.target = null;
  }
}
