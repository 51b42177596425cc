/*
 * Binds the two recording-limit TextViews of a TCVideoRecordActivity: the constructor looks each
 * one up by id in the source view and stores it in the target's fields. unbind nulls those fields
 * and drops the target.
 */
package com.selvovik.co.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TCVideoRecordActivity_ViewBinding<T extends TCVideoRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TCVideoRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvRecordMin = Utils.findRequiredViewAsType(source, R.id.tv_record_min, "field 'mTvRecordMin'", TextView.class);
    target.mTvRecordMax = Utils.findRequiredViewAsType(source, R.id.tv_record_max, "field 'mTvRecordMax'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRecordMin = null;
    target.mTvRecordMax = null;

    this.target = null;
  }
}
