/*
 * Binds the survey list screen's title, list, refresh layout and right-hand button into its
 * activity, and routes clicks on both top-bar buttons to the activity's single onClick with the
 * clicked view, which then switches on its id. Unbind clears the four fields and both listeners
 * and may run only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestSocialSurveyListActivity_ViewBinding<T extends ClientRequestSocialSurveyListActivity> implements Unbinder {
  protected T target;

  private View btnTopbarRightView;

  private View btnTopbarLeftView;

  @UiThread
  public ClientRequestSocialSurveyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvSurveyItem = Utils.findRequiredViewAsType(source, R.id.rv_survey_item, "field 'rvSurveyItem'", RecyclerView.class);
    View view;
    // The right button is both a field and a click target, so the view is found once, checked as
    // an ImageButton by castView, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onClick'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    btnTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeListRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_survey_list, "field 'swipeListRefresh'", SwipeRefreshLayout.class);
    // The left button has no field; only this binder holds it, solely to detach its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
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
    // Throws if unbind already ran, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvSurveyItem = null;
    target.btnTopbarRight = null;
    target.swipeListRefresh = null;

    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
