/*
 * Connects CustomContractEditActivity's annotated fields and click handler to its layout and
 * undoes that on unbind. The constructor finds the title, the plain RecyclerView list and both
 * update labels by id and casts each to its field type. It routes the back and submit buttons to
 * onViewClicked(View), which tells them apart by id. All of these ids are required, so a layout
 * that lacks one fails at binding. The button views are kept so unbind can detach their listeners.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class CustomContractEditActivity_ViewBinding<T extends CustomContractEditActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View btnSubmitView;

  @UiThread
  public CustomContractEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // keeps a double tap from sending two submits.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvContractInfo = null;
    target.tvUpdateName = null;
    target.tvUpdateDate = null;

    // Removing the listeners drops the buttons' references back to the activity.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
