/*
 * Binds RequestRegisterNewFragment's list and empty-state fields to views found by id in the root
 * view. unbind sets them back to null so the fragment no longer references those views.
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

public class RequestRegisterNewFragment_ViewBinding<T extends RequestRegisterNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RequestRegisterNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout lacks this id or the view has the wrong type, findRequiredViewAsType throws,
    // naming the quoted field.
    target.mRvNew = Utils.findRequiredViewAsType(source, R.id.rv_request_register, "field 'mRvNew'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_request_register_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvNew = null;
    target.mTvNoData = null;

    this.target = null;
  }
}
