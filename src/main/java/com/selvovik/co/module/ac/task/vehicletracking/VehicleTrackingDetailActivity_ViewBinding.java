/*
 * Connects each view id in the vehicle tracking detail layout to its field in the activity and
 * sends seven views' clicks to the single onViewClicked handler. The constructor finds every view
 * in source; a required id that is missing, or a view of the wrong type, makes the lookup fail
 * with the quoted field description. The view of each clickable element is kept in its own field
 * so that unbind can later remove its listener. unbind clears the activity's fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * T allows the binding to serve VehicleTrackingDetailActivity or a subclass of it, and writes
 * directly into its package-visible fields.
 */
public class VehicleTrackingDetailActivity_ViewBinding<T extends VehicleTrackingDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and a null value marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The seven view fields below each hold a clickable view only so that unbind can remove its
   * click listener.
   */
  private View view2131299319;

  private View view2131296566;

  private View view2131296567;

  private View view2131296565;

  private View view2131297723;

  private View view2131296556;

  private View view2131297722;

  /**
   * This runs on the UI thread and must run after the activity's layout is set, because every
   * lookup searches source.
   */
  @UiThread
  public VehicleTrackingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is absent or the view
    // cannot be cast to the requested type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // This view serves as both a field and a click source. Its description names both, and it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view2131299319 = view;
    // The debouncing listener suppresses rapid repeated taps before the click reaches the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tvLastLogAddDate are display fields only, with no listener attached
    // by this class.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_product, "field 'tvProduct'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_maturity_date, "field 'tvMaturityDate'", TextView.class);
    target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_amount, "field 'tvDisburseAmount'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_client_name, "field 'tvClientName'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_currency, "field 'tvCurrency'", TextView.class);
    target.tvPaidPeriodTotalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_paid_period_total_period, "field 'tvPaidPeriodTotalPeriod'", TextView.class);
    target.tvLoanAge = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_loan_age, "field 'tvLoanAge'", TextView.class);
    target.tvTotalOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_total_overdue_amount, "field 'tvTotalOverdueAmount'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_date, "field 'tvDueDate'", TextView.class);
    target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_amount, "field 'tvDueAmount'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
    // tvLocationDetail gets its click listener from the lambda in initViews, not from
    // onViewClicked.
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvLastLogAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
    target.tvLastLogAddDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
    // Each of the three action buttons is bound to a field so its visibility can be toggled, and
    // it also sends clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    target.btnAddLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog'", Button.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog' and method 'onViewClicked'");
    target.btnAddOverDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog'", Button.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog' and method 'onViewClicked'");
    target.btnAddFallingDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog'", Button.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two row containers have no field in the activity. They are kept here
    // only to wire and later unwire their clicks.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_contract_sn, "method 'onViewClicked'");
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_client_name, "method 'onViewClicked'");
    view2131297722 = view;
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
    // The target is copied to a local variable before it is checked and used, so the code reads
    // the field only once.
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the activity's references to the views.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvDisburseDate = null;
    target.tvMaturityDate = null;
    target.tvDisburseAmount = null;
    target.tvClientName = null;
    target.tvCurrentBalance = null;
    target.tvCurrency = null;
    target.tvPaidPeriodTotalPeriod = null;
    target.tvLoanAge = null;
    target.tvTotalOverdueAmount = null;
    target.tvDueDate = null;
    target.tvDueAmount = null;
    target.tvPhoneNumber = null;
    target.tvSupportBy = null;
    target.tvSupportExpired = null;
    target.tvLocationDetail = null;
    target.tvLastLogAddUserName = null;
    target.tvLastLogAddDate = null;
    target.btnAddLog = null;
    target.btnAddOverDueLog = null;
    target.btnAddFallingDueLog = null;

    // Each listener is removed before its view reference is dropped; after that the views stop
    // calling into the activity.
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297722.setOnClickListener(null);
    view2131297722 = null;

    // Setting the target to null marks this binding as finished, which the null check at the start
    // of unbind relies on.
    this.target = null;
  }
}
