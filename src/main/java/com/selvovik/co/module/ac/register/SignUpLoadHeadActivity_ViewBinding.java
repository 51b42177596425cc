/*
 * Connects SignUpLoadHeadActivity's view fields to the views found in a source view and sends
 * clicks on the back button, the head image and the confirm button to target.onClick. The
 * constructor must run before the activity touches those fields. unbind reverses every step, and a
 * second unbind throws IllegalStateException.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

public class SignUpLoadHeadActivity_ViewBinding<T extends SignUpLoadHeadActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296556;

  private View view2131297311;

  private View view2131296547;

  @UiThread
  public SignUpLoadHeadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method so that the error raised for a missing view
    // identifies what was expected.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button and the title are only assigned to fields and get no click handling.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_up_load_head, "field 'mIvLoadHead' and method 'onClick'");
    target.mIvLoadHead = Utils.castView(view, R.id.iv_sign_up_load_head, "field 'mIvLoadHead'", ProgressImageView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_load_head_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_sign_up_load_head_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    view2131296547 = view;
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
    // Fields are cleared first, then listeners, and the target last, so that a repeated call hits
    // the guard.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvLoadHead = null;
    target.mBtnConfirm = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;

    this.target = null;
  }
}
