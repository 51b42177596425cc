/*
 * Binds and releases the 23 view fields of a VehicleTrackingAdapter.ViewHolder for one inflated
 * list row. The constructor looks up each view inside the source view by resource id and assigns
 * it to the holder. unbind later sets all of those fields back to null and drops the held target.
 * The two must run in that order, and unbind only once, because a second call finds target already
 * null and throws.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Implements Unbinder, so whoever binds the holder can release all of its views through one unbind
 * call; T lets a subclass of the holder go through the same code.
 */
public class VehicleTrackingAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled; it stays non-null from construction until unbind, and its null value is
     * what unbind checks to detect a repeated call.
     */
    protected T target;

    @UiThread
    public VehicleTrackingAdapter$ViewHolder_ViewBinding(T target, View source) {
        // Stored first so unbind can later reach the same holder whose fields are assigned below.
        this.target = target;

        target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_contract_sn, "field 'tvContractSn'", TextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_client_name, "field 'tvClientName'", TextView.class);
        target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_asset_sn, "field 'tvAssetSn'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_balance, "field 'tvBalance'", TextView.class);
        target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_vehicle_result, "field 'tvVehicleResult'", TextView.class);
        target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
        target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_certification_type, "field 'tvCertificationType'", TextView.class);
        target.tvBranchCo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_branch_co, "field 'tvBranchCo'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_disburse_date, "field 'tvDisburseDate'", TextView.class);
        target.tvDisburseAmt = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_disburse_amt, "field 'tvDisburseAmt'", TextView.class);
        target.tvAssetLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_asset_location, "field 'tvAssetLocation'", TextView.class);
        target.tvFrameNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_frame_no, "field 'tvFrameNo'", TextView.class);
        target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_asset_name, "field 'tvAssetName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_year, "field 'tvYear'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_item_color, "field 'tvColor'", TextView.class);
        // These three are not TextViews: a mismatch between the ImageView or LinearLayout class
        // given here and the view type in the layout fails the cast check at bind time.
        target.ivShowOrHide = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_tracking_item_show_or_hide, "field 'ivShowOrHide'", ImageView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_item_more, "field 'llMore'", LinearLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_item_layout, "field 'llLayout'", LinearLayout.class);
        // The support ids lack the tv_vehicle_tracking_item_ prefix used above, but they must
        // still exist inside this row's layout for the required lookup to succeed.
        target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
        target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
        target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
        target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or any call after target was cleared, ends here with
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the holder from keeping references to this row's views after
        // release. The list mirrors the constructor one to one, so a field added there must also
        // be added here.
        target.tvContractSn = null;
        target.tvClientName = null;
        target.tvAssetSn = null;
        target.tvBalance = null;
        target.tvVehicleResult = null;
        target.tvNextVisitDate = null;
        target.tvCertificationType = null;
        target.tvBranchCo = null;
        target.tvPhoneNumber = null;
        target.tvDisburseDate = null;
        target.tvDisburseAmt = null;
        target.tvAssetLocation = null;
        target.tvFrameNo = null;
        target.tvAssetName = null;
        target.tvYear = null;
        target.tvColor = null;
        target.ivShowOrHide = null;
        target.llMore = null;
        target.llLayout = null;
        target.llSupportBy = null;
        target.tvSupportBy = null;
        target.llSupportExpired = null;
        target.tvSupportExpired = null;

        // Cleared last, which both releases the holder and makes any later unbind call hit the
        // check above.
        this.target = null;
    }
}
