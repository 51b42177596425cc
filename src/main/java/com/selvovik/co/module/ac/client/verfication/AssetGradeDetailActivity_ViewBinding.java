/*
 * Assigns `AssetGradeDetailActivity`'s six view fields from the given root. Each lookup throws,
 * naming the field, if its id is missing or the view has a different type. No click listeners are
 * attached here. `unbind` nulls all six fields and the target, so a second call throws
 * `IllegalStateException`.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.webview.HtmlView;

public class AssetGradeDetailActivity_ViewBinding<T extends AssetGradeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread with a root that contains every listed id.
   */
  @UiThread
  public AssetGradeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHvDetail = Utils.findRequiredViewAsType(source, R.id.hv_show_detail, "field 'mHvDetail'", HtmlView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvName'", TextView.class);
    target.mTvStars = Utils.findRequiredViewAsType(source, R.id.tv_grade_stars, "field 'mTvStars'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_grade_percent, "field 'mTvPercent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHvDetail = null;
    target.mTvName = null;
    target.mTvStars = null;
    target.mTvPercent = null;
    target.mTvTitle = null;
    target.mBtnLeft = null;

    this.target = null;
  }
}
