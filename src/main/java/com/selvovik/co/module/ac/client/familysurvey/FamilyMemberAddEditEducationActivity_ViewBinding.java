/*
 * Connects FamilyMemberAddEditEducationActivity's fields to its layout views and routes three
 * buttons to its onClick. The constructor finds each view inside the given source view and stores
 * it on the target. It also keeps the clickable views in fields, so unbind can later detach their
 * listeners and clear every reference. unbind may run only once per binding.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberAddEditEducationActivity_ViewBinding<T extends FamilyMemberAddEditEducationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131296556;

  private View view2131296349;

  private View view2131296348;

  @UiThread
  public FamilyMemberAddEditEducationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type, instead of leaving a null field.
    target.llEducationPage = Utils.findRequiredViewAsType(source, R.id.ll_add_family_member_education_page, "field 'llEducationPage'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectEditorDegree = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_education_degree, "field 'mDownSelectEditorDegree'", DownSelectEditor.class);
    target.mDownSelectEditorSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_education_school_type, "field 'mDownSelectEditorSchoolType'", DownSelectEditor.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_school, "field 'mEtSchool'", EditText.class);
    target.mEtTuitionFee = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_tuition_fee, "field 'mEtTuitionFee'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_remark, "field 'mEtRemark'", EditText.class);
    // The delete button is both a field and a click target. It is found once as a View, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_education_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_member_education_delete, "field 'mBtnDelete'", SimpleButton.class);
    view2131296348 = view;
    // Every click goes to the same onClick, which tells the buttons apart by view id. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_education_submit, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields and the listeners below means the views no longer refer back to
    // the activity.
    target.llEducationPage = null;
    target.mTvTitle = null;
    target.mDownSelectEditorDegree = null;
    target.mDownSelectEditorSchoolType = null;
    target.mEtSchool = null;
    target.mEtTuitionFee = null;
    target.mEtRemark = null;
    target.mBtnDelete = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
