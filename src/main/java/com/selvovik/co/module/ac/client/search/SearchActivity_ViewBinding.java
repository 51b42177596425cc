/*
 * Connects `SearchActivity`'s fields to views looked up in the given root. It also sends clicks on
 * five views to `SearchActivity.onClick` through ButterKnife's `DebouncingOnClickListener`. Each
 * required lookup throws if the id is absent or the view has the wrong type, and the description
 * string names the field or method in that error. Views with click handlers are kept in private
 * fields so `unbind` can detach their listeners. `unbind` may run only once.
 */
package com.selvovik.co.module.ac.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * The bound activity; `unbind` sets it to null, which marks the binding as cleared.
   */
  protected T target;

  private View topbarLeftView;

  private View searchPhoneCodeView;

  private View switchAccountView;

  private View switchPhoneView;

  private View btnSearchView;

  /**
   * Must run on the UI thread with a root that contains every listed id.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the `mBtnLeft` field and its click handler, and its description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks before they reach `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.rl_search_account, "field 'mRlSearchAmount'", RelativeLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.rl_search_phone, "field 'mRlSearchPhone'", RelativeLayout.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    searchPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    // The two switch labels have no field in the activity; they are looked up only to attach a
    // listener, and are stored so `unbind` can detach it.
    view = Utils.findRequiredView(source, R.id.tv_search_switch_account, "method 'onClick'");
    switchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_switch_phone, "method 'onClick'");
    switchPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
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
    // A second `unbind` finds `target` null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to these views.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mEditPhone = null;
    target.mTvCode = null;
    target.mEditAccount = null;

    // Detaching each listener removes the views' references back to the activity through the
    // anonymous handlers.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    searchPhoneCodeView.setOnClickListener(null);
    searchPhoneCodeView = null;
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
    switchPhoneView.setOnClickListener(null);
    switchPhoneView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
