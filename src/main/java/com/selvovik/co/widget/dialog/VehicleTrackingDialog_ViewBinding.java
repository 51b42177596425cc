/*
 * Binds the thirteen annotated views of VehicleTrackingDialog from a source view, and can clear
 * them again. The constructor looks up each id in the source, checks its type and stores it in the
 * matching dialog field. unbind nulls those fields and drops the dialog reference, so it may run
 * only once.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class VehicleTrackingDialog_ViewBinding<T extends VehicleTrackingDialog> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public VehicleTrackingDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws an exception. The
    // quoted field name appears in the message to show which binding failed.
    target.etBusinessLocation = Utils.findRequiredViewAsType(source, R.id.et_search_business_location, "field 'etBusinessLocation'", EditText.class);
    // The field types and ids here must stay in step with the @BindView annotations and the
    // layout, because the dialog reads these fields directly.
    target.downBranchName = Utils.findRequiredViewAsType(source, R.id.select_search_branch_name, "field 'downBranchName'", DownSelectEditor.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_search_business_name, "field 'etBusinessName'", EditText.class);
    target.etClientCid = Utils.findRequiredViewAsType(source, R.id.et_search_client_cid, "field 'etClientCid'", EditText.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_search_client_name, "field 'etClientName'", EditText.class);
    target.etCoName = Utils.findRequiredViewAsType(source, R.id.et_search_co_name, "field 'etCoName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'etPhone'", EditText.class);
    target.etAssetSn = Utils.findRequiredViewAsType(source, R.id.et_search_assets_sn, "field 'etAssetSn'", EditText.class);
    target.etAssetName = Utils.findRequiredViewAsType(source, R.id.et_search_assets_name, "field 'etAssetName'", EditText.class);
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_search_contract_no, "field 'etContractNo'", EditText.class);
    target.etFrameNo = Utils.findRequiredViewAsType(source, R.id.et_search_frame_no, "field 'etFrameNo'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBusinessLocation = null;
    target.downBranchName = null;
    target.etBusinessName = null;
    target.etClientCid = null;
    target.etClientName = null;
    target.etCoName = null;
    target.etPhone = null;
    target.etAssetSn = null;
    target.etAssetName = null;
    target.etContractNo = null;
    target.etFrameNo = null;
    target.btnSearch = null;
    target.btnBack = null;

    // Clearing the reference last releases the dialog and arms the check above.
    this.target = null;
  }
}
