/*
 * Connects OverdueDetailActivity's view fields and click handler to the views of its layout. The
 * constructor looks up each view by id in the source view and casts it to the field's type. It
 * stores the seven clickable views in private fields and gives each a listener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls every field on the activity, removes the
 * stored listeners and clears target, so a second call throws. The constructor must run before the
 * activity reads any field. After unbind the fields are null again.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OverdueDetailActivity_ViewBinding<T extends OverdueDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. The top bar left
   * button, follow-up button, contract row and client row have no field on the activity.
   */
  private View viewAddLog;

  private View viewDone;

  private View viewTopbarRight;

  private View viewTopbarLeft;

  private View viewFollowUp;

  private View viewContractSn;

  private View viewClientName;

  @UiThread
  public OverdueDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is assigned to the field.
    target.btnAddLog = Utils.castView(view, R.id.btn_add_log, "field 'btnAddLog'", Button.class);
    viewAddLog = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread runs
    // again. A quick double tap therefore calls onViewClicked once and does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.viewRemark = Utils.findRequiredView(source, R.id.view_remark, "field 'viewRemark'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editContractSn = Utils.findRequiredViewAsType(source, R.id.edit_contract_sn, "field 'editContractSn'", TextView.class);
    target.editProduct = Utils.findRequiredViewAsType(source, R.id.edit_product, "field 'editProduct'", EditText.class);
    target.editPeriod = Utils.findRequiredViewAsType(source, R.id.edit_period, "field 'editPeriod'", EditText.class);
    target.editMemberName = Utils.findRequiredViewAsType(source, R.id.edit_member_name, "field 'editMemberName'", TextView.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    target.editPrincipalValue = Utils.findRequiredViewAsType(source, R.id.edit_principal_value, "field 'editPrincipalValue'", EditText.class);
    target.editInterestValue = Utils.findRequiredViewAsType(source, R.id.edit_interest_value, "field 'editInterestValue'", EditText.class);
    target.editOperationFee = Utils.findRequiredViewAsType(source, R.id.edit_operation_fee, "field 'editOperationFee'", EditText.class);
    target.editReceivableAmount = Utils.findRequiredViewAsType(source, R.id.edit_receivable_amount, "field 'editReceivableAmount'", EditText.class);
    target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
    target.editPayableAmount = Utils.findRequiredViewAsType(source, R.id.edit_payable_amount, "field 'editPayableAmount'", EditText.class);
    target.editPenaltyValue = Utils.findRequiredViewAsType(source, R.id.edit_penalty_value, "field 'editPenaltyValue'", EditText.class);
    target.editTotalValue = Utils.findRequiredViewAsType(source, R.id.edit_total_value, "field 'editTotalValue'", EditText.class);
    target.editReceivableDate = Utils.findRequiredViewAsType(source, R.id.edit_receivable_date, "field 'editReceivableDate'", EditText.class);
    // The top bar right text is both bound to a field and given a listener, so it follows the same
    // pattern as the two buttons.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLoanBalance = Utils.findRequiredViewAsType(source, R.id.edit_loan_balance, "field 'editLoanBalance'", EditText.class);
    target.editDayLate = Utils.findRequiredViewAsType(source, R.id.edit_day_late, "field 'editDayLate'", EditText.class);
    target.editClassification = Utils.findRequiredViewAsType(source, R.id.edit_classification, "field 'editClassification'", EditText.class);
    target.tvAdditionalAir = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_additional_air, "field 'tvAdditionalAir'", TextView.class);
    target.viewSupportBy = Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
    target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
    target.editSupportBy = Utils.findRequiredViewAsType(source, R.id.edit_support_by, "field 'editSupportBy'", EditText.class);
    target.viewSupportExpired = Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
    target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
    target.editSupportExpired = Utils.findRequiredViewAsType(source, R.id.edit_support_expired, "field 'editSupportExpired'", EditText.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.llFullPaidDate = Utils.findRequiredViewAsType(source, R.id.ll_overdue_detail_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
    target.tvFullPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
    // Bound only for its click, so just the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_up, "method 'onViewClicked'");
    viewFollowUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_sn, "method 'onViewClicked'");
    viewContractSn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overdue_detail_client_name, "method 'onViewClicked'");
    viewClientName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the null check run before any field is touched; a second unbind fails
    // here instead of midway.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views from the activity; code that uses them after unbind
    // finds null.
    target.btnAddLog = null;
    target.btnDone = null;
    target.editRemark = null;
    target.viewRemark = null;
    target.llRemark = null;
    target.tvTopbarTitle = null;
    target.editContractSn = null;
    target.editProduct = null;
    target.editPeriod = null;
    target.editMemberName = null;
    target.editPhoneCode = null;
    target.editPrincipalValue = null;
    target.editInterestValue = null;
    target.editOperationFee = null;
    target.editReceivableAmount = null;
    target.editPaidAmount = null;
    target.editPayableAmount = null;
    target.editPenaltyValue = null;
    target.editTotalValue = null;
    target.editReceivableDate = null;
    target.tvTopbarRight = null;
    target.editLoanBalance = null;
    target.editDayLate = null;
    target.editClassification = null;
    target.tvAdditionalAir = null;
    target.viewSupportBy = null;
    target.llSupportBy = null;
    target.editSupportBy = null;
    target.viewSupportExpired = null;
    target.llSupportExpired = null;
    target.editSupportExpired = null;
    target.tvLocationDetail = null;
    target.llFullPaidDate = null;
    target.tvFullPaidDate = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    viewAddLog.setOnClickListener(null);
    viewAddLog = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewFollowUp.setOnClickListener(null);
    viewFollowUp = null;
    viewContractSn.setOnClickListener(null);
    viewContractSn = null;
    viewClientName.setOnClickListener(null);
    viewClientName = null;

    // Cleared last, so the guard above triggers on any later call.
    this.target = null;
  }
}
