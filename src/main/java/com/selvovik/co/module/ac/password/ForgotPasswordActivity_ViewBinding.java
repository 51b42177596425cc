/*
 * Connects ForgotPasswordActivity's five view fields to the views under a root and sends clicks
 * from the back button, the area-code text and the get-code button to the activity's onClick. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind then
 * clears the activity's fields and this object's reference to the activity, and may be called only
 * once.
 */
package com.selvovik.co.module.ac.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View mBtnLeftView;

  private View mTvPhoneCodeView;

  private View mBtnGetCodeView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id and castView fails on a wrong view type; the message
    // strings name the field and method involved.
    target.mBtnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'"), R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    mBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right top-bar button and the confirm button are bound as fields only, with no click
    // listener attached.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhoneCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_forgot_password_phone_code, "field 'mTvPhoneCode' and method 'onClick'"), R.id.tv_forgot_password_phone_code, "field 'mTvPhoneCode'", TextView.class);
    mTvPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forgot_password_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    // The get-code button has no field in the activity; it is looked up only to attach the click
    // listener, and mBtnGetCodeView holds it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sign_up1_get_code, "method 'onClick'");
    mBtnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mBtnConfirm = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity after unbind.
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mTvPhoneCodeView.setOnClickListener(null);
    mTvPhoneCodeView = null;
    mBtnGetCodeView.setOnClickListener(null);
    mBtnGetCodeView = null;

    this.target = null;
  }
}
