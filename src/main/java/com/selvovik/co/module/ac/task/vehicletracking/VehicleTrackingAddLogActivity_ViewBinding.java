/*
 * Connects the add-log screen's views to the target activity. The constructor looks up each
 * required view in the given root, assigns it to the matching activity field, and wires eight
 * clickable views so that every click goes to the activity's single onViewClicked method. A lookup
 * fails at once if its id is absent or the view is not of the expected class; this includes the
 * custom marquee text, recycler and selector editor widgets. unbind undoes this in a fixed order:
 * activity fields first, then listeners, then the binder's own target. After that, any further
 * unbind throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Bounded by VehicleTrackingAddLogActivity because the constructor and unbind assign that class's
 * view fields directly.
 */
public class VehicleTrackingAddLogActivity_ViewBinding<T extends VehicleTrackingAddLogActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value is what lets unbind detect a repeated
   * call.
   */
  protected T target;

  /**
   * One reference per clickable view, eight in all, so unbind can detach each listener even where
   * the activity has no field for that view.
   */
  private View view7f0902ed;

  private View view7f090317;

  private View view7f09031a;

  private View view7f090312;

  private View view7f090305;

  private View view7f090226;

  /**
   * Holds the back button, which has no activity field of its own.
   */
  private View view7f090d1;

  /**
   * Holds the take-out-date row. Unlike the next-visit and take-in rows, it is bound only for
   * clicks, so the activity has no field through which to read or change this row.
   */
  private View view7f0902ee;

  /**
   * Lookups run in the order written. The first missing or mistyped view throws
   * IllegalStateException with its quoted description, and any fields assigned before that point
   * stay set on the activity.
   */
  @UiThread
  public VehicleTrackingAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title must be an AutoMarqueeTextView or a subclass here, not just any TextView; the type
    // check rejects a layout that uses another class.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // The description names both the field and the method, so a missing-view error points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo' and method 'onViewClicked'");
    target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
    view7f0902ed = view;
    // Debounced like every listener here; onViewClicked can tell this toggle apart from the other
    // seven sources only through the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_asset_info, "field 'llAssetInfo'", LinearLayout.class);
    target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_sn, "field 'tvAssetSn'", TextView.class);
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_name, "field 'tvAssetName'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_branch, "field 'tvBranch'", TextView.class);
    target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
    target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_certification_type, "field 'tvCertificationType'", TextView.class);
    target.tvAssetsLocation = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_assets_location, "field 'tvAssetsLocation'", TextView.class);
    target.tvLongitudeAndLatitude = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude, "field 'tvLongitudeAndLatitude'", TextView.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
    target.etCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile, "field 'etCurrentKilometerCounterLogMile'", EditText.class);
    target.selectVehicleLocation = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_location, "field 'selectVehicleLocation'", DownSelectEditor.class);
    target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
    target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
    target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_in_date, "field 'tvTakeInDate'", TextView.class);
    target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_date, "field 'tvTakeOutDate'", TextView.class);
    target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
    target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
    // Bound as TextView even though the id begins with et; because EditText extends TextView, the
    // type check accepts either class in the layout.
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    // The whole row, not just its date text, is the click target, so a tap anywhere on it reaches
    // onViewClicked; the date text itself is bound separately above.
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate' and method 'onViewClicked'");
    target.llNextVisitDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate'", LinearLayout.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the next-visit row: llTackInDate is the clickable container, and
    // tvTakeInDate holds the value shown in it.
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate' and method 'onViewClicked'");
    target.llTackInDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate'", LinearLayout.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so clicks on this container are not forwarded to the activity.
    target.llRequestVehicleOut = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_request_vehicle_out, "field 'llRequestVehicleOut'", LinearLayout.class);
    // The original and new image lists are separate CustomRecyclerView instances, each with its
    // own activity field.
    target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_original_image, "field 'rvOriginalImage'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage' and method 'onViewClicked'");
    target.ivShowOrHideOriginalImage = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage'", ImageView.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNewImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_new_image, "field 'rvNewImage'", CustomRecyclerView.class);
    // The text view is itself the click target, so it needs both a field and a stored reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap' and method 'onViewClicked'");
    target.tvGoogleMap = Utils.castView(view, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap'", TextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires a DownMultiSelectEditor or a subclass of it; a single-select editor in the
    // layout would fail the check unless it extends that class.
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    // Debouncing matters most on submit: two taps within one main-thread pass reach onViewClicked
    // only once.
    view = Utils.findRequiredView(source, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit'", Button.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the description names just the method and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view7f090d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding for the take-out-date row; the activity reaches its value only through
    // tvTakeOutDate.
    view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_out_date, "method 'onViewClicked'");
    view7f0902ee = view;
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
    target.ivShowOrHideAssetInfo = null;
    target.llAssetInfo = null;
    target.tvAssetSn = null;
    target.tvAssetName = null;
    target.tvBranch = null;
    target.rvExtendField = null;
    target.tvCertificationType = null;
    target.tvAssetsLocation = null;
    target.tvLongitudeAndLatitude = null;
    target.rvContractInfo = null;
    target.etCurrentKilometerCounterLogMile = null;
    target.selectVehicleLocation = null;
    target.selectVehicleResult = null;
    target.tvNextVisitDate = null;
    target.tvTakeInDate = null;
    target.tvTakeOutDate = null;
    target.tvTakeOutByContract = null;
    target.tvTakeOutByVehicle = null;
    target.tvTotalVehicle = null;
    target.llNextVisitDate = null;
    target.llTackInDate = null;
    target.llRequestVehicleOut = null;
    target.rvOriginalImage = null;
    target.ivShowOrHideOriginalImage = null;
    target.rvNewImage = null;
    target.tvGoogleMap = null;
    target.selectOfficer = null;
    target.btnSubmit = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views after unbind.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090d1.setOnClickListener(null);
    view7f090d1 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;

    // Cleared last, so the null check above trips only after all of the cleanup has already run.
    this.target = null;
  }
}
