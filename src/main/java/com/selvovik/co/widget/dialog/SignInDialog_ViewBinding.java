/*
 * Binds the time and location text views of a SignInDialog and routes taps on the confirm view to
 * its onClick. unbind clears the view fields and detaches the click listener, and may be called
 * only once.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInDialog_ViewBinding<T extends SignInDialog> implements Unbinder {
  protected T target;

  private View view2131296540;

  @UiThread
  public SignInDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in_confirm, "method 'onClick'");
    // Kept in a field so unbind can remove the click listener from this view.
    view2131296540 = view;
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
    // After a first unbind, target is null, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvLocation = null;

    view2131296540.setOnClickListener(null);
    view2131296540 = null;

    this.target = null;
  }
}
