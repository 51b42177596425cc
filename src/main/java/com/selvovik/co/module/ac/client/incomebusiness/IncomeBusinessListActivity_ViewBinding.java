/*
 * Connects IncomeBusinessListActivity's bound fields to views in its layout and routes the back
 * button to its onClick; unbind undoes all of it.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

public class IncomeBusinessListActivity_ViewBinding<T extends IncomeBusinessListActivity> implements Unbinder {
  protected T target;

  private View view2131296556;

  /**
   * Each required lookup throws if the id is absent or the view has another type, so the layout
   * must hold all six views and the back button.
   */
  @UiThread
  public IncomeBusinessListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_business_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSuperSwipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_total, "field 'mTvAmount'", TextView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_no_content, "field 'mTvNotContent'", TextView.class);
    target.mLvIncomeBusiness = Utils.findRequiredViewAsType(source, R.id.lv_income_business, "field 'mLvIncomeBusiness'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // back calls onClick once.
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
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mSuperSwipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mTvNotContent = null;
    target.mLvIncomeBusiness = null;

    // Removing the listener from the saved view drops the view's reference to the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
