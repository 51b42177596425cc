/*
 * Looks up RequestRegisterCheckingFragment's list view and empty-state view by their
 * checking-specific ids and assigns them to the fragment's fields. unbind clears both fields and
 * the stored target.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestRegisterCheckingFragment_ViewBinding<T extends RequestRegisterCheckingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequestRegisterCheckingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the layout lacks
    // this id or the view is not a RecyclerView.
    target.mRvChecking = Utils.findRequiredViewAsType(source, R.id.rv_request_register_checking, "field 'mRvChecking'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_request_register_checking_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvChecking = null;
    target.mTvNoData = null;

    this.target = null;
  }
}
