/*
 * Binds ResetLoginPasswordActivity's annotated fields to views found under the source view and
 * sends clicks on five views to its onClick. Each required view is looked up by id and cast to its
 * field's type. Every clickable view is also kept in a field of its own, so unbind can detach its
 * listener later. unbind nulls the activity's view fields, removes the listeners, then clears
 * target, so a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ResetLoginPasswordActivity_ViewBinding<T extends ResetLoginPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296556;

  private View view2131297260;

  private View view2131297257;

  private View view2131297205;

  private View view2131296520;

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container is bound without a listener. A missing id or wrong type here throws, with the
    // quoted field name in the message.
    target.mRlResetLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_reset_login_password, "field 'mRlResetLoginPassword'", RelativeLayout.class);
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
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // Each password EditText is bound with no listener. Its eye icon right after it gets both a
    // field and a click listener.
    target.mEditOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'mIvOldPassword' and method 'onClick'");
    target.mIvOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'mIvOldPassword'", ImageView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'mIvNewPassword' and method 'onClick'");
    target.mIvNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'mIvNewPassword'", ImageView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "field 'mIvConfirmPassword' and method 'onClick'");
    target.mIvConfirmPassword = Utils.castView(view, R.id.iv_confirm_password, "field 'mIvConfirmPassword'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field in the activity, so only a listener is attached and kept for
    // unbind.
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
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlResetLoginPassword = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOldPassword = null;
    target.mIvOldPassword = null;
    target.mEditNewPassword = null;
    target.mIvNewPassword = null;
    target.mEditConfirmPassword = null;
    target.mIvConfirmPassword = null;

    // Listeners are cleared before the references are dropped, so the views stop reaching the
    // activity through the anonymous listeners.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
