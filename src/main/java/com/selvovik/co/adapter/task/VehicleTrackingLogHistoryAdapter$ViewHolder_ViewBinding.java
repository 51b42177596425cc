/*
 * Connects the views of one vehicle tracking log history row to the fields of an adapter
 * ViewHolder, and later detaches them. The constructor finds twelve views by id in the row's root
 * view and assigns them to the holder. unbind clears the same fields, and it may run only once for
 * each binding instance.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class VehicleTrackingLogHistoryAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingLogHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public VehicleTrackingLogHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. If the
        // view is missing or has another type, it fails at once with an exception that uses the
        // quoted field description, so a layout that drops an id breaks row creation rather than
        // later binding.
        target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_asset_sn, "field 'tvAssetSn'", TextView.class);
        target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_asset_name, "field 'tvAssetName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_year, "field 'tvYear'", TextView.class);
        target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_certification_type, "field 'tvCertificationType'", TextView.class);
        target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
        target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_vehicle_result, "field 'tvVehicleResult'", TextView.class);
        target.tvVisitRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_visit_remark, "field 'tvVisitRemark'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_create_time, "field 'tvCreateTime'", TextView.class);
        // The two take-out rows are bound as LinearLayout containers so the adapter can hide each
        // one whole, and their TextViews are bound separately.
        target.llTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.ll_item_vehicle_log_history_take_out_by_contract, "field 'llTakeOutByContract'", LinearLayout.class);
        target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
        target.llTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.ll_item_vehicle_log_history_take_out_by_vehicle, "field 'llTakeOutByVehicle'", LinearLayout.class);
        target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_log_history_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so these holder fields are still
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAssetSn = null;
        target.tvAssetName = null;
        target.tvYear = null;
        target.tvCertificationType = null;
        target.tvVehicleLocation = null;
        target.tvVehicleResult = null;
        target.tvVisitRemark = null;
        target.tvCreateTime = null;
        target.llTakeOutByContract = null;
        target.tvTakeOutByContract = null;
        target.llTakeOutByVehicle = null;
        target.tvTakeOutByVehicle = null;

        // This is cleared last, after the holder fields, so the guard above trips on any later
        // call.
        this.target = null;
    }
}
