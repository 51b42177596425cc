/*
 * Connects an activity's view fields to views found under a layout root, and routes clicks on
 * three views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id with Butterknife's Utils and assigns it to a field on the target. For three of the views
 * it also attaches a DebouncingOnClickListener that forwards the clicked view to the handler.
 * unbind reverses all of this and may succeed only once per binding; a second call throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, while still
 * writing fields declared on the activity.
 */
public class AuditTrackingPostCheckIndexActivity_ViewBinding<T extends AuditTrackingPostCheckIndexActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields it filled; set back to null at the end of unbind, which is
   * what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately from target.btnBatchAdd so unbind can still detach the listener after nulling
   * the target's field.
   */
  private View btnBatchAddView;

  /**
   * This view and the search button below have no field on the target, so these references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View btnTopbarLeftView;

  private View btnAuditTrackingSearchView;

  @UiThread
  public AuditTrackingPostCheckIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when no view with that id exists under source; the quoted
    // description names the field in that failure message.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.selectAssetType = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_asset_type, "field 'selectAssetType'", DownSelectEditor.class);
    target.selectPlan = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_plan, "field 'selectPlan'", DownSelectEditor.class);
    target.cbToDo = Utils.findRequiredViewAsType(source, R.id.cb_audit_tracking_todo, "field 'cbToDo'", CheckBox.class);
    target.selectBranch = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
    target.selectSearchType = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_search_type, "field 'selectSearchType'", DownSelectEditor.class);
    target.etSearchValue = Utils.findRequiredViewAsType(source, R.id.et_audit_tracking_search_value, "field 'etSearchValue'", EditText.class);
    target.selectVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_visit_result, "field 'selectVisitResult'", DownSelectEditor.class);
    target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
    target.selectCoName = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_co_name, "field 'selectCoName'", DownMultiSelectEditor.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_audit_tracking_result, "field 'llResult'", LinearLayout.class);
    target.rvAuditList = Utils.findRequiredViewAsType(source, R.id.rv_audit_tracking_list, "field 'rvAuditList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_audit_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_no_data, "field 'tvNoData'", TextView.class);
    target.tvTotalContractCount = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_total_contract_count, "field 'tvTotalContractCount'", TextView.class);
    target.tvTotalClientCount = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_total_client_count, "field 'tvTotalClientCount'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The lookup and the cast are separate steps because this one view fills a field and also
    // receives a click handler.
    view = Utils.findRequiredView(source, R.id.btn_audit_post_check_batch_add, "field 'btnBatchAdd' and method 'onViewClicked'");
    target.btnBatchAdd = Utils.castView(view, R.id.btn_audit_post_check_batch_add, "field 'btnBatchAdd'", Button.class);
    btnBatchAddView = view;
    // Debouncing drops a click that arrives too soon after a previous one, which stops a double
    // tap from running the batch add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single shared handler can tell from its id which
        // of the three buttons fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_tracking_search, "method 'onViewClicked'");
    btnAuditTrackingSearchView = view;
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
    // Guards against a second unbind, because this.target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.selectAssetType = null;
    target.selectPlan = null;
    target.cbToDo = null;
    target.selectBranch = null;
    target.selectSearchType = null;
    target.etSearchValue = null;
    target.selectVisitResult = null;
    target.selectVehicleResult = null;
    target.selectCoName = null;
    target.llResult = null;
    target.rvAuditList = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.tvTotalContractCount = null;
    target.tvTotalClientCount = null;
    target.cbSelectAll = null;
    target.btnBatchAdd = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    btnBatchAddView.setOnClickListener(null);
    btnBatchAddView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnAuditTrackingSearchView.setOnClickListener(null);
    btnAuditTrackingSearchView = null;

    // Cleared last so that every step above can still use the local target; any later unbind then
    // fails at the guard.
    this.target = null;
  }
}
