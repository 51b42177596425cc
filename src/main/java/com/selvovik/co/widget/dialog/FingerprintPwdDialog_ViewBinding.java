/*
 * Binds the fingerprint dialog's message text, image and confirm button from a root view and
 * routes that button's clicks to the dialog's onClick. unbind clears those fields, detaches the
 * click listener and throws if it is called a second time.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class FingerprintPwdDialog_ViewBinding<T extends FingerprintPwdDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view after the target's field has
   * been nulled.
   */
  private View btnConfirmView;

  @UiThread
  public FingerprintPwdDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_pwd_msg, "field 'tvMsg'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_pwd, "field 'ivImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_fingerprint_pwd_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_fingerprint_pwd_confirm, "field 'btnConfirm'", SimpleButton.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enabling post
    // from the previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.ivImage = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
