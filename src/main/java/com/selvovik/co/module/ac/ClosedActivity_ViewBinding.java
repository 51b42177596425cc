/*
 * Butter Knife binding that copies the closed-screen message text and icon into the activity, with
 * no click handlers. unbind nulls both fields and throws if it is called a second time.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClosedActivity_ViewBinding<T extends ClosedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClosedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAppClosed = Utils.findRequiredViewAsType(source, R.id.tv_app_closed, "field 'mTvAppClosed'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_app_close, "field 'mIvClose'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAppClosed = null;
    target.mIvClose = null;

    this.target = null;
  }
}
