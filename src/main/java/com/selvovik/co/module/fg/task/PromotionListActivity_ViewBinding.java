/*
 * Connects the promotion list screen's layout to its activity. The constructor looks up each
 * required view by id, stores the typed view on the activity, and for the three tab labels and
 * both top-bar buttons installs a debouncing listener that forwards to onViewClicked. unbind nulls
 * those fields, detaches the five listeners and clears the target, so calling it twice throws.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PromotionListActivity_ViewBinding<T extends PromotionListActivity> implements Unbinder {
  /**
   * Activity being bound. Its being null after unbind is the already-cleared signal.
   */
  protected T target;

  /**
   * Kept only for detaching the listener in unbind. The other four view fields below serve the
   * same purpose.
   */
  private View tvPendingView;

  private View tvApproveView;

  private View tvRejectView;

  private View btnTopbarRightView;

  private View btnTopbarLeftView;

  @UiThread
  public PromotionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // Each tab label is both a field, which the activity recolours, and a click target that
    // switches tabs.
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
    target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
    tvPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    tvApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views get no listener. They are bound only so the activity can change their
    // background colour.
    target.viewPending = Utils.findRequiredView(source, R.id.view_pending, "field 'viewPending'");
    target.viewApprove = Utils.findRequiredView(source, R.id.view_approve, "field 'viewApprove'");
    target.viewReject = Utils.findRequiredView(source, R.id.view_reject, "field 'viewReject'");
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    btnTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left button has no field on the activity. Its click is handled in onViewClicked, which
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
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
    // Rejects a second unbind because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvPending = null;
    target.tvApprove = null;
    target.tvReject = null;
    target.viewPending = null;
    target.viewApprove = null;
    target.viewReject = null;
    target.btnTopbarRight = null;

    // Removing each listener releases the anonymous class holding the target. The view reference
    // is cleared afterwards.
    tvPendingView.setOnClickListener(null);
    tvPendingView = null;
    tvApproveView.setOnClickListener(null);
    tvApproveView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
