/*
 * Looks up each view of a member row by resource id and stores it in the matching holder field. It
 * throws if a required view is missing or has the wrong type. unbind later sets those same fields
 * to null so the holder drops its view references. The constructor must run first, and unbind may
 * run only once.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouDetailMemberAdapter$Holder_ViewBinding<T extends MemberMouDetailMemberAdapter.Holder> implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; it is set to null afterwards, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MemberMouDetailMemberAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message thrown when the id is absent or the
    // view is not an ImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_mou_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCidNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_cid_name_phone, "field 'tvCidNamePhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_type, "field 'tvType'", TextView.class);
    target.tvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_member_state, "field 'tvMemberState'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_relation, "field 'tvRelation'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_sort, "field 'tvSort'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvCidNamePhone = null;
    target.tvType = null;
    target.tvMemberState = null;
    target.tvRelation = null;
    target.tvSort = null;
    target.tvEdit = null;
    target.tvDelete = null;

    this.target = null;
  }
}
