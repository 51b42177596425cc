/*
 * Connects UpdateActivity's annotated view fields and its onClick handler to views found under a
 * source view, and clears them again. The constructor looks up each required view by id, and
 * Butterknife's Utils fails if a view is missing or has the wrong type. Both buttons are wrapped
 * in a DebouncingOnClickListener that forwards to target.onClick. unbind nulls the fields,
 * detaches the listeners and may run only once: a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the top-bar left button so unbind can remove its listener.
   */
  private View view2131296556;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131296562;

  @UiThread
  public UpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_update_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mRlHint = Utils.findRequiredViewAsType(source, R.id.rl_update_hint, "field 'mRlHint'", RelativeLayout.class);
    target.mNumberProgress = Utils.findRequiredViewAsType(source, R.id.pb_update_progress, "field 'mNumberProgress'", NumberProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'mTvProgress'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'mTvVersion'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_update_remark, "field 'mTvRemark'", TextView.class);
    view2131296556 = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks before calling doClick.
    view2131296556.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296562 = Utils.findRequiredView(source, R.id.btn_update_confirm, "method 'onClick'");
    view2131296562.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is null only after an earlier unbind, so this check guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRlProgress = null;
    target.mRlHint = null;
    target.mNumberProgress = null;
    target.mTvProgress = null;
    target.mTvVersion = null;
    target.mTvRemark = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;

    // Clearing target last is what makes a second unbind call fail at the check above.
    this.target = null;
  }
}
