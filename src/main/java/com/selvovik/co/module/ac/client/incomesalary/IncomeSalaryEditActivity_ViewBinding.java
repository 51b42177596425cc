/*
 * Binds the income-salary edit screen's views to fields of the target activity and sends clicks on
 * five views to its single onClick(View) method. The constructor looks up each view in source and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * unbind can later remove the listener. unbind may run only once; afterwards the target's view
 * fields are null and none of the five listeners remain attached.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeSalaryEditActivity_ViewBinding<T extends IncomeSalaryEditActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the other four view
   * fields below serve the same purpose.
   */
  private View view2131298865;

  private View view2131298858;

  private View view2131296556;

  private View view2131296456;

  private View view2131296454;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Each required lookup
   * throws if its id is absent or the view has a different type, and names the field in the
   * message.
   */
  @UiThread
  public IncomeSalaryEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_phone, "field 'mEditCompanyPhone'", EditText.class);
    target.mEditCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_position, "field 'mEditCompanyPosition'", EditText.class);
    target.mEditCompanySalary = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_salary, "field 'mEditCompanySalary'", EditText.class);
    target.mEditServiceMonth = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_service_month, "field 'mEditServiceMonth'", EditText.class);
    target.mLlImcomeSalaryRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_salary_relative, "field 'mLlImcomeSalaryRelative'", LinearLayout.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_relative, "field 'mDownRelative'", DownSelectEditor.class);
    // Fetched as a plain View first because it is both stored on a field and given a click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_income_salary_locations, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_income_salary_locations, "field 'mTvLocation'", TextView.class);
    view2131298865 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_salary_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_income_salary_address, "field 'mTvAddress'", TextView.class);
    view2131298858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // Back button in the top bar: only a listener is bound, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and delete buttons share the same onClick, which must tell them apart by the view's
    // id.
    view = Utils.findRequiredView(source, R.id.btn_income_salary_sub, "method 'onClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_delete, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's view references and removes every listener added in the constructor;
   * throws IllegalStateException if called again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mScrollView = null;
    target.mEditCompanyName = null;
    target.mEditCompanyPhone = null;
    target.mEditCompanyPosition = null;
    target.mEditCompanySalary = null;
    target.mEditServiceMonth = null;
    target.mLlImcomeSalaryRelative = null;
    target.mDownRelative = null;
    target.mTvLocation = null;
    target.mTvAddress = null;
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the target through the anonymous listeners.
    view2131298865.setOnClickListener(null);
    view2131298865 = null;
    view2131298858.setOnClickListener(null);
    view2131298858 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    // Marks the binding as cleared for the null check above.
    this.target = null;
  }
}
