/*
 * Binds GesttureSetStartActivity's annotated fields to views found under the source view and
 * routes clicks on five views to its onClick. The constructor looks up each required view by id
 * and casts it to the field's type. It also keeps every clickable view in a field of its own, so
 * unbind can detach the listeners later. unbind clears the activity's view fields, removes the
 * listeners, then drops target, so a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GesttureSetStartActivity_ViewBinding<T extends GesttureSetStartActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields exist only so unbind can remove the listeners it attached.
   */
  private View view2131296556;

  private View view2131298815;

  private View view2131297233;

  private View view2131298817;

  private View view2131296520;

  @UiThread
  public GesttureSetStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception when the id is absent from the layout or has another type.
    // The quoted text names the field in that message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.genture_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // The DebouncingOnClickListener wrapper drops clicks that come in quick succession before it
    // re-enables itself, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight and mTvTitle are bound but get no listener; only the activity's code touches them.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = Utils.castView(view, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword'", TextView.class);
    view2131298815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_gesture_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_gesture_password_login_password, "field 'mEditLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
    target.mIvLoginPasssword = Utils.castView(view, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_gesture_password_set and the confirm button have no field in the activity, so each only
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_set, "method 'onClick'");
    view2131298817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
    view2131296520 = view;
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
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvForgotPassword = null;
    target.mRlLoginPassword = null;
    target.mEditLoginPassword = null;
    target.mIvLoginPasssword = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131298815.setOnClickListener(null);
    view2131298815 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131298817.setOnClickListener(null);
    view2131298817 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
