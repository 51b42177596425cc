/*
 * Binds the history activity's title, list, refresh layout and empty label to views under a root
 * view, and routes the top bar's left button to the activity's no-argument onViewClicked. Unbind
 * clears those fields and the listener once; a second call throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleTrackingLogHistoryActivity_ViewBinding<T extends VehicleTrackingLogHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back button's listener, since the activity holds no field
     * for it.
     */
    private View topbarLeftClickView;

    @UiThread
    public VehicleTrackingLogHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the field
        // in the message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_history, "field 'rvHistory'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_history_no_data, "field 'tvNoData'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        topbarLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so this catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvHistory = null;
        target.refreshLayout = null;
        target.tvNoData = null;

        // The stored button reference is non-null here because construction either set it or
        // failed with an exception.
        topbarLeftClickView.setOnClickListener(null);
        topbarLeftClickView = null;

        this.target = null;
    }
}
