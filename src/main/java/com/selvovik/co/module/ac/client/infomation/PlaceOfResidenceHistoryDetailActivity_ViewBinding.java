/*
 * Binds the history detail activity's views. The constructor fills the title, both grids and both
 * no-data panels, and attaches a debounced listener to the back button that forwards to
 * target.onClick. The back button has no field in the target and is kept only in mBtnLeftView so
 * unbind can detach its listener. unbind clears the five fields and the listener, and it throws if
 * called twice.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class PlaceOfResidenceHistoryDetailActivity_ViewBinding<T extends PlaceOfResidenceHistoryDetailActivity> implements Unbinder {
  protected T target;

  private View mBtnLeftView;

  @UiThread
  public PlaceOfResidenceHistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout without these views cannot be bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_place_of_residence_history_detail_image, "field 'mRvImage'", CustomRecyclerView.class);
    target.mRlImageNoData = Utils.findRequiredViewAsType(source, R.id.rl_place_of_residence_history_detail_image_no_data, "field 'mRlImageNoData'", RelativeLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_place_of_residence_history_detail_video, "field 'mRvVideo'", CustomRecyclerView.class);
    target.mRlVideoNoData = Utils.findRequiredViewAsType(source, R.id.rl_place_of_residence_history_detail_video_no_data, "field 'mRlVideoNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    mBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRvImage = null;
    target.mRlImageNoData = null;
    target.mRvVideo = null;
    target.mRlVideoNoData = null;

    // Removing the listener drops its reference to the target, and nulling mBtnLeftView releases
    // the button itself.
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;

    this.target = null;
  }
}
