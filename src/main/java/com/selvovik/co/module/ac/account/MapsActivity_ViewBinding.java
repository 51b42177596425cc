/*
 * Connects MapsActivity's annotated fields and its onClick method to its layout views: the title,
 * the show-type button, the current location, longitude and latitude texts, the location edit box
 * and the search button. The show-type, search and back buttons forward clicks to target.onClick
 * through a debounced listener. Those three views are kept here so that unbind can remove their
 * listeners after nulling the target's fields. unbind throws if it is called a second time.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The bound T may be any subclass of MapsActivity, since only its annotated fields and onClick are
 * used.
 */
public class MapsActivity_ViewBinding<T extends MapsActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the three clickable views so unbind can clear their listeners.
   */
  private View view2131296483;

  private View view2131296482;

  private View view2131296556;

  @UiThread
  public MapsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the exception names the quoted
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_maps_show_type, "field 'btnShowType' and method 'onClick'");
    target.btnShowType = Utils.castView(view, R.id.btn_maps_show_type, "field 'btnShowType'", ImageButton.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_maps_current_location, "field 'mTvCurrentLocation'", TextView.class);
    target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_maps_longitude, "field 'mTvLongitude'", TextView.class);
    target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_maps_latitude, "field 'mTvLatitude'", TextView.class);
    target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.edit_maps_location, "field 'mEditLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_maps_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_maps_search, "field 'mBtnSearch'", Button.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the target, so its view is kept only in this class for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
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
    // target is cleared at the end of unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btnShowType = null;
    target.mTvCurrentLocation = null;
    target.mTvLongitude = null;
    target.mTvLatitude = null;
    target.mEditLocation = null;
    target.mBtnSearch = null;

    // The constructor either assigns all three views or throws, so none of them is null here on
    // the first unbind.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
