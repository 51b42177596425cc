/*
 * Connects the view fields of an audit tracking post-check detail activity to the views of its
 * layout, and sends two clicks to that activity's onViewClicked. The constructor looks up each
 * view by resource id under the given source view, casts it to the expected widget type and stores
 * it in the target's own fields. Those fields therefore cannot be private, and the layout must
 * contain every id. Two views also get a click listener and are kept here so that unbind can
 * detach them, after it has nulled every field.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Holds the activity only between construction and unbind. The bound type T can be the activity or
 * any subclass of it.
 */
public class AuditTrackingPostCheckHistoryDetailActivity_ViewBinding<T extends AuditTrackingPostCheckHistoryDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. unbind treats null here as proof that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.ivOriginalImage because unbind nulls that field before it removes this
   * view's listener.
   */
  private View ivOriginalImageClickView;

  /**
   * The top bar left button has no field on the activity. This is the only reference to it, and
   * unbind needs it to clear the button's listener.
   */
  private View btnTopbarLeftClickView;

  @UiThread
  public AuditTrackingPostCheckHistoryDetailActivity_ViewBinding(final T target, View source) {
    // The listeners below capture the final parameter rather than this field, so they still reach
    // the activity after unbind nulls the field; that is why unbind also removes them.
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_sn, "field 'tvAssetsSn'", TextView.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_certification_type, "field 'tvCertificationType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_year, "field 'tvYear'", TextView.class);
    target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
    target.tvOnlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_online_price, "field 'tvOnlinePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_evaluation_price, "field 'tvEvaluationPrice'", TextView.class);
    target.tvForcePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_force_price, "field 'tvForcePrice'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
    target.tvAddLogDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_date, "field 'tvAddLogDate'", TextView.class);
    target.tvCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile, "field 'tvCurrentKilometerCounterLogMile'", TextView.class);
    target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
    target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_result, "field 'tvVehicleResult'", TextView.class);
    target.tvNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_number_of_visited, "field 'tvNumberOfVisited'", TextView.class);
    target.tvVisitRemark = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_visit_remark, "field 'tvVisitRemark'", TextView.class);
    target.tvAddLogJoinBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_join_by, "field 'tvAddLogJoinBy'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_plan, "field 'tvPlan'", TextView.class);
    target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
    target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_date, "field 'tvTakeOutDate'", TextView.class);
    target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_in_date, "field 'tvTakeInDate'", TextView.class);
    target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
    target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_reason, "field 'tvReason'", TextView.class);
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    target.tvTotalRisk = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_risk, "field 'tvTotalRisk'", TextView.class);
    // Only the RecyclerView is found here. Setting its adapter and layout manager is left to the
    // activity.
    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_custom, "field 'rvCustom'", RecyclerView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_currency, "field 'tvCurrency'", TextView.class);
    target.tvCoCode = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_code, "field 'tvCoCode'", TextView.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_name, "field 'tvCoName'", TextView.class);
    target.tvAddLogLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_location, "field 'tvAddLogLocation'", TextView.class);
    target.tvNearestClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_nearest_client_address, "field 'tvNearestClientAddress'", TextView.class);
    target.tvUpdateBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_by, "field 'tvUpdateBy'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_time, "field 'tvUpdateTime'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    // findRequiredView returns a plain View, which is cast in the next step.
    View view = Utils.findRequiredView(source, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage' and method 'onViewClicked'");
    // Throws if the view found under this id is not an ImageView. The id and field name are reused
    // for that error message.
    target.ivOriginalImage = Utils.castView(view, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage'", ImageView.class);
    ivOriginalImageClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view. onViewClicked can tell the
        // two apart by view id: the original image id here, btn_topbar_left below.
        target.onViewClicked(p0);
      }
    });
    // This is a different view from ivOriginalImage above, even though the ids are alike. The
    // layout must contain both.
    target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_original_image, "field 'rvOriginalImage'", RecyclerView.class);
    target.rvLogImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_log_image, "field 'rvLogImage'", RecyclerView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_verify, "field 'tvVerify'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_comment, "field 'tvComments'", TextView.class);
    // Reuses the local variable. The error text names only the method because the button has no
    // field on the target.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftClickView = view;
    // Same debouncing click handling as the image above. Taps on the left button also go to
    // onViewClicked.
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
    // Copying the field to a local first means one read serves the check and all the assignments
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, activity code that reads these fields gets null instead of a view.
    target.tvTopbarTitle = null;
    target.tvAssetsSn = null;
    target.tvAssetsName = null;
    target.tvCertificationType = null;
    target.tvYear = null;
    target.tvOwnerPrice = null;
    target.tvOnlinePrice = null;
    target.tvMarketPrice = null;
    target.tvEvaluationPrice = null;
    target.tvForcePrice = null;
    target.tvDisburseDate = null;
    target.tvAddLogDate = null;
    target.tvCurrentKilometerCounterLogMile = null;
    target.tvVehicleLocation = null;
    target.tvVehicleResult = null;
    target.tvNumberOfVisited = null;
    target.tvVisitRemark = null;
    target.tvAddLogJoinBy = null;
    target.tvPlan = null;
    target.tvNextVisitDate = null;
    target.tvTakeOutDate = null;
    target.tvTakeInDate = null;
    target.tvTakeOutByContract = null;
    target.tvTakeOutByVehicle = null;
    target.tvReason = null;
    target.tvTotalVehicle = null;
    target.tvTotalRisk = null;
    target.rvCustom = null;
    target.tvCurrentBalance = null;
    target.tvSettlementBalance = null;
    target.tvCurrency = null;
    target.tvCoCode = null;
    target.tvCoName = null;
    target.tvAddLogLocation = null;
    target.tvNearestClientAddress = null;
    target.tvUpdateBy = null;
    target.tvUpdateTime = null;
    target.ivOriginalImage = null;
    target.rvOriginalImage = null;
    target.rvLogImage = null;
    target.tvVerify = null;
    target.tvComments = null;

    // The listeners are removed through the views stored here, since their fields on the target
    // are already null. Without this, each anonymous listener would keep the activity reachable
    // through its view.
    ivOriginalImageClickView.setOnClickListener(null);
    ivOriginalImageClickView = null;
    btnTopbarLeftClickView.setOnClickListener(null);
    btnTopbarLeftClickView = null;

    // Cleared last, so the check at the top of unbind catches any later call.
    this.target = null;
  }
}
