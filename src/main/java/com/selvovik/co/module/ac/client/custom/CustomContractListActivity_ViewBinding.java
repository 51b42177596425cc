/*
 * Binds CustomContractListActivity's title and list fields to its layout and routes the back
 * button to the no-argument onViewClicked. The title view, the list and the button must all exist
 * in the layout, or binding fails. unbind clears both fields and the listener, and it throws
 * IllegalStateException when called a second time.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class CustomContractListActivity_ViewBinding<T extends CustomContractListActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public CustomContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContractList = Utils.findRequiredViewAsType(source, R.id.rv_contract_list, "field 'rvContractList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    target.rvContractList = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
