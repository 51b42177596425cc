/*
 * Connects the views of one guarantee selection row to the holder's fields, and later disconnects
 * them. The constructor looks up each view by its resource id inside the row and casts it to the
 * field's type. unbind clears every field and the stored target, so it can succeed only once for
 * each binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class GuaranteeSelectRvAdapter$ViewHolder_ViewBinding<T extends GuaranteeSelectRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuaranteeSelectRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is of another type, the Utils
    // helper throws, and the quoted field description appears in the message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_guarantee_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_phone_item, "field 'mTvPhone'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relation_item, "field 'mTvRelation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_item, "field 'mTvTime'", TextView.class);
    target.mIsSelected = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_select_cb, "field 'mIsSelected'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so a double unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRelation = null;
    target.mTvTime = null;
    target.mIsSelected = null;

    this.target = null;
  }
}
