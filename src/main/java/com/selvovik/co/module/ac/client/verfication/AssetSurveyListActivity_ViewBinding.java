/*
 * Binds the survey list activity's views by id into its fields. Clicks on the two top-bar buttons
 * go through debounced listeners to onViewClicked, and unbind releases everything once.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetSurveyListActivity_ViewBinding<T extends AssetSurveyListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners; the left button has no activity field.
   */
  private View btnTopbarRightView;

  private View btnTopbarLeftView;

  @UiThread
  public AssetSurveyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvSurveyItem = Utils.findRequiredViewAsType(source, R.id.rv_survey_item, "field 'rvSurveyItem'", RecyclerView.class);
    // A missing id or wrong view type throws IllegalStateException here, with the quoted field
    // text in the message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    btnTopbarRightView = view;
    // The debounced listener ignores a repeat click that arrives before its re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeListRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_survey_list, "field 'swipeListRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.rvSurveyItem = null;
    target.btnTopbarRight = null;
    // Only the bound fields are nulled here; the adapter and refresh listener set in initViews are
    // left untouched.
    target.swipeListRefresh = null;

    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
