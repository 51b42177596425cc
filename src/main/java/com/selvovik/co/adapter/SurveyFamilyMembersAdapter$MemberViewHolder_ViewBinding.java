/*
 * Looks up the five views of a family member row by id inside the given row view, stores them in
 * the holder's fields, and nulls them again on unbind. The constructor must run before the holder
 * reads any of these fields.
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

public class SurveyFamilyMembersAdapter$MemberViewHolder_ViewBinding<T extends SurveyFamilyMembersAdapter.MemberViewHolder> implements Unbinder {
  /**
   * Holder being filled. Setting it to null in unbind is what marks this binding as cleared.
   */
  protected T target;

  @UiThread
  public SurveyFamilyMembersAdapter$MemberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field in the message, if the row
    // has no view with that id or the view has another type.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_family_members_serial_number_item, "field 'tvSerialNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_family_members_name_item, "field 'tvName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_family_members_birthday_item, "field 'tvBirthday'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_family_members_relationship_item, "field 'tvRelationship'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_family_members_detail_item, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSerialNumber = null;
    target.tvName = null;
    target.tvBirthday = null;
    target.tvRelationship = null;
    target.llDetail = null;

    this.target = null;
  }
}
