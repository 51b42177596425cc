/*
 * Assigns the nine views of a SupportingTaskAdapter.ViewHolder from the row view by resource id,
 * including the nested CustomRecyclerView that lists task types, and clears them in unbind. It is
 * created by ButterKnife.bind in the holder's constructor. Utils.findRequiredViewAsType throws if
 * an id is absent or its view has another type.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class SupportingTaskAdapter$ViewHolder_ViewBinding<T extends SupportingTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SupportingTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    // Field tvPhoneID maps to id tv_phone. The two names differ, so renaming either one must keep
    // this pairing.
    target.tvPhoneID = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhoneID'", TextView.class);
    target.tvListBranchCode = Utils.findRequiredViewAsType(source, R.id.tv_list_branch_code, "field 'tvListBranchCode'", TextView.class);
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.tv_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
    target.tvPrimaryCo = Utils.findRequiredViewAsType(source, R.id.tv_primary_co, "field 'tvPrimaryCo'", TextView.class);
    target.tvSupportStaff = Utils.findRequiredViewAsType(source, R.id.tv_support_staff, "field 'tvSupportStaff'", TextView.class);
    target.tvSupportExpire = Utils.findRequiredViewAsType(source, R.id.tv_support_expire, "field 'tvSupportExpire'", TextView.class);
    // Typed as CustomRecyclerView, so the layout must declare that class at crv_task_type_list; a
    // plain RecyclerView there would fail the type check.
    target.crvTaskTypeList = Utils.findRequiredViewAsType(source, R.id.crv_task_type_list, "field 'crvTaskTypeList'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDisplayName = null;
    target.tvPhoneID = null;
    target.tvListBranchCode = null;
    target.tvContractSn = null;
    target.tvSettlementBalance = null;
    target.tvPrimaryCo = null;
    target.tvSupportStaff = null;
    target.tvSupportExpire = null;
    target.crvTaskTypeList = null;

    this.target = null;
  }
}
