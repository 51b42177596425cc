/*
 * Binds a PortfolioClientListActivity to its layout. The constructor fills six view fields on the
 * target and gives four views debounced click listeners that forward to onViewClicked. editFrom
 * and editEnd are both fields and click targets, while the back and search buttons are found only
 * to receive a listener. unbind nulls the six fields, removes all four listeners and drops the
 * target, and it throws if called again.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PortfolioClientListActivity_ViewBinding<T extends PortfolioClientListActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these four views is kept only so unbind can remove its listener.
   */
  private View view2131296556;

  private View view2131296533;

  private View view2131296862;

  private View view2131296854;

  @UiThread
  public PortfolioClientListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is not of the stated class.
    target.rvClientList = Utils.findRequiredViewAsType(source, R.id.rv_client_list, "field 'rvClientList'", RecyclerView.class);
    target.tvNoContext = Utils.findRequiredViewAsType(source, R.id.tv_no_context, "field 'tvNoContext'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.editSearchAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'editSearchAccount'", EditText.class);
    // Found once and cast to TextView, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    view2131296862 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, so a double tap opens only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and search buttons have no field on the target; only a listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296533 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvClientList = null;
    target.tvNoContext = null;
    target.tvTopbarTitle = null;
    target.editSearchAccount = null;
    target.editFrom = null;
    target.editEnd = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures target.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    // Cleared last; the guard at the top of unbind reads it.
    this.target = null;
  }
}
