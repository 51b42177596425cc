/*
 * Binds VerCodeDialog's phone, time and code-input views from a source view, failing if any id is
 * missing or has the wrong type. unbind nulls them and the dialog reference, and a second unbind
 * throws IllegalStateException.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.VerificationCodeInput;

public class VerCodeDialog_ViewBinding<T extends VerCodeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VerCodeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_code_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvTime'", TextView.class);
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code_input, "field 'viewCode'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are cleared, the dialog's getTvTime and getViewCode return null.
    target.tvPhone = null;
    target.tvTime = null;
    target.viewCode = null;

    this.target = null;
  }
}
