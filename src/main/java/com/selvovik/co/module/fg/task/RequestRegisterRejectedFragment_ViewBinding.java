/*
 * Finds RequestRegisterRejectedFragment's RecyclerView and empty-state TextView by id in the root
 * view and stores them in its fields. unbind releases both fields and the target.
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

public class RequestRegisterRejectedFragment_ViewBinding<T extends RequestRegisterRejectedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequestRegisterRejectedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, using
    // the quoted field name in the message.
    target.mRvRejected = Utils.findRequiredViewAsType(source, R.id.rv_request_register, "field 'mRvRejected'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_request_register_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvRejected = null;
    target.mTvNoData = null;

    this.target = null;
  }
}
