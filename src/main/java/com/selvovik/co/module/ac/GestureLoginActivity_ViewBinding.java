/*
 * Butter Knife binding that copies the gesture login screen's layout, top-bar buttons, title,
 * footer and hint views into the activity, and sends clicks on the forgot-gesture button to
 * onClick. The gesture lock view group is not bound here. unbind nulls each field, clears the
 * listener and refuses to run a second time.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the forgot-gesture button so unbind can detach its listener.
   */
  private View view2131755226;

  @UiThread
  public GestureLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.login_gesture_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_login_system, "field 'mTvSystem'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvHint'", TextView.class);
    // The button only gets a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.btn_login_gesture_forgot, "method 'onClick'");
    view2131755226 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so password login is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvSystem = null;
    target.mTvHint = null;

    view2131755226.setOnClickListener(null);
    view2131755226 = null;

    this.target = null;
  }
}
