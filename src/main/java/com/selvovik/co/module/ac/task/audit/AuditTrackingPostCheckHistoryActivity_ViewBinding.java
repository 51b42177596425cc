/*
 * Connects the history list screen's views to its fields by id and wires its top-bar back button,
 * then releases those references on unbind. The constructor looks up four views in the given
 * source view and assigns them into the target's fields. It also attaches a click listener that
 * forwards to the target's onViewClicked(). unbind() reverses this and can run only once per
 * binding.
 */
package com.selvovik.co.module.ac.task.audit;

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

public class AuditTrackingPostCheckHistoryActivity_ViewBinding<T extends AuditTrackingPostCheckHistoryActivity> implements Unbinder {
  protected T target;

  private View view7f0d00ae;

  @UiThread
  public AuditTrackingPostCheckHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call fails with an exception if the id is missing from the source view, so
    // the layout must contain all five ids.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_history, "field 'rvHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_history_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    // The button is kept so unbind can detach the listener, which holds the target.
    view7f0d00ae = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvHistory = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Detaching the listener breaks the path from the button back to the target.
    view7f0d00ae.setOnClickListener(null);
    view7f0d00ae = null;

    this.target = null;
  }
}
