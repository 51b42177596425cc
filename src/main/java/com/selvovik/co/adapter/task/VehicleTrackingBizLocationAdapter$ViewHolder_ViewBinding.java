/*
 * Binds the four views of a VehicleTrackingBizLocationAdapter.ViewHolder from a row by resource
 * id. On unbind it nulls them and releases the holder. unbind may run only once: it throws
 * IllegalStateException when target is already null.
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

public class VehicleTrackingBizLocationAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingBizLocationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VehicleTrackingBizLocationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw, naming the field in
    // the message.
    target.llBizLocation = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_detail_biz_location, "field 'llBizLocation'", LinearLayout.class);
    target.tvDetailBizName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_biz_name, "field 'tvDetailBizName'", TextView.class);
    target.tvBizLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_biz_location, "field 'tvBizLocation'", TextView.class);
    target.tvBizLocationCopy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_biz_location_copy, "field 'tvBizLocationCopy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled here, so the two lists must stay in step when
    // views are added.
    target.llBizLocation = null;
    target.tvDetailBizName = null;
    target.tvBizLocation = null;
    target.tvBizLocationCopy = null;

    // Clearing target last makes a repeat unbind hit the check above.
    this.target = null;
  }
}
