/*
 * Binds AuditTrackingPostCheckAddListActivity to its layout. The constructor fetches sixteen
 * required views (text, image, list, selector and button views) into the activity's fields. It
 * registers debounced click listeners on seven views, each forwarding to the activity's
 * onViewClicked(View). The private View fields remember those seven so unbind can clear their
 * listeners. unbind must run at most once: it nulls the activity's fields, then the listeners and
 * local references, and finally target.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AuditTrackingPostCheckAddListActivity_ViewBinding<T extends AuditTrackingPostCheckAddListActivity> implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which is what the guard in unbind tests.
   */
  protected T target;

  /**
   * There is one field per clicked view; btnTopbarLeftView and llTakeOutDateView have no activity
   * field, so these are their only references.
   */
  private View ivShowOrHideAssetInfoView;

  private View llNextVisitDateView;

  private View llTackInDateView;

  private View tvGoogleMapView;

  private View btnSubmitView;

  private View btnTopbarLeftView;

  private View llTakeOutDateView;

  @UiThread
  public AuditTrackingPostCheckAddListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is fetched as AutoMarqueeTextView, so the layout must declare that type at this id
    // or binding throws.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // The description string names both the field and the handler, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo' and method 'onViewClicked'");
    target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
    ivShowOrHideAssetInfoView = view;
    // A quick second tap on any debounced view is dropped until the main thread resets the shared
    // flag, so a double tap does not re-enter onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The asset and image lists use CustomRecyclerView while the contract list is a plain
    // RecyclerView; the cast type must match each layout entry.
    target.rvAssetList = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_asset_list, "field 'rvAssetList'", CustomRecyclerView.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
    target.selectVehicleLocation = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_location, "field 'selectVehicleLocation'", DownSelectEditor.class);
    target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
    // The date TextViews only display values; the clickable parts are the surrounding
    // LinearLayouts bound below, which share onViewClicked.
    target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
    target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_in_date, "field 'tvTakeInDate'", TextView.class);
    target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_date, "field 'tvTakeOutDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate' and method 'onViewClicked'");
    target.llNextVisitDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate'", LinearLayout.class);
    llNextVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate' and method 'onViewClicked'");
    target.llTackInDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate'", LinearLayout.class);
    llTackInDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The vehicle-out row is bound without a listener, so it is only a field and clicks on it are
    // not routed.
    target.llRequestVehicleOut = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_request_vehicle_out, "field 'llRequestVehicleOut'", LinearLayout.class);
    target.rvNewImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_new_image, "field 'rvNewImage'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap' and method 'onViewClicked'");
    target.tvGoogleMap = Utils.castView(view, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap'", TextView.class);
    tvGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    // Submit shares onViewClicked with every other clickable view here, so the handler must tell
    // them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The take-out date row gets a listener but no field; its text view is bound separately as
    // tvTakeOutDate.
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_out_date, "method 'onViewClicked'");
    llTakeOutDateView = view;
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
    // This throws on a repeat call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be collected even if the activity instance lives on, and
    // turns stale use into a NullPointerException.
    target.tvTopbarTitle = null;
    target.ivShowOrHideAssetInfo = null;
    target.rvAssetList = null;
    target.rvContractInfo = null;
    target.selectVehicleLocation = null;
    target.selectVehicleResult = null;
    target.tvNextVisitDate = null;
    target.tvTakeInDate = null;
    target.tvTakeOutDate = null;
    target.llNextVisitDate = null;
    target.llTackInDate = null;
    target.llRequestVehicleOut = null;
    target.rvNewImage = null;
    target.tvGoogleMap = null;
    target.selectOfficer = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped so no view keeps calling into the
    // unbound activity.
    ivShowOrHideAssetInfoView.setOnClickListener(null);
    ivShowOrHideAssetInfoView = null;
    llNextVisitDateView.setOnClickListener(null);
    llNextVisitDateView = null;
    llTackInDateView.setOnClickListener(null);
    llTackInDateView = null;
    tvGoogleMapView.setOnClickListener(null);
    tvGoogleMapView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llTakeOutDateView.setOnClickListener(null);
    llTakeOutDateView = null;

    // Clearing target last arms the guard at the top for any later call.
    this.target = null;
  }
}
