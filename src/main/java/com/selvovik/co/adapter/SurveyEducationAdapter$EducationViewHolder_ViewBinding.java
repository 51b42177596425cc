/*
 * Connects a SurveyEducationAdapter.EducationViewHolder to its row. The constructor finds the
 * serial number, degree, school and edit views under source and stores them in the holder, and
 * unbind later nulls those fields and the target. The constructor is marked for the UI thread, and
 * a second call to unbind throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SurveyEducationAdapter$EducationViewHolder_ViewBinding<T extends SurveyEducationAdapter.EducationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SurveyEducationAdapter$EducationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The degree and school fields bind to ids of the family member row layout, so that layout's
    // name and content slots carry the degree and school text here.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_serial_number_item, "field 'tvSerialNumber'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_name_item, "field 'tvDegree'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_content_item, "field 'tvSchool'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_add_family_member_edit_item, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSerialNumber = null;
    target.tvDegree = null;
    target.tvSchool = null;
    target.ivEdit = null;

    this.target = null;
  }
}
