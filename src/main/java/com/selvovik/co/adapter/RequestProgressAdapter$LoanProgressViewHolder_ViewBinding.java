/*
 * Wires a LoanProgressViewHolder to its row: the constructor finds the icon, connector line and
 * text views under the source view and stores them in the holder's fields, and unbind clears those
 * fields again. Construction must come first, and unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestProgressAdapter$LoanProgressViewHolder_ViewBinding<T extends RequestProgressAdapter.LoanProgressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RequestProgressAdapter$LoanProgressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source, so a
    // layout missing any of the three ids cannot be bound.
    target.ivProgressIcon = Utils.findRequiredViewAsType(source, R.id.iv_loan_progress_icon, "field 'ivProgressIcon'", ImageView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_loan_progress_line, "field 'viewProgress'");
    target.tvProgressContent = Utils.findRequiredViewAsType(source, R.id.tv_loan_progress_content, "field 'tvProgressContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProgressIcon = null;
    target.viewProgress = null;
    target.tvProgressContent = null;

    this.target = null;
  }
}
