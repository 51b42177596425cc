/*
 * Connects AssetSimpleInfoActivity's annotated fields to the views of its layout, and routes the
 * back button's clicks to onViewClicked. The constructor looks each view up by id in the given
 * root view. unbind clears those fields, detaches the click listener and drops the target, after
 * which a second call throws.
 */
package com.selvovik.co.module.ac.client.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class AssetSimpleInfoActivity_ViewBinding<T extends AssetSimpleInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnTopbarLeftView;

  @UiThread
  public AssetSimpleInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These lookups are required: a view missing from the layout, or of the wrong type, makes
    // binding fail with an exception naming the field.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_asset_name, "field 'mTvAssetName'", TextView.class);
    target.mTvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_asset_sn, "field 'mTvAssetSn'", TextView.class);
    target.mTvAssetCertType = Utils.findRequiredViewAsType(source, R.id.tv_asset_cert_type, "field 'mTvAssetCertType'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mLlCustomFieldsContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_fields_container, "field 'mLlCustomFieldsContainer'", LinearLayout.class);
    target.mRvCustomFields = Utils.findRequiredViewAsType(source, R.id.rv_custom_fields, "field 'mRvCustomFields'", CustomRecyclerView.class);
    target.mRvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mRvImageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since every reference below is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.mBtnLeft = null;
    target.mTvAssetName = null;
    target.mTvAssetSn = null;
    target.mTvAssetCertType = null;
    target.mTvAddressDetail = null;
    target.mLlCustomFieldsContainer = null;
    target.mRvCustomFields = null;
    target.mRvImageList = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // class.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
