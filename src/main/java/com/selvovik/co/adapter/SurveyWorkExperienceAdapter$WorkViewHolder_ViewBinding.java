/*
 * Looks up the four views of a work experience row by id in the row view and stores them in the
 * holder, then nulls them on unbind. Position text goes into the view with the member-name id, and
 * company text into the view with the content id.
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

public class SurveyWorkExperienceAdapter$WorkViewHolder_ViewBinding<T extends SurveyWorkExperienceAdapter.WorkViewHolder> implements Unbinder {
  /**
   * Holder to fill. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public SurveyWorkExperienceAdapter$WorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has a different type.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_serial_number_item, "field 'tvSerialNumber'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_name_item, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_content_item, "field 'tvCompany'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_add_family_member_edit_item, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSerialNumber = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.ivEdit = null;

    this.target = null;
  }
}
