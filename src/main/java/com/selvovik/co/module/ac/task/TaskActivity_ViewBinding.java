/*
 * Binds TaskActivity's sixteen view fields from a root view and wires ten views to the activity's
 * onClick, one for each id in its click list. The constructor finds each view by id. It casts a
 * view when a field needs it, and stores every clicked view in its own field so that unbind can
 * detach the listener. unbind clears the target's fields and all ten listeners. After that the
 * binding is spent, and a second call throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as "already cleared".
   */
  protected T target;

  /**
   * These ten fields hold exactly the views that get listeners below, kept only so that unbind can
   * remove each listener.
   */
  private View btnTopbarLeftView;

  private View llTaskCheckOverdueView;

  private View llTaskFallingDueAddLogView;

  private View llTaskCheckWriteOffView;

  private View llTaskAuditTrackingLogView;

  private View llTaskCheckOldWriteOffView;

  private View llTaskRequestPortfolioView;

  private View llTaskSupportingTaskView;

  private View llTaskAdvanceTrackingView;

  private View llTaskCheckVehicleTrackingLogView;

  /**
   * Must run on the main thread. Any required id that is missing from source, or that resolves to
   * the wrong view class, throws, and the quoted text names the field or method in the error. On
   * return, every bound field of target is non-null.
   */
  @UiThread
  public TaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are found and typed in a single call.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvCheckOverdue = Utils.findRequiredViewAsType(source, R.id.tv_task_check_overdue, "field 'mTvCheckOverdue'", TextView.class);
    target.mTvFallingDueAddLog = Utils.findRequiredViewAsType(source, R.id.tv_task_falling_due_add_log, "field 'mTvFallingDueAddLog'", TextView.class);
    target.mTvCheckWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_task_check_write_off, "field 'mTvCheckWriteOff'", TextView.class);
    target.mTvCheckOldWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_task_check_old_write_off, "field 'mTvCheckOldWriteOff'", TextView.class);
    target.mTvCheckVehicleTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_check_vehicle_tracking_log, "field 'mTvCheckVehicleTracking'", TextView.class);
    target.mTvAuditTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_audit_tracking_log, "field 'mTvAuditTracking'", TextView.class);
    // Rows that are both fields and click sources are found untyped, cast to LinearLayout for the
    // field, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_task_audit_tracking_log, "field 'llAuditTracking' and method 'onClick'");
    target.llAuditTracking = Utils.castView(view, R.id.ll_task_audit_tracking_log, "field 'llAuditTracking'", LinearLayout.class);
    llTaskAuditTrackingLogView = view;
    // Every listener calls the same target.onClick, which switches on the view id. The debouncing
    // wrapper filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound and clickable even when TaskActivity.initViews later sets it GONE. A view
    // that is GONE receives no taps.
    view = Utils.findRequiredView(source, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff' and method 'onClick'");
    target.mLlOldWriteOff = Utils.castView(view, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff'", LinearLayout.class);
    llTaskCheckOldWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
    target.llPortfolio = Utils.castView(view, R.id.ll_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
    llTaskRequestPortfolioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPortfolioCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_supporting_task, "field 'llSupportingTask' and method 'onClick'");
    target.llSupportingTask = Utils.castView(view, R.id.ll_task_supporting_task, "field 'llSupportingTask'", LinearLayout.class);
    llTaskSupportingTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSupportingTask = Utils.findRequiredViewAsType(source, R.id.tv_task_supporting_task, "field 'mTvSupportingTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_advance_tracking, "field 'llAdvanceTracking' and method 'onClick'");
    target.llAdvanceTracking = Utils.castView(view, R.id.ll_task_advance_tracking, "field 'llAdvanceTracking'", LinearLayout.class);
    llTaskAdvanceTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAdvanceTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_advance_tracking, "field 'mTvAdvanceTracking'", TextView.class);
    // The last five ids have only the click method on the target, so there is no cast and no
    // target field, just the kept View.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_check_overdue, "method 'onClick'");
    llTaskCheckOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_falling_due_add_log, "method 'onClick'");
    llTaskFallingDueAddLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_check_write_off, "method 'onClick'");
    llTaskCheckWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_check_vehicle_tracking_log, "method 'onClick'");
    llTaskCheckVehicleTrackingLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. The null check makes a second call throw
   * instead of touching views that were already released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added to the constructor but not
    // here would keep its view alive after unbind.
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvCheckOverdue = null;
    target.mTvFallingDueAddLog = null;
    target.mTvCheckWriteOff = null;
    target.mTvCheckOldWriteOff = null;
    target.mTvCheckVehicleTracking = null;
    target.mTvAuditTracking = null;
    target.llAuditTracking = null;
    target.mLlOldWriteOff = null;
    target.llPortfolio = null;
    target.mTvPortfolioCount = null;
    target.llSupportingTask = null;
    target.mTvSupportingTask = null;
    target.llAdvanceTracking = null;
    target.mTvAdvanceTracking = null;

    // Each of the ten listeners is removed before its reference is dropped, so no view keeps a
    // path back to target through a listener.
    llTaskAuditTrackingLogView.setOnClickListener(null);
    llTaskAuditTrackingLogView = null;
    llTaskCheckOldWriteOffView.setOnClickListener(null);
    llTaskCheckOldWriteOffView = null;
    llTaskRequestPortfolioView.setOnClickListener(null);
    llTaskRequestPortfolioView = null;
    llTaskSupportingTaskView.setOnClickListener(null);
    llTaskSupportingTaskView = null;
    llTaskAdvanceTrackingView.setOnClickListener(null);
    llTaskAdvanceTrackingView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llTaskCheckOverdueView.setOnClickListener(null);
    llTaskCheckOverdueView = null;
    llTaskFallingDueAddLogView.setOnClickListener(null);
    llTaskFallingDueAddLogView = null;
    llTaskCheckWriteOffView.setOnClickListener(null);
    llTaskCheckWriteOffView = null;
    llTaskCheckVehicleTrackingLogView.setOnClickListener(null);
    llTaskCheckVehicleTrackingLogView = null;

    // Nulling target last is what the check above relies on to detect a repeated call.
    this.target = null;
  }
}
