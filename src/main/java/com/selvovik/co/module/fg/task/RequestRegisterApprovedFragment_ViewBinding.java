/*
 * Connects RequestRegisterApprovedFragment's list field and empty-state field to views found by id
 * under the given root view. unbind nulls both fields again so the fragment stops holding those
 * views.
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

public class RequestRegisterApprovedFragment_ViewBinding<T extends RequestRegisterApprovedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequestRegisterApprovedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mRvApproved = Utils.findRequiredViewAsType(source, R.id.rv_request_register, "field 'mRvApproved'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_request_register_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvApproved = null;
    target.mTvNoData = null;

    this.target = null;
  }
}
