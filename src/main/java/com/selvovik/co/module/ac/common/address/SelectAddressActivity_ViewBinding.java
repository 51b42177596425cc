/*
 * ButterKnife binding for SelectAddressActivity. The constructor assigns the three @BindView
 * fields from the source view, and each lookup throws if the id is missing or the view is of
 * another type. It routes the back icon's clicks to the activity's onClick through a listener that
 * filters rapid repeats. view2131297299 keeps that icon so unbind can remove its listener; unbind
 * also nulls the fields and target, and a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.common.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View view2131297299;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_address_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelectAddress = Utils.findRequiredViewAsType(source, R.id.rv_select_address, "field 'mRvSelectAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
    view2131297299 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mRvSelectAddress = null;

    view2131297299.setOnClickListener(null);
    view2131297299 = null;

    this.target = null;
  }
}
