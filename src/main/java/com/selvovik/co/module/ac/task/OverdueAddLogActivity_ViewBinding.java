/*
 * Binds views from an OverdueAddLogActivity layout into that activity's fields and routes clicks
 * on five of them to its single onViewClicked method. The constructor looks up each view by id
 * under the given source view and casts it to the field's type. For the clickable views it also
 * keeps a private reference and installs a DebouncingOnClickListener. After construction, unbind
 * may run once: it nulls the activity's bound fields, detaches every listener and clears the
 * target, so a second call throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class OverdueAddLogActivity_ViewBinding<T extends OverdueAddLogActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can later remove its listener; the
   * fields are named as they stand.
   */
  private View view2131299104;

  private View view2131298922;

  private View view2131296556;

  private View view2131296550;

  private View view2131296495;

  @UiThread
  public OverdueAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
    target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
    // The description names both the field and the click method, because this one view serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_paid_date, "field 'tvPaidDate' and method 'onViewClicked'");
    target.tvPaidDate = Utils.castView(view, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
    view2131299104 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
    // any such listener is still being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
    target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_result, "field 'selectResult'", DownSelectEditor.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131298922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The top-bar left button, the submit button and the add-file button get no field; they are
    // looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onViewClicked'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version, so these fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the field lets the null check reject a repeated unbind with IllegalStateException
    // before anything is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.editReason = null;
    target.editPromise = null;
    target.editPaidAmount = null;
    target.tvPaidDate = null;
    target.editPossibility = null;
    target.selectStatus = null;
    target.selectResult = null;
    target.etRemark = null;
    target.tvLocation = null;
    target.rvUploadFile = null;
    target.rvImageShowPhoto = null;
    target.selectOfficer = null;
    target.rvAdditionalField = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity after unbind.
    view2131299104.setOnClickListener(null);
    view2131299104 = null;
    view2131298922.setOnClickListener(null);
    view2131298922 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;

    // Clearing target last marks the binding as released, which makes any later unbind call fail
    // the check above.
    this.target = null;
  }
}
