/*
 * Binds the views of SignInDetailMapsActivity. The constructor finds the title TextView and the
 * show-type ImageButton in source and fails if either is missing or of the wrong type. It also
 * sends clicks on the show-type button and the top-bar left button through debouncing listeners to
 * target.onClick. unbind undoes all of this and may be called only once.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInDetailMapsActivity_ViewBinding<T extends SignInDetailMapsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the show-type button.
   */
  private View view2131296541;

  /**
   * The top-bar left button is kept only for its listener; it is not assigned to any target field.
   */
  private View view2131296556;

  @UiThread
  public SignInDetailMapsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in_detail_show_type, "field 'btnShowType' and method 'onClick'");
    target.btnShowType = Utils.castView(view, R.id.btn_sign_in_detail_show_type, "field 'btnShowType'", ImageButton.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btnShowType = null;

    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
