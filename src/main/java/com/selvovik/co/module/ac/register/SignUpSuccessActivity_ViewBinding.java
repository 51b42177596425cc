/*
 * Assigns SignUpSuccessActivity's two top-bar buttons and its title from a source view, with no
 * click handling. unbind clears those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignUpSuccessActivity_ViewBinding<T extends SignUpSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignUpSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that are already cleared, which makes unbind usable only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
