/*
 * Connects a LoginActivity to its layout. The constructor fetches each required view from source,
 * fills the activity's @BindView fields, and wires four views to the activity's onClick through
 * DebouncingOnClickListener. unbind undoes this exactly once, nulling the fields and removing the
 * listeners so the views stop referencing the activity.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the forgot-password and
   * change-password views are held only here, not in the target.
   */
  private View viewLogin;

  private View viewOnOffPassword;

  private View viewForgotPassword;

  private View viewChangePwd;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, so source must contain
    // every bound id or construction fails.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SimpleButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_login_error_hint, "field 'mTvErrorHint'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword' and method 'onClick'");
    target.mBtnOnOrOffPassword = Utils.castView(view, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword'", ImageButton.class);
    viewOnOffPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for this id, so viewForgotPassword is the only reference kept
    // to the view.
    view = Utils.findRequiredView(source, R.id.tv_login_forgot_password, "method 'onClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onClick'");
    viewChangePwd = view;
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
    // The first call leaves target null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLogin = null;
    target.mTvErrorHint = null;
    target.mEditCode = null;
    target.mEditPassword = null;
    target.mBtnOnOrOffPassword = null;

    // Listeners are removed before the references are dropped, so no view keeps a listener that
    // captures the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewOnOffPassword.setOnClickListener(null);
    viewOnOffPassword = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;

    this.target = null;
  }
}
