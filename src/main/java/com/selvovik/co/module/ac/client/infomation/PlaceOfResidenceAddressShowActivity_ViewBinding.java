/*
 * Wires the address-show activity to its layout. The constructor looks up each required view under
 * source and stores sixteen of them in the target's fields. It also attaches debounced click
 * listeners that forward clicks on five views to target.onClick. unbind undoes both steps by
 * nulling the target's fields and detaching the listeners, and it may run only once per binding.
 * The constructor runs on the UI thread and fails at once if a listed id is missing from the
 * layout or has the wrong view type.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class PlaceOfResidenceAddressShowActivity_ViewBinding<T extends PlaceOfResidenceAddressShowActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Each View field below keeps a clicked view so unbind can remove its listener; the select, map
   * and house-image views are held only here, with no matching field in the target.
   */
  private View mBtnLeftView;

  private View mBtnRightView;

  private View mSelectView;

  private View mGoogleMapView;

  private View mHouseImageView;

  @UiThread
  public PlaceOfResidenceAddressShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_of_residence_address_show, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // The quoted description only feeds the exception message when the id is absent; this view is
    // both stored as mBtnLeft and given a click handler.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    mBtnLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap reaches target.onClick once; the clicked view is passed
    // on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    mBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to mRvPhotoShow the views are stored as fields only and get no click handling from
    // this binding.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_detail, "field 'mTvAddressDetails'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_province, "field 'mTvProvince'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_district, "field 'mTvDistrict'", TextView.class);
    target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_commune, "field 'mTvCommune'", TextView.class);
    target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_villgis, "field 'mTvVillgis'", TextView.class);
    target.mTvXY = Utils.findRequiredViewAsType(source, R.id.tv_set_residence_district_x_y, "field 'mTvXY'", TextView.class);
    target.mTvSereet = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_street, "field 'mTvSereet'", TextView.class);
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_group, "field 'mTvGroup'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_no, "field 'mTvNo'", TextView.class);
    target.mLlHouseImage = Utils.findRequiredViewAsType(source, R.id.ll_set_residence_district_house_image, "field 'mLlHouseImage'", LinearLayout.class);
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_set_residence_district_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    // Bound for its click only: the target has no field for this view, so it is reachable later
    // only through mSelectView.
    view = Utils.findRequiredView(source, R.id.ll_set_residence_district_select, "method 'onClick'");
    mSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_residence_district_google_map, "method 'onClick'");
    mGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_residence_district_house_image, "method 'onClick'");
    mHouseImageView = view;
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
    // A second unbind finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvAddressDetails = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mTvXY = null;
    target.mTvSereet = null;
    target.mTvGroup = null;
    target.mTvNo = null;
    target.mLlHouseImage = null;
    target.mRvPhotoShow = null;

    // Each anonymous listener holds the final target reference, so detaching them stops the views
    // from keeping the activity reachable.
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    mSelectView.setOnClickListener(null);
    mSelectView = null;
    mGoogleMapView.setOnClickListener(null);
    mGoogleMapView = null;
    mHouseImageView.setOnClickListener(null);
    mHouseImageView = null;

    this.target = null;
  }
}
