/*
 * Fills the view fields of an AuditPostCheckAdapter.ViewHolder from an inflated row, and can clear
 * them again. The constructor looks up each view by its id in source and assigns it to the
 * matching holder field. unbind sets every one of those fields to null and then drops the target,
 * so the references are released exactly once. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name followed by _ViewBinding, so that naming must be kept.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AuditPostCheckAdapter$ViewHolder_ViewBinding<T extends AuditPostCheckAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads the view tree. Every lookup is required: if an id is
   * missing from source, or the view is not of the stated class, ButterKnife throws an exception
   * whose message uses the quoted field description. A layout change that drops or retypes a view
   * therefore fails when the holder is created, not later at bind time.
   */
  @UiThread
  public AuditPostCheckAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_client_name, "field 'tvClientName'", TextView.class);
    target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_asset_sn, "field 'tvAssetSn'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_balance, "field 'tvBalance'", TextView.class);
    target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_vehicle_result, "field 'tvVehicleResult'", TextView.class);
    target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
    target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_certification_type, "field 'tvCertificationType'", TextView.class);
    target.tvBranchCo = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_branch_co, "field 'tvBranchCo'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_disburse_date, "field 'tvDisburseDate'", TextView.class);
    target.tvDisburseAmt = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_disburse_amt, "field 'tvDisburseAmt'", TextView.class);
    target.tvAssetLocation = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_asset_location, "field 'tvAssetLocation'", TextView.class);
    target.tvFrameNo = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_frame_no, "field 'tvFrameNo'", TextView.class);
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_asset_name, "field 'tvAssetName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_year, "field 'tvYear'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_color, "field 'tvColor'", TextView.class);
    target.ivShowOrHide = Utils.findRequiredViewAsType(source, R.id.iv_audit_post_check_item_show_or_hide, "field 'ivShowOrHide'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_audit_post_check_item_more, "field 'llMore'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_audit_post_check_item_layout, "field 'llLayout'", LinearLayout.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_support_by, "field 'tvSupportBy'", TextView.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_support_expired, "field 'tvSupportExpired'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_audit_post_check_item_add, "field 'ivAdd'", ImageView.class);
    // The id carries a tv prefix, but the expected class is CheckBox. The view under that id must
    // be a CheckBox or this lookup throws.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_item_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractSn = null;
    target.tvClientName = null;
    target.tvAssetSn = null;
    target.tvBalance = null;
    target.tvVehicleResult = null;
    target.tvNextVisitDate = null;
    target.tvCertificationType = null;
    target.tvBranchCo = null;
    target.tvPhoneNumber = null;
    target.tvDisburseDate = null;
    target.tvDisburseAmt = null;
    target.tvAssetLocation = null;
    target.tvFrameNo = null;
    target.tvAssetName = null;
    target.tvYear = null;
    target.tvColor = null;
    target.ivShowOrHide = null;
    target.llMore = null;
    target.llLayout = null;
    target.tvSupportBy = null;
    target.tvSupportExpired = null;
    target.ivAdd = null;
    target.cbSelect = null;

    // Clearing target last is what makes the null check above trip on any later call.
    this.target = null;
  }
}
