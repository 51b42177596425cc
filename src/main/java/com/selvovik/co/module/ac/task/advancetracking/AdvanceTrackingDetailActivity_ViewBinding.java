/*
 * Connects an AdvanceTrackingDetailActivity to the views under a given root view. The constructor
 * looks up each required view by resource id, stores it in the activity's fields, and attaches
 * debounced click listeners that forward to the activity's onBackClick and onAttachmentClick.
 * unbind reverses this: it nulls every field the constructor set, detaches both listeners and
 * drops its own target reference. The two clickable views are also kept in private fields so
 * unbind can still reach them after the activity's references are cleared. The activity's view
 * fields are usable only between construction and unbind, and unbind may run once; a second call
 * throws.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets a subclass of AdvanceTrackingDetailActivity be bound while the stored
 * target keeps its own type.
 */
public class AdvanceTrackingDetailActivity_ViewBinding<T extends AdvanceTrackingDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener even though the activity's
   * btnTopbarLeft has been nulled by then.
   */
  private View view2131296556;

  /**
   * Holds the attachment button, which is never stored on the activity, so this field is the only
   * way unbind can reach it.
   */
  private View view2131296364;

  /**
   * Must run on the main thread. Any missing id makes the Utils lookup throw, with the quoted
   * description naming the field or method that needed it.
   */
  @UiThread
  public AdvanceTrackingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onBackClick'");
    // castView fails with an exception if the view found is not an ImageButton, rather than
    // leaving a wrongly typed field.
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener drops a click that comes right after another one until clicks are
    // re-enabled by a task posted to the main thread. A quick double tap therefore calls
    // onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_advance_tracking_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTabBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_base_info, "field 'tvTabBaseInfo'", TextView.class);
    target.tvTabResponsible = Utils.findRequiredViewAsType(source, R.id.tv_tab_responsible, "field 'tvTabResponsible'", TextView.class);
    // Both tab containers and the row views below are bound as plain View, so any widget type in
    // the layout is accepted without a type check.
    target.svTabBaseInfo = Utils.findRequiredView(source, R.id.sv_tab_base_info, "field 'svTabBaseInfo'");
    target.svTabResponsible = Utils.findRequiredView(source, R.id.sv_tab_responsible, "field 'svTabResponsible'");
    target.rowUid = Utils.findRequiredView(source, R.id.row_uid, "field 'rowUid'");
    target.rowContractSn = Utils.findRequiredView(source, R.id.row_contract_sn, "field 'rowContractSn'");
    target.rowClient = Utils.findRequiredView(source, R.id.row_client, "field 'rowClient'");
    target.rowLoanCategory = Utils.findRequiredView(source, R.id.row_loan_category, "field 'rowLoanCategory'");
    target.rowRepaymentType = Utils.findRequiredView(source, R.id.row_repayment_type, "field 'rowRepaymentType'");
    target.rowLoanType = Utils.findRequiredView(source, R.id.row_loan_type, "field 'rowLoanType'");
    target.rowCurrency = Utils.findRequiredView(source, R.id.row_currency, "field 'rowCurrency'");
    target.rowCredit = Utils.findRequiredView(source, R.id.row_credit, "field 'rowCredit'");
    target.rowTerm = Utils.findRequiredView(source, R.id.row_term, "field 'rowTerm'");
    target.rowInterestRate = Utils.findRequiredView(source, R.id.row_interest_rate, "field 'rowInterestRate'");
    target.rowOpRate = Utils.findRequiredView(source, R.id.row_op_rate, "field 'rowOpRate'");
    target.rowFirstRepaymentDate = Utils.findRequiredView(source, R.id.row_first_repayment_date, "field 'rowFirstRepaymentDate'");
    target.rowRemark = Utils.findRequiredView(source, R.id.row_remark, "field 'rowRemark'");
    target.rowQuickState = Utils.findRequiredView(source, R.id.row_quick_state, "field 'rowQuickState'");
    target.rowPendingStep = Utils.findRequiredView(source, R.id.row_pending_step, "field 'rowPendingStep'");
    target.rowCreateBy = Utils.findRequiredView(source, R.id.row_create_by, "field 'rowCreateBy'");
    target.rowBranch = Utils.findRequiredView(source, R.id.row_branch, "field 'rowBranch'");
    target.rowCo = Utils.findRequiredView(source, R.id.row_co, "field 'rowCo'");
    // The IFC and upfront sections each bind a header, a total, a toggle text, a toggle icon and a
    // list container.
    target.llIfcHeader = Utils.findRequiredViewAsType(source, R.id.ll_ifc_header, "field 'llIfcHeader'", LinearLayout.class);
    target.tvIfcTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_ifc_total_amount, "field 'tvIfcTotalAmount'", TextView.class);
    target.tvIfcDetailToggle = Utils.findRequiredViewAsType(source, R.id.tv_ifc_detail_toggle, "field 'tvIfcDetailToggle'", TextView.class);
    target.ivIfcToggle = Utils.findRequiredViewAsType(source, R.id.iv_ifc_toggle, "field 'ivIfcToggle'", ImageView.class);
    target.llIfcList = Utils.findRequiredViewAsType(source, R.id.ll_ifc_list, "field 'llIfcList'", LinearLayout.class);
    target.llUpfrontHeader = Utils.findRequiredViewAsType(source, R.id.ll_upfront_header, "field 'llUpfrontHeader'", LinearLayout.class);
    target.tvUpfrontTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_upfront_total_amount, "field 'tvUpfrontTotalAmount'", TextView.class);
    target.tvUpfrontDetailToggle = Utils.findRequiredViewAsType(source, R.id.tv_upfront_detail_toggle, "field 'tvUpfrontDetailToggle'", TextView.class);
    target.ivUpfrontToggle = Utils.findRequiredViewAsType(source, R.id.iv_upfront_toggle, "field 'ivUpfrontToggle'", ImageView.class);
    target.llUpfrontList = Utils.findRequiredViewAsType(source, R.id.ll_upfront_list, "field 'llUpfrontList'", LinearLayout.class);
    target.llQuickResponsible = Utils.findRequiredViewAsType(source, R.id.ll_quick_responsible, "field 'llQuickResponsible'", LinearLayout.class);
    target.llQuickVoter = Utils.findRequiredViewAsType(source, R.id.ll_quick_voter, "field 'llQuickVoter'", LinearLayout.class);
    target.llResponsibleUser = Utils.findRequiredViewAsType(source, R.id.ll_responsible_user, "field 'llResponsibleUser'", LinearLayout.class);
    target.llLastVoter = Utils.findRequiredViewAsType(source, R.id.ll_last_voter, "field 'llLastVoter'", LinearLayout.class);
    // No activity field is set here. The attachment button is looked up only so its click can be
    // routed to onAttachmentClick.
    view = Utils.findRequiredView(source, R.id.btn_advance_tracking_attachment, "method 'onAttachmentClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked and used, so the null check and the clearing act on the same
    // reference.
    T target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.btnTopbarLeft = null;
    target.refreshLayout = null;
    target.tvTabBaseInfo = null;
    target.tvTabResponsible = null;
    target.svTabBaseInfo = null;
    target.svTabResponsible = null;
    target.rowUid = null;
    target.rowContractSn = null;
    target.rowClient = null;
    target.rowLoanCategory = null;
    target.rowRepaymentType = null;
    target.rowLoanType = null;
    target.rowCurrency = null;
    target.rowCredit = null;
    target.rowTerm = null;
    target.rowInterestRate = null;
    target.rowOpRate = null;
    target.rowFirstRepaymentDate = null;
    target.rowRemark = null;
    target.rowQuickState = null;
    target.rowPendingStep = null;
    target.rowCreateBy = null;
    target.rowBranch = null;
    target.rowCo = null;
    target.llIfcHeader = null;
    target.tvIfcTotalAmount = null;
    target.tvIfcDetailToggle = null;
    target.ivIfcToggle = null;
    target.llIfcList = null;
    target.llUpfrontHeader = null;
    target.tvUpfrontTotalAmount = null;
    target.tvUpfrontDetailToggle = null;
    target.ivUpfrontToggle = null;
    target.llUpfrontList = null;
    target.llQuickResponsible = null;
    target.llQuickVoter = null;
    target.llResponsibleUser = null;
    target.llLastVoter = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    // Cleared last, so a later unbind call fails at the check above instead of nulling the fields
    // again.
    this.target = null;
  }
}
