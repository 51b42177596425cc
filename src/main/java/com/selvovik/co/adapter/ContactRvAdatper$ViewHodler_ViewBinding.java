/*
 * Binds the view fields of a contact row holder to views looked up by id in the row layout, and
 * clears them again. The constructor keeps the holder as target and fills each field with
 * Utils.findRequiredViewAsType. A missing id or a view of the wrong class therefore fails at bind
 * time, with a message naming the field. unbind nulls each field and then target, so a second call
 * finds target null and throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ContactRvAdatper$ViewHodler_ViewBinding<T extends ContactRvAdatper.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public ContactRvAdatper$ViewHodler_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhone'", TextView.class);
    target.mTvOverDays = Utils.findRequiredViewAsType(source, R.id.tv_over_days, "field 'mTvOverDays'", TextView.class);
    target.mTvStartdate = Utils.findRequiredViewAsType(source, R.id.tv_contact_start_date, "field 'mTvStartdate'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLayoutPhone'", LinearLayout.class);
    // The divider is looked up with findRequiredView because its field is a plain View and needs
    // no type check.
    target.mViewPhone = Utils.findRequiredView(source, R.id.view_phone_number, "field 'mViewPhone'");
    target.mTvAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips, "field 'mTvAmountTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProduct = null;
    target.mTvPhone = null;
    target.mTvOverDays = null;
    target.mTvStartdate = null;
    target.mTvAmount = null;
    target.mTvState = null;
    target.mLayoutPhone = null;
    target.mViewPhone = null;
    target.mTvAmountTips = null;

    this.target = null;
  }
}
