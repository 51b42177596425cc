/*
 * ButterKnife binding for PersonalFileHistoryActivity. It casts four views from source into the
 * activity's fields and routes the back button's clicks to target.onClick. unbind nulls the
 * fields, removes that one listener and clears target; calling it twice throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryActivity_ViewBinding<T extends PersonalFileHistoryActivity> implements Unbinder {
  protected T target;

  private View view2131296556;

  @UiThread
  public PersonalFileHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is bound both as mBtnLeft and as a click source, so the same view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button is only looked up and cast; it gets no click listener here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_personal_file_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard turns a second unbind into an explicit IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvHistory = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
