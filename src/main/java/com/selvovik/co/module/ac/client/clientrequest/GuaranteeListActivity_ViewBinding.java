/*
 * Binds the GuaranteeListActivity layout's root layout, title, scroll view, list and add-relative
 * text into the activity's fields, and sends top-bar left button clicks to its onClick. Every
 * lookup is required, so a missing id or a wrong view type stops construction. unbind clears the
 * fields and the listener, and it throws if called a second time.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeListActivity_ViewBinding<T extends GuaranteeListActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public GuaranteeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'mLinearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'title'", TextView.class);
    target.mSvGuaranteeList = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_client_guarantee_list, "field 'mSvGuaranteeList'", NestedScrollView.class);
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    target.mTvAddRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_relative_add, "field 'mTvAddRelative'", TextView.class);
    // The left button has no field in the activity, so the view is kept only here, where unbind
    // can remove its listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.title = null;
    target.mSvGuaranteeList = null;
    target.mRvGuarantee = null;
    target.mTvAddRelative = null;

    // Removing the listener drops the anonymous class that holds the activity; the view reference
    // is then released.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
