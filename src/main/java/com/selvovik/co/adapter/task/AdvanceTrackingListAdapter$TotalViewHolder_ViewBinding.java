/*
 * Binds the title and text views of an advance tracking total row to its holder and releases them
 * on unbind. ButterKnife.bind in TotalViewHolder's constructor reaches this constructor; both
 * views must exist in the inflated layout, or construction fails.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AdvanceTrackingListAdapter$TotalViewHolder_ViewBinding<T extends AdvanceTrackingListAdapter.TotalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceTrackingListAdapter$TotalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_advance_tracking_total_text, "field 'tvTotalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalTitle = null;
    target.tvTotalText = null;

    this.target = null;
  }
}
