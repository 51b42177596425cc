/*
 * Binds the views of SignInListActivity. The constructor finds the container layout, both top-bar
 * buttons, the title, the list, the swipe layout and the empty-data text in source, and fails if
 * any is missing or of the wrong type. It sends clicks on the top-bar left button through a
 * debouncing listener to target.onClick. unbind sets each of these fields to null, removes that
 * listener, and throws if called a second time.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInListActivity_ViewBinding<T extends SignInListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the top-bar left button so that unbind can remove its click listener.
   */
  private View view2131296556;

  @UiThread
  public SignInListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_list, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is looked up, but no listener is attached to it here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_sign_in_list, "field 'mListView'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.sr_sign_in_list_pull_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_list_empty_data, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mListView = null;
    target.mSwipe = null;
    target.mTvEmpty = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
