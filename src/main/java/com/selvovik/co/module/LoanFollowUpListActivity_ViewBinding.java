/*
 * Butter Knife binding for a LoanFollowUpListActivity layout. The constructor looks up each view
 * by id in `source`, stores the found views in the target's fields, and sends clicks from five
 * views to `target.onViewClicked`. The private fields keep the clickable views so that `unbind`
 * can remove their listeners. `unbind` then clears the target's fields and the binding's own
 * references, and it throws if it is called a second time.
 */
package com.selvovik.co.module;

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

public class LoanFollowUpListActivity_ViewBinding<T extends LoanFollowUpListActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds the view that got a click listener, so `unbind` can detach it without
   * searching the layout again.
   */
  private View tvNewView;

  private View tvPendingView;

  private View tvAgreeView;

  private View btnTopbarRightView;

  private View btnTopbarLeftView;

  @UiThread
  public LoanFollowUpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // The debouncing listener ignores extra taps that arrive in quick succession, so
    // `onViewClicked` is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
    target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
    tvPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_Agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names and layout ids differ here: `viewNew` takes `view_pending`, `viewPending`
    // takes `view_approve` and `viewAgree` takes `view_reject`.
    target.viewNew = Utils.findRequiredView(source, R.id.view_pending, "field 'viewNew'");
    target.viewPending = Utils.findRequiredView(source, R.id.view_approve, "field 'viewPending'");
    target.viewAgree = Utils.findRequiredView(source, R.id.view_reject, "field 'viewAgree'");
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    btnTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left top-bar button only gets a click handler and no target field, so `unbind` clears no
    // target field for it.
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
    // The null `target` marks a binding that is already cleared, so a second `unbind` fails here
    // instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.tvNew = null;
    target.tvPending = null;
    target.tvAgree = null;
    target.viewNew = null;
    target.viewPending = null;
    target.viewAgree = null;
    target.btnTopbarRight = null;

    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvPendingView.setOnClickListener(null);
    tvPendingView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    // Clearing `target` last means a later `unbind` hits the guard above.
    this.target = null;
  }
}
