/*
 * Connects the activity's views to its fields and click handler. The constructor looks up each
 * required view by id, stores it on the target and wires the two clickable views to target.onClick
 * through debouncing listeners. unbind undoes this by clearing the fields and listeners.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PlaceOfResidenceHouseImageActivity_ViewBinding<T extends PlaceOfResidenceHouseImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View view2131296556;

  private View view2131296522;

  @UiThread
  public PlaceOfResidenceHouseImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.rvSampleImage = Utils.findRequiredViewAsType(source, R.id.rv_sample_image, "field 'rvSampleImage'", RecyclerView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_residence_address_image_show_photo, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_residence_address_image_sub, "method 'onClick'");
    view2131296522 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.rvSampleImage = null;
    target.mRvShowPhoto = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    this.target = null;
  }
}
