/*
 * Binds the views of AssetGradeRvAdapter.ViewHolder. The constructor looks up five required views
 * under the source view and assigns them to the target's fields. Through findRequiredViewAsType,
 * it throws if a view is missing or has an unexpected type. unbind clears those fields and drops
 * the target.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetGradeRvAdapter$ViewHolder_ViewBinding<T extends AssetGradeRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetGradeRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLayoutGrade'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvName'", TextView.class);
    target.mTvStars = Utils.findRequiredViewAsType(source, R.id.tv_grade_stars, "field 'mTvStars'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_grade_percent, "field 'mTvPercent'", TextView.class);
    target.mBtnDetail = Utils.findRequiredViewAsType(source, R.id.btn_grade_detail, "field 'mBtnDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutGrade = null;
    target.mTvName = null;
    target.mTvStars = null;
    target.mTvPercent = null;
    target.mBtnDetail = null;

    this.target = null;
  }
}
