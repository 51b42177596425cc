/*
 * Connects a LocationLibActivity to the views of its layout: each annotated field is looked up by
 * id in the source view, and the back and add buttons are wired to the activity's onClick.
 * findRequiredView throws when an id is absent, and the description string names the field or
 * method that needed it. unbind clears the fields and click listeners and can run once only.
 */
package com.selvovik.co.module.ac.client.documentlib;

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

public class LocationLibActivity_ViewBinding<T extends LocationLibActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btnTopbarLeftView;

  private View btnLibLocationAddView;

  @UiThread
  public LocationLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button, title and list views are bound as fields only, with no click handling.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_lib_Location_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_Location_no_data, "field 'mTvNoData'", TextView.class);
    // The add button has no field, only a click handler, so just its view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_lib_Location_add, "method 'onClick'");
    btnLibLocationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of failing later on the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;

    // Clearing the listeners stops these views from holding a reference to the activity through
    // the click handlers.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnLibLocationAddView.setOnClickListener(null);
    btnLibLocationAddView = null;

    this.target = null;
  }
}
