/*
 * Attaches the eight views of an asset row to its holder's fields by id and detaches them again.
 * The constructor looks each one up in the row and assigns it; unbind nulls them and then the
 * target reference, so calling it twice throws.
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

public class AssetsRvAdapter$ViewHolder_ViewBinding<T extends AssetsRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetsRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlAssetSimpleInfo = Utils.findRequiredViewAsType(source, R.id.ll_asset_simple_info, "field 'mLlAssetSimpleInfo'", LinearLayout.class);
    target.mTvAssetsCertType = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_type, "field 'mTvAssetsCertType'", TextView.class);
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'mTvAssetsName'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mTvAssetsSN = Utils.findRequiredViewAsType(source, R.id.tv_assets_sn, "field 'mTvAssetsSN'", TextView.class);
    // The splitter is only toggled for visibility, so it is bound as a plain View with no type
    // check.
    target.mViewSplitter = Utils.findRequiredView(source, R.id.view_splitter, "field 'mViewSplitter'");
    // The delete view, id tv_delete, lands in the field named mTvCancel.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mLlAssetSimpleInfo = null;
    target.mTvAssetsCertType = null;
    target.mTvAssetsName = null;
    target.mTvSize = null;
    target.mTvEvaluation = null;
    target.mTvAssetsSN = null;
    target.mViewSplitter = null;
    target.mTvCancel = null;

    this.target = null;
  }
}
