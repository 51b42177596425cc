/*
 * Wires AdvanceTrackingIndexActivity to its layout. The constructor looks up each required view
 * under source and stores it in the activity's fields. It also attaches debounced click listeners
 * that all forward to the activity's single onViewClicked(View) handler, which tells the clicks
 * apart by the view passed in. The five private View fields keep the clicked views so unbind can
 * detach their listeners later. unbind may run only once; afterwards both the activity's view
 * fields and this object's references are null.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceTrackingIndexActivity_ViewBinding<T extends AdvanceTrackingIndexActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; btnSearchView, for
   * example, has no matching activity field at all.
   */
  private View btnTopbarLeftView;

  private View llSearchToggleView;

  private View tvDateStartView;

  private View tvDateEndView;

  private View btnSearchView;

  @UiThread
  public AdvanceTrackingIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change surfaces at bind time rather than as a later null.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // The back button needs both a field and a listener, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs its queued reset, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advance_tracking_search_toggle, "field 'llSearchToggle' and method 'onViewClicked'");
    target.llSearchToggle = Utils.castView(view, R.id.ll_advance_tracking_search_toggle, "field 'llSearchToggle'", LinearLayout.class);
    llSearchToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search panel is bound as a plain View, so no cast is checked for it.
    target.llSearchPanel = Utils.findRequiredView(source, R.id.ll_advance_tracking_search_panel, "field 'llSearchPanel'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_advance_tracking_search, "field 'etSearch'", EditText.class);
    target.selectBranch = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
    target.selectUser = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_user, "field 'selectUser'", DownMultiSelectEditor.class);
    target.selectCurrency = Utils.findRequiredViewAsType(source, R.id.dse_advance_tracking_currency, "field 'selectCurrency'", DownSelectEditor.class);
    target.selectOrderBy = Utils.findRequiredViewAsType(source, R.id.dse_advance_tracking_order_by, "field 'selectOrderBy'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_tracking_date_start, "field 'tvDateStart' and method 'onViewClicked'");
    target.tvDateStart = Utils.castView(view, R.id.tv_advance_tracking_date_start, "field 'tvDateStart'", TextView.class);
    tvDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_tracking_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_advance_tracking_date_end, "field 'tvDateEnd'", TextView.class);
    tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectLoanType = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_loan_type, "field 'selectLoanType'", DownMultiSelectEditor.class);
    target.selectQuickState = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_quick_state, "field 'selectQuickState'", DownMultiSelectEditor.class);
    target.selectProcessState = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_process_state, "field 'selectProcessState'", DownMultiSelectEditor.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_advance_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_advance_tracking_list, "field 'rvList'", RecyclerView.class);
    // The search button is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_advance_tracking_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    // The first unbind nulls this.target, so a repeat call throws here instead of reaching the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the view hierarchy be released while the activity object
    // still lives, and makes later use of a field fail fast with a NullPointerException.
    target.tvTopbarTitle = null;
    target.btnTopbarLeft = null;
    target.llSearchToggle = null;
    target.llSearchPanel = null;
    target.etSearch = null;
    target.selectBranch = null;
    target.selectUser = null;
    target.selectCurrency = null;
    target.selectOrderBy = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.selectLoanType = null;
    target.selectQuickState = null;
    target.selectProcessState = null;
    target.refreshLayout = null;
    target.rvList = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference before the references held here are dropped.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llSearchToggleView.setOnClickListener(null);
    llSearchToggleView = null;
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
