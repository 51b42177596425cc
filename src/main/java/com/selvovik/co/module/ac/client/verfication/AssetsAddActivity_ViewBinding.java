/*
 * Wires the views of AssetsAddActivity's layout into the activity's fields with ButterKnife, and
 * sends clicks on six of those views to the activity's single onClick(View). The constructor looks
 * up each required view in source and casts it wherever the field has a type. For each clickable
 * view it also keeps the view in a private field, so that unbind can detach the listener later.
 * unbind is meant to run once after construction: it nulls every bound field on the target, clears
 * the six listeners and then drops target, and a second call throws.
 */
package com.selvovik.co.module.ac.client.verfication;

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
import com.selvovik.co.widget.SimpleButton;

public class AssetsAddActivity_ViewBinding<T extends AssetsAddActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; unbind treats a null here as a repeated
   * call.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; each of these fields is
   * set once in the constructor.
   */
  private View view2131296556;

  private View view2131299238;

  private View view2131296460;

  private View view2131296381;

  private View view2131298406;

  private View view2131296394;

  @UiThread
  public AssetsAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the
    // layout lacks this id, so a missing view fails at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    // castView checks the found view against ImageButton and throws if the layout declares a
    // different widget type for this id.
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once. Every listener here forwards to the same target.onClick,
    // which has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound by type in one call and are not kept here, since
    // unbind only needs to clear their target fields.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvAddress'", TextView.class);
    view2131299238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewAddress is bound as a plain View, so no type check is made for it.
    target.mViewAddress = Utils.findRequiredView(source, R.id.view_select_address, "field 'mViewAddress'");
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    target.mRvAddData = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'mRvAddData'", CustomRecyclerView.class);
    target.mRvRelative = Utils.findRequiredViewAsType(source, R.id.rv_relative, "field 'mRvRelative'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'mLlRelative'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_land_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_land_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assets_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
    target.mBtnGoogleMap = Utils.castView(view, R.id.btn_assets_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoogleMapHint = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map_hint, "field 'mTvGoogleMapHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_asset_grade, "field 'mTvGrade' and method 'onClick'");
    target.mTvGrade = Utils.castView(view, R.id.tv_asset_grade, "field 'mTvGrade'", TextView.class);
    view2131298406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAssetGrade = Utils.findRequiredViewAsType(source, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
    // This button has no field on the target; view2131296394 is the only reference to it, and
    // unbind uses it to clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_car_add_other, "method 'onClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its view references once it is torn down.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvCommonData = null;
    target.mLlAddress = null;
    target.mTvAddress = null;
    target.mViewAddress = null;
    target.mRvImageData = null;
    target.mRvAddData = null;
    target.mRvRelative = null;
    target.mLlRelative = null;
    target.mBtnSubmit = null;
    target.mBtnGoogleMap = null;
    target.mTvGoogleMapHint = null;
    target.mTvGrade = null;
    target.mLlAssetGrade = null;

    // Each listener captures target, so detaching it removes the path from these views back to the
    // activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131299238.setOnClickListener(null);
    view2131299238 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
