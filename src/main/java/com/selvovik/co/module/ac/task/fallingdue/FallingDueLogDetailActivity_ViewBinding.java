/*
 * Connects the log detail activity to its layout. The constructor finds each view by id under the
 * given root, stores it in the matching activity field and routes the top-left button to
 * onViewClicked. unbind undoes this by nulling every field, removing the click listener and
 * dropping the target. It may run only once after binding.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The type bound lets a subclass of the activity reuse the same bindings.
 */
public class FallingDueLogDetailActivity_ViewBinding<T extends FallingDueLogDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the top-left button.
   */
  private View view2131296556;

  @UiThread
  public FallingDueLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from its description text, when the id is missing or
    // the view has another type, so the layout must contain every one of these ids.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_input_phone_number, "field 'tvInputPhoneNumber'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_promise_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_possibility, "field 'tvPossibility'", TextView.class);
    target.tvWillPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_status, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_result, "field 'tvResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_remark, "field 'tvRemark'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_location, "field 'tvLocation'", TextView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_image, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_staffs, "field 'tvOfficer'", TextView.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The button only needs to take clicks, so it is found as a plain View with no type check.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvInputPhoneNumber = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPossibility = null;
    target.tvWillPaidDate = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvImageShowPhoto = null;
    target.rvUploadFile = null;
    target.tvOfficer = null;
    target.rvAdditionalField = null;

    // Removing the listener lets the button stop referring to the activity through the anonymous
    // listener.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
