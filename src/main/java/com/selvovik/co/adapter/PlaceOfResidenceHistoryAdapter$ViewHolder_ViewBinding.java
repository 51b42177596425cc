/*
 * Binds a PlaceOfResidenceHistoryAdapter.ViewHolder to its layout by looking up five required
 * views, the row container and four text views, and storing them in the holder's fields. No click
 * listener is attached here, because the holder sets one on the row itself. unbind nulls the
 * fields and the target, and a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PlaceOfResidenceHistoryAdapter$ViewHolder_ViewBinding<T extends PlaceOfResidenceHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlaceOfResidenceHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_of_residence_history_item, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_place_of_residence_history_item_address, "field 'mTvAddress'", TextView.class);
    target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_place_of_residence_history_item_latitude, "field 'mTvLatitude'", TextView.class);
    target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_place_of_residence_history_item_longitude, "field 'mTvLongitude'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_place_of_residence_history_item_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind has already been called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvAddress = null;
    target.mTvLatitude = null;
    target.mTvLongitude = null;
    target.mTvTime = null;

    this.target = null;
  }
}
