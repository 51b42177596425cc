/*
 * Binds the detail activity's view fields to views found under a root view, wires two click
 * sources to the activity's onViewClicked(View), and undoes all of it in unbind. The constructor
 * runs once per binding and fills every field before any click can arrive; unbind must then be
 * called exactly once, because it clears both the activity's fields and this object's own
 * references. The two stored click views exist only so unbind can detach their listeners. A second
 * unbind call throws instead of silently doing nothing.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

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
 * T may be the activity itself or a subclass, so the same binding serves both; the target is held
 * until unbind releases it.
 */
public class VehicleTrackingLogDetailActivity_ViewBinding<T extends VehicleTrackingLogDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * The image view is kept here as well as in target.ivOriginalImage, because unbind nulls the
     * activity field before it detaches this view's listener.
     */
    private View ivOriginalImageClickView;
    /**
     * The top bar's left button has no field on the activity, so this is the only reference unbind
     * can use to remove its listener.
     */
    private View topbarLeftClickView;

    /**
     * Every lookup is required: if an id is absent under source, or the view found has a different
     * class, ButterKnife throws and the message names the description string given, e.g. "field
     * 'tvYear'".
     */
    @UiThread
    public VehicleTrackingLogDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The title view sits in the shared top bar layout, so it is looked up under the same
        // source as the detail fields.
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
        // A view is cast to the declared type, so this id must point at a RecyclerView, not a
        // TextView like most of its neighbours.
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
        // One local View is reused for both click sources; each value is copied to its own field
        // before the variable is reassigned.
        View view;
        // findRequiredView and castView are used separately so the same view object both fills the
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage' and method 'onViewClicked'");
        target.ivOriginalImage = Utils.castView(view, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage'", ImageView.class);
        ivOriginalImageClickView = view;
        // ButterKnife's debouncing listener drops a click that comes in before the main thread has
        // re-enabled clicks after the previous one, which keeps a double tap from running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity's single onViewClicked can tell
                // the image from the back button by its id.
                target.onViewClicked(p0);
            }
        });
        // These two lists are separate from the single image view bound above; only that image
        // view gets a click listener here.
        target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_original_image, "field 'rvOriginalImage'", RecyclerView.class);
        target.rvLogImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_log_image, "field 'rvLogImage'", RecyclerView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_verify, "field 'tvVerify'", TextView.class);
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_comment, "field 'tvComments'", TextView.class);
        // Bound only for its click, so no cast and no field assignment follow, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        topbarLeftClickView = view;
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
        // A local copy lets every assignment below go through one reference while this.target is
        // cleared at the end.
        T target = this.target;
        // Because this.target becomes null at the end, a repeated unbind reaches this check and
        // fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's hold on the view tree, so the views can be
        // collected once the activity is done with them.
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

        // Both click views are non-null here, since the constructor either stored them or threw
        // before this object could be used.
        ivOriginalImageClickView.setOnClickListener(null);
        ivOriginalImageClickView = null;
        topbarLeftClickView.setOnClickListener(null);
        topbarLeftClickView = null;

        // Clearing target last keeps the null check above valid for every later call.
        this.target = null;
    }
}
