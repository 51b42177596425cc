/*
 * Binds a RequestRegisterAdapter.ViewHolder to its row. The constructor finds the views for the
 * holder's six fields and attaches click listeners to the delete text, the submit button and the
 * row container; each listener forwards to the holder's onClick. The three listener views are kept
 * here so unbind can detach their listeners and drop the references, and unbind throws if the
 * bindings were already cleared.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class RequestRegisterAdapter$ViewHolder_ViewBinding<T extends RequestRegisterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View deleteView;
  private View submitView;
  /**
   * The row container has no field in the holder, so this reference is the only way unbind can
   * reach it.
   */
  private View itemView;

  @UiThread
  public RequestRegisterAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_request_register_name_item, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_request_register_amount_item, "field 'mTvAmount'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_request_register_purpose_item, "field 'mTvPurpose'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_request_register_add_item, "field 'mTvAdd'", TextView.class);
    View view;
    // One lookup serves both the typed field and the click listener, so the description names both
    // uses for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_request_register_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_request_register_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled and reset, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_request_register_submit, "field 'mBtnSubmit'", SimpleButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_request_register_item, "method 'onClick'");
    itemView = view;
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

    target.mTvName = null;
    target.mTvAmount = null;
    target.mTvPurpose = null;
    target.mTvAdd = null;
    target.mTvDelete = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped. Each listener holds target, so
    // leaving it on the view would keep the holder reachable from the views.
    deleteView.setOnClickListener(null);
    deleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    itemView.setOnClickListener(null);
    itemView = null;

    this.target = null;
  }
}
