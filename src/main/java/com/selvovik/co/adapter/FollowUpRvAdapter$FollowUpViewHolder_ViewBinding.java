/*
 * Connects FollowUpRvAdapter.FollowUpViewHolder's fields to views in a row: the constructor finds
 * each view by id and type and stores it on the holder, and unbind() clears those fields. One
 * instance serves one holder, and unbind() may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FollowUpRvAdapter$FollowUpViewHolder_ViewBinding<T extends FollowUpRvAdapter.FollowUpViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which also marks the binding as
   * finished.
   */
  protected T target;

  @UiThread
  public FollowUpRvAdapter$FollowUpViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tv_cid, "field 'tvCid'", TextView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvObjGuid = Utils.findRequiredViewAsType(source, R.id.tv_obj_guid, "field 'tvObjGuid'", TextView.class);
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    // btnDetail is bound as a RelativeLayout, so the layout's rl_btn_detail view must be one.
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.rl_btn_detail, "field 'btnDetail'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCid = null;
    target.tvDisplayName = null;
    target.tvCreateTime = null;
    target.tvObjGuid = null;
    target.tvContractSn = null;
    target.btnDetail = null;
    target.tvCount = null;

    // Dropping the reference stops this object from keeping the holder and its views alive.
    this.target = null;
  }
}
