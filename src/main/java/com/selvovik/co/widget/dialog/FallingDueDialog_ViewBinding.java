/*
 * Looks up the search form views of a FallingDueDialog in a given root view and stores them in the
 * dialog's fields, then clears them again on unbind. The constructor does every lookup at once on
 * the UI thread. unbind reverses the lookups and may run only once per instance, because a second
 * call finds target null and throws. No click listeners are attached here, so the dialog has to
 * wire its own button handling.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets one binding fill the fields of any FallingDueDialog subclass; target is
 * the only state and also serves as the still-bound flag.
 */
public class FallingDueDialog_ViewBinding<T extends FallingDueDialog> implements Unbinder {
  protected T target;

  @UiThread
  public FallingDueDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different class; the
    // quoted text names the field in that error. All fourteen fields are filled before the
    // constructor returns.
    target.downCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_search_credit_score, "field 'downCreditScore'", DownSelectEditor.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_search_score, "field 'llScore'", LinearLayout.class);
    target.etScoreStart = Utils.findRequiredViewAsType(source, R.id.et_search_score_start, "field 'etScoreStart'", EditText.class);
    target.etScoreEnd = Utils.findRequiredViewAsType(source, R.id.et_search_score_end, "field 'etScoreEnd'", EditText.class);
    target.tvScoreTo = Utils.findRequiredViewAsType(source, R.id.tv_search_score_to, "field 'tvScoreTo'", TextView.class);
    target.downAvailableSettlement = Utils.findRequiredViewAsType(source, R.id.tv_search_available_settlement, "field 'downAvailableSettlement'", DownSelectEditor.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.downBranchName = Utils.findRequiredViewAsType(source, R.id.select_search_branch_name, "field 'downBranchName'", DownSelectEditor.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_search_client_name, "field 'etClientName'", EditText.class);
    target.downCoName = Utils.findRequiredViewAsType(source, R.id.select_search_co_name, "field 'downCoName'", DownSelectEditor.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'etPhone'", EditText.class);
    target.etClientCid = Utils.findRequiredViewAsType(source, R.id.et_search_client_cid, "field 'etClientCid'", EditText.class);
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_search_contract_no, "field 'etContractNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails fast here instead of quietly nulling an already cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downCreditScore = null;
    target.llScore = null;
    target.etScoreStart = null;
    target.etScoreEnd = null;
    target.tvScoreTo = null;
    target.downAvailableSettlement = null;
    target.btnSearch = null;
    target.btnBack = null;
    target.downBranchName = null;
    target.etClientName = null;
    target.downCoName = null;
    target.etPhone = null;
    target.etClientCid = null;
    target.etContractNo = null;

    // Clearing target last is what makes the guard above trip on a second call.
    this.target = null;
  }
}
