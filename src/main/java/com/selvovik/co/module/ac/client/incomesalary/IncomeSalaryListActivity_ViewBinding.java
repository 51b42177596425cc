/*
 * Binds the income-salary list screen's six views to the activity's fields and sends back-button
 * clicks to its onClick(View). unbind undoes both. The constructor must run on the UI thread with
 * the layout already inflated into source. unbind may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class IncomeSalaryListActivity_ViewBinding<T extends IncomeSalaryListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296556;

  @UiThread
  public IncomeSalaryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_salary, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_total, "field 'mTvAmount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_income_salary_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_no_content, "field 'mTvNotContent'", TextView.class);
    // Only a listener is bound here; the back button has no field on the activity.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mListView = null;
    target.mTvNotContent = null;

    // Removing the listener drops the anonymous class's reference to the target before the view
    // itself is released.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
