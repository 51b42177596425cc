/*
 * Binds the six text views of a fee row to a fee Holder's fields and clears them again. The
 * constructor finds each view by id in the row view and assigns it to the target. unbind nulls the
 * same fields and drops the target, and a second unbind throws.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouDetailFeeAdapter$Holder_ViewBinding<T extends MemberMouDetailFeeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberMouDetailFeeAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_amount, "field 'tvAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_remark, "field 'tvRemark'", TextView.class);
    target.tvMeta = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_meta, "field 'tvMeta'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvRemark = null;
    target.tvMeta = null;
    target.tvEdit = null;
    target.tvDelete = null;

    // Clearing target lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
