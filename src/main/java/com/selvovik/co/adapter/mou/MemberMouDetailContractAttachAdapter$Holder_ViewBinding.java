/*
 * Binds the five text views of a contract attachment row to a Holder's fields and clears them
 * again. The constructor looks up each view by id in the row view and stores it on the target.
 * unbind nulls those same fields and drops the target, so one binding can be unbound only once.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouDetailContractAttachAdapter$Holder_ViewBinding<T extends MemberMouDetailContractAttachAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberMouDetailContractAttachAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // error message names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_contract_attach_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_contract_attach_remark, "field 'tvRemark'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_contract_attach_detail, "field 'tvDetail'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_contract_attach_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_contract_attach_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRemark = null;
    target.tvDetail = null;
    target.tvEdit = null;
    target.tvDelete = null;

    this.target = null;
  }
}
