/*
 * Looks up the three views of a history row inside the row's view and stores them in the holder's
 * fields. unbind clears those fields again, so it only works after the constructor has run, and
 * only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryAdapter$ViewHolder_ViewBinding<T extends PersonalFileHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalFileHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source view or the view has another
    // class, so a mismatched layout fails here, not later during binding.
    target.mTvCreditTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_history_item_credit_time, "field 'mTvCreditTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_history_item_state, "field 'mTvState'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_personal_file_history_item_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCreditTime = null;
    target.mTvState = null;
    target.mRvImage = null;

    this.target = null;
  }
}
