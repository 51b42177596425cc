/*
 * Connects OverdueLogDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also sets debounced click listeners on the location text and the back button, both calling
 * onViewClicked. unbind reverses this: it nulls the fields, removes the two listeners and drops
 * the target. A second unbind throws IllegalStateException.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OverdueLogDetailActivity_ViewBinding<T extends OverdueLogDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the location view so unbind can remove its click listener.
   */
  private View view2131298922;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296556;

  @UiThread
  public OverdueLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_possibility, "field 'tvPossibility'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_paid_date, "field 'tvPaidDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_status, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_result, "field 'tvResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_remark, "field 'tvRemark'", TextView.class);
    // The location view is looked up once and then serves both as a field and as a click target.
    // Its description names both, so a failed lookup mentions each.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131298922 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_attachment_file, "field 'rvFile'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_staffs, "field 'tvOfficer'", TextView.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPossibility = null;
    target.tvPaidDate = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvFile = null;
    target.rvImageShowPhoto = null;
    target.tvOfficer = null;
    target.rvAdditionalField = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    view2131298922.setOnClickListener(null);
    view2131298922 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
