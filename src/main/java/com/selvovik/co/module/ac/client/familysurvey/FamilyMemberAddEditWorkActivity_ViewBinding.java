/*
 * Looks up the work-experience form's views in the inflated layout and assigns them to the
 * activity's fields. Clicks on the start-date and end-date labels, the delete button, the top-bar
 * left button and the submit button all go to the activity's single onClick method. Each clickable
 * view is also kept in a private field so unbind can remove its listener later. unbind may run
 * once: it nulls every assigned field, detaches every listener and clears target, and a second
 * call throws IllegalStateException.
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

/**
 * Generic over T so a subclass of the activity can use these bindings too; target stays non-null
 * from construction until unbind.
 */
public class FamilyMemberAddEditWorkActivity_ViewBinding<T extends FamilyMemberAddEditWorkActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the views that get click listeners, used only by unbind to detach them;
   * the numeric suffixes are used as they stand.
   */
  private View view2131298354;

  private View view2131298353;

  private View view2131296351;

  private View view2131296556;

  private View view2131296352;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is absent from the layout or
   * has the wrong type, so a mismatched layout fails here instead of leaving a null field.
   */
  @UiThread
  public FamilyMemberAddEditWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llWorkPage = Utils.findRequiredViewAsType(source, R.id.ll_add_family_member_work_page, "field 'llWorkPage'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_position, "field 'etPosition'", EditText.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_salary, "field 'etSalary'", EditText.class);
    // A view that is both a field and a click target is found once, cast into the field, and
    // stored, so the listener goes on the same instance the activity holds.
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_work_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_add_family_member_work_start_date, "field 'tvStartDate'", TextView.class);
    view2131298354 = view;
    // ButterKnife's debouncing listener drops a rapid second click; every listener here forwards
    // to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_work_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_add_family_member_work_end_date, "field 'tvEndDate'", TextView.class);
    view2131298353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_work_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_member_work_delete, "field 'mBtnDelete'", SimpleButton.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-bar left and submit buttons are click-only, so nothing is assigned on target for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_work_submit, "method 'onClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWorkPage = null;
    target.mTvTitle = null;
    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.etPosition = null;
    target.etSalary = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.mBtnDelete = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them target, reachable after unbind.
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131298353.setOnClickListener(null);
    view2131298353 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}
