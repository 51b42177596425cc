/*
 * Fills the eight view fields of a LocationLibAdapter.ViewHolder from an inflated list-item view,
 * and clears them again. The constructor looks up each view by id inside source and assigns it to
 * the matching field. unbind later nulls the same fields and drops the holder reference, so a
 * binding can be released only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LocationLibAdapter$ViewHolder_ViewBinding<T extends LocationLibAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are written here. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public LocationLibAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name goes into that error message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_location_lib_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvCoordX = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_coord_x_item, "field 'mTvCoordX'", TextView.class);
    target.mTvCoordY = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_coord_y_item, "field 'mTvCoordY'", TextView.class);
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_current_location_item, "field 'mTvCurrentLocation'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_remark_item, "field 'mTvRemark'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_time_item, "field 'mTvTime'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_location_lib_select_item, "field 'mIvSelect'", ImageView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_delete_item, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses that override unbind must call this version so these fields are also released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mTvCoordX = null;
    target.mTvCoordY = null;
    target.mTvCurrentLocation = null;
    target.mTvRemark = null;
    target.mTvTime = null;
    target.mIvSelect = null;
    target.mTvDelete = null;

    this.target = null;
  }
}
