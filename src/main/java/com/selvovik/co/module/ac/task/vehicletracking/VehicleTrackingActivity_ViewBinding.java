/*
 * Looks up the vehicle tracking screen's views in a given root view, stores them in the target
 * activity's fields, and attaches click handlers to four controls. Each handler forwards to the
 * activity's single onViewClicked method. The constructor does every lookup at once and fails as
 * soon as a required id is missing or has the wrong class. unbind reverses the work: it nulls the
 * activity's fields, detaches the four listeners it kept references to, and then clears its own
 * target, so it can succeed only once per instance.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bounded by VehicleTrackingActivity so the binder can write that class's view fields directly,
 * for that activity or any subclass of it.
 */
public class VehicleTrackingActivity_ViewBinding<T extends VehicleTrackingActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared and makes a second unbind throw.
   */
  protected T target;

  /**
   * Each of these four references is kept only so unbind can later detach the click listener from
   * that view.
   */
  private View view7f090761;

  private View view7f090089;

  /**
   * The back button and the search button have no field on the activity, so references like this
   * one are the only way unbind can reach them.
   */
  private View view7f0900d1;

  private View view7f0901c6;

  /**
   * Must run on the main thread because it touches views and sets listeners. Every lookup is
   * required: a missing id throws IllegalStateException quoting the description string, so a
   * layout that drops one of these ids fails at bind time rather than later.
   */
  @UiThread
  public VehicleTrackingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener: it is found untyped, then
    // cast, so the same reference can also be stored for unbind.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view7f090761 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets a click listener rather than a change listener, so onViewClicked sees only
    // user taps, not checked-state changes made in code.
    view = Utils.findRequiredView(source, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo' and method 'onViewClicked'");
    target.cbToDo = Utils.castView(view, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo'", CheckBox.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_checking, "field 'rvChecking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_no_data, "field 'tvNoData'", TextView.class);
    target.tvPlanLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan_log_num, "field 'tvPlanLogNum'", TextView.class);
    target.tvRemainingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_remaining_log_num, "field 'tvRemainingLogNum'", TextView.class);
    target.tvActualLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_actual_log_num, "field 'tvActualLogNum'", TextView.class);
    target.tvMissingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_missing_log_num, "field 'tvMissingLogNum'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalClientCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_client_count, "field 'tvTotalClientCount'", TextView.class);
    target.tvTotalGarageCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_garage_count, "field 'tvTotalGarageCount'", TextView.class);
    target.selectPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan, "field 'selectPlan'", DownSelectEditor.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_result, "field 'llResult'", LinearLayout.class);
    target.selectVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_visit_result, "field 'selectVisitResult'", DownSelectEditor.class);
    target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
    target.selectAssetType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_asset_type, "field 'selectAssetType'", DownSelectEditor.class);
    target.selectTrackingCid = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_cid, "field 'selectTrackingCid'", DownSelectEditor.class);
    target.etCidOrContractSn = Utils.findRequiredViewAsType(source, R.id.et_vehicle_tracking_cid, "field 'etCidOrContractSn'", EditText.class);
    // Bound only for its click; the activity has no field for this view, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_search, "method 'onViewClicked'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through, or the activity keeps its references to the
   * views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.cbToDo = null;
    target.rvChecking = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.tvPlanLogNum = null;
    target.tvRemainingLogNum = null;
    target.tvActualLogNum = null;
    target.tvMissingLogNum = null;
    target.tvTotalCount = null;
    target.tvTotalClientCount = null;
    target.tvTotalGarageCount = null;
    target.selectPlan = null;
    target.llResult = null;
    target.selectVisitResult = null;
    target.selectVehicleResult = null;
    target.selectAssetType = null;
    target.selectTrackingCid = null;
    target.etCidOrContractSn = null;

    // Listeners are removed as well as the fields cleared, because each anonymous listener
    // captures target and would keep the activity reachable from the views.
    view7f090761.setOnClickListener(null);
    view7f090761 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;

    // Cleared last, so the null check above trips only after all of the cleanup has already run.
    this.target = null;
  }
}
