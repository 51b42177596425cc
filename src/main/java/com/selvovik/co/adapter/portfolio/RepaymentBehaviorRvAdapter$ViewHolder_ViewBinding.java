/*
 * Connects the two text views of a repayment behavior row holder to the inflated item view, and
 * lets them be released again. ButterKnife.bind in the holder's constructor finds this binder by
 * the holder's class name and runs this constructor; unbind can run once afterwards.
 */
package com.selvovik.co.adapter.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RepaymentBehaviorRvAdapter$ViewHolder_ViewBinding<T extends RepaymentBehaviorRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepaymentBehaviorRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'tvPeriodValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPeriodTitle = null;
    target.tvPeriodValue = null;

    this.target = null;
  }
}
