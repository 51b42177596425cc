/*
 * Connects a PictureLibAddActivity to its layout by finding each required view under the source
 * root, casting it into the target's fields, and routing the top-bar back button and the submit
 * button to target.onClick through debouncing listeners. unbind reverses all of this: it nulls the
 * fields, detaches both listeners and drops the target, and calling it a second time throws.
 */
package com.selvovik.co.module.ac.client.documentlib;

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

public class PictureLibAddActivity_ViewBinding<T extends PictureLibAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view instance it was attached to.
   */
  private View view2131296556;

  private View view2131296466;

  @UiThread
  public PictureLibAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only looked up and cast; they get no listener.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_picture_add_list, "field 'mRvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lib_picture_add_sub, "method 'onClick'");
    view2131296466 = view;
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
    // target is cleared at the end of this method, so a second unbind fails here instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvPhoto = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    this.target = null;
  }
}
