/*
 * Fills the two summary-row text views of a TotalViewHolder from its inflated row and later sets
 * them to null. The constructor must run first, and unbind may run only once.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouListAdapter$TotalViewHolder_ViewBinding<T extends MemberMouListAdapter.TotalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberMouListAdapter$TotalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTotalLocation = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_total_location, "field 'tvTotalLocation'", TextView.class);
    target.tvTotalPawn = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_total_pawn, "field 'tvTotalPawn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalLocation = null;
    target.tvTotalPawn = null;

    this.target = null;
  }
}
