/*
 * Connects the views of MemberMouMainEditActivity's layout to its fields and sends clicks on the
 * back button, the logo and the submit button to onViewClicked. The constructor looks up each
 * required view under source and casts it to the field's type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind sets the target's fields and these views to null,
 * and a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.mou;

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

public class MemberMouMainEditActivity_ViewBinding<T extends MemberMouMainEditActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  private View viewIvMouLogo;

  private View viewBtnMouMainSubmit;

  /**
   * findRequiredView fails when an ID is absent from source, and the quoted text names the field
   * and method in that failure.
   */
  @UiThread
  public MemberMouMainEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and right-hand label have no click handler, so only their fields are set.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mou_logo, "field 'ivMouLogo' and method 'onViewClicked'");
    target.ivMouLogo = Utils.castView(view, R.id.iv_mou_logo, "field 'ivMouLogo'", ProgressImageView.class);
    viewIvMouLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mou_main_submit, "field 'btnMouMainSubmit' and method 'onViewClicked'");
    target.btnMouMainSubmit = Utils.castView(view, R.id.btn_mou_main_submit, "field 'btnMouMainSubmit'", SimpleButton.class);
    viewBtnMouMainSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.ivMouLogo = null;
    target.btnMouMainSubmit = null;

    // Listeners are removed before the views are dropped, so the views no longer call back into
    // the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewIvMouLogo.setOnClickListener(null);
    viewIvMouLogo = null;
    viewBtnMouMainSubmit.setOnClickListener(null);
    viewBtnMouMainSubmit = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
