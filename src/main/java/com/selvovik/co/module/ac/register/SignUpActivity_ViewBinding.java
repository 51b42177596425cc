/*
 * Ties SignUpActivity's top-bar views and its four step indicator images to their ids under
 * source, and routes taps on the top-bar left button to the activity's onClick through a
 * debouncing listener. unbind clears those fields, removes that one listener and drops the target,
 * so it may be called only once.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  /**
   * The left button is kept only so unbind can remove its listener.
   */
  private View view2131296556;

  /**
   * Runs on the main thread; any missing id or wrong view type throws IllegalStateException at
   * this point.
   */
  @UiThread
  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvSignUp1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_1, "field 'mIvSignUp1'", ImageView.class);
    target.mIvSignUp2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_2, "field 'mIvSignUp2'", ImageView.class);
    target.mIvSignUp3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_3, "field 'mIvSignUp3'", ImageView.class);
    target.mIvSignUp4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_4, "field 'mIvSignUp4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvSignUp1 = null;
    target.mIvSignUp2 = null;
    target.mIvSignUp3 = null;
    target.mIvSignUp4 = null;

    // Removing the listener matters because it captures the activity through target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
