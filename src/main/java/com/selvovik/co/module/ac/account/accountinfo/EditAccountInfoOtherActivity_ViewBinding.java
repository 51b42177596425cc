/*
 * Binds EditAccountInfoOtherActivity's views, found by id under the given root, into its fields.
 * Clicks on the top-bar left button and the btn_account_other_sub button go to the activity's
 * onClick. unbind() clears those fields and both listeners, and throws IllegalStateException if it
 * is called a second time.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class EditAccountInfoOtherActivity_ViewBinding<T extends EditAccountInfoOtherActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  /**
   * No activity field holds this view, so unbind() needs this reference to remove its listener.
   */
  private View btnAccountOtherSubView;

  @UiThread
  public EditAccountInfoOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field and the click method both bind to this one view, so it is looked up once, cast
    // into mBtnLeft, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no @OnClick entry, such as mBtnRight, mTvTitle and mEditOther, are only looked up
    // and cast.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.edit_account_other, "field 'mEditOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_account_other_sub, "method 'onClick'");
    btnAccountOtherSubView = view;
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

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOther = null;

    // Clearing the listeners drops their hold on target, which the anonymous classes capture.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnAccountOtherSubView.setOnClickListener(null);
    btnAccountOtherSubView = null;

    this.target = null;
  }
}
