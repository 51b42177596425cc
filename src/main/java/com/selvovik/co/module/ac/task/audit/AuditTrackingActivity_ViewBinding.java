/*
 * Connects AuditTrackingActivity's fields to its layout. The constructor finds the title and the
 * spot-check row, then attaches debounced listeners to the spot-check row and the back button, and
 * both listeners call the activity's onClick(View). unbind, to be called once, nulls the activity
 * fields, detaches both listeners and drops the target.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AuditTrackingActivity_ViewBinding<T extends AuditTrackingActivity> implements Unbinder {
  protected T target;

  /**
   * These fields are held only so unbind can detach the listeners; the back button is bound for
   * its click alone and has no activity field.
   */
  private View llVehicleSportCheckView;

  private View btnTopbarLeftView;

  @UiThread
  public AuditTrackingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The row is both a field and a click source, so the found View is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_audit_vehicle_spot_check, "field 'llVehicleSportCheck' and method 'onClick'");
    target.llVehicleSportCheck = Utils.castView(view, R.id.ll_audit_vehicle_spot_check, "field 'llVehicleSportCheck'", LinearLayout.class);
    llVehicleSportCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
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
    // this.target becomes null at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.llVehicleSportCheck = null;

    // Removing the listeners drops their captured reference to the activity.
    llVehicleSportCheckView.setOnClickListener(null);
    llVehicleSportCheckView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
