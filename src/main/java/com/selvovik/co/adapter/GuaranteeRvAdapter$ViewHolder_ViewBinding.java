/*
 * Connects GuaranteeRvAdapter.ViewHolder's fields to views in a guarantee row, including a
 * CircleImageView for the headshot. The constructor finds each required view by id and expected
 * class, and unbind() later sets every field back to null. The bind-then-unbind order is enforced:
 * unbind() throws if it runs twice.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class GuaranteeRvAdapter$ViewHolder_ViewBinding<T extends GuaranteeRvAdapter.ViewHolder> implements Unbinder {
  /**
   * Held until unbind() and set to null there; that null is what a second unbind() detects.
   */
  protected T target;

  @UiThread
  public GuaranteeRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view class makes this lookup throw, naming the quoted field in the
    // message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_guarantee_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_phone_item, "field 'mTvPhone'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relation_item, "field 'mTvRelation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_item, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice; the holder's fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRelation = null;
    target.mTvTime = null;

    // Releasing the holder reference lets it and its views be collected.
    this.target = null;
  }
}
