/*
 * Connects LocationMapActivity's thirteen view fields and its single onClick handler to views in
 * the inflated layout, and undoes all of it in unbind. Nine views get click listeners, and every
 * listener calls the same onClick(View), so the activity must tell them apart by view id. Four of
 * those nine are also stored as activity fields; the other five are only clickable. Each listened
 * view is kept in a private field of this binding only so that unbind can detach its listener, and
 * unbind then clears target so a second call throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LocationMapActivity_ViewBinding<T extends LocationMapActivity> implements Unbinder {
  protected T target;

  /**
   * One of nine listened views; it is cleared only in unbind, after its listener is removed.
   */
  private View view2131558518;

  private View view2131558583;

  private View view2131558609;

  private View view2131558604;

  private View view2131558608;

  private View view2131558607;

  private View view2131558621;

  private View view2131558591;

  private View view2131558612;

  /**
   * The constructor must run on the main thread because it touches views and sets listeners; any
   * required id absent from source makes it throw before later views are bound.
   */
  @UiThread
  public LocationMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    // Two steps are used because this view is both a field and a click target; the description
    // names both uses, so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    // castView fails if the view is not a TextView, so changing the layout's widget type here
    // breaks binding at startup.
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131558583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only fields, with no click handling, are fetched and type-checked in one
    // call.
    target.mRlLocatiion = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocatiion'", RelativeLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvLocation'", ImageView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast' and method 'onClick'");
    target.mTvLocationLast = Utils.castView(view, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast'", TextView.class);
    view2131558609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub' and method 'onClick'");
    // mBtnLocationSub must be the custom SimpleButton type, not a plain button, or the cast fails.
    target.mBtnLocationSub = Utils.castView(view, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub'", SimpleButton.class);
    view2131558607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlLocationButton = Utils.findRequiredViewAsType(source, R.id.ll_map_location_button, "field 'mLlLocationButton'", LinearLayout.class);
    target.mRlLib = Utils.findRequiredViewAsType(source, R.id.rl_map_location_lib, "field 'mRlLib'", RelativeLayout.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_map_location_lib_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_map_location_lib_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad' and method 'onClick'");
    target.mTvReLoad = Utils.castView(view, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad'", TextView.class);
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get only listeners; the activity holds no field for them, so it can
    // react to their clicks but cannot reach them directly.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131558518 = view;
    // Like the others, this listener passes the clicked view to the shared onClick, which sees
    // btn_topbar_left as that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_location_lib_title_back, "method 'onClick'");
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_title_confirm, "method 'onClick'");
    view2131558612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_cancel, "method 'onClick'");
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_cur, "method 'onClick'");
    view2131558604 = view;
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
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these fields gets null, so it must not run once
    // the views are unbound.
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mRlLocatiion = null;
    target.mIvLocation = null;
    target.mTvLocationAddress = null;
    target.mTvLocationLast = null;
    target.mBtnLocationSub = null;
    target.mLlLocationButton = null;
    target.mRlLib = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;
    target.mTvReLoad = null;

    // Each listener is detached before its field is cleared; the anonymous listeners hold the
    // activity, so leaving them set would keep it reachable from the views.
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558609.setOnClickListener(null);
    view2131558609 = null;
    view2131558607.setOnClickListener(null);
    view2131558607 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558518.setOnClickListener(null);
    view2131558518 = null;
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558612.setOnClickListener(null);
    view2131558612 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;

    // Cleared last so that the null check at the top catches any later call.
    this.target = null;
  }
}
