/*
 * Finds the five text views of a history row by id and stores them in the holder's fields,
 * throwing if any is missing or is not a TextView. unbind nulls the fields and can run only once
 * per binding.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouHistoryAdapter$Holder_ViewBinding<T extends MemberMouHistoryAdapter.Holder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MemberMouHistoryAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted name appears in the exception message when the lookup fails.
    target.tvOperateType = Utils.findRequiredViewAsType(source, R.id.tv_operate_type, "field 'tvOperateType'", TextView.class);
    target.tvRefTable = Utils.findRequiredViewAsType(source, R.id.tv_ref_table, "field 'tvRefTable'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    target.tvOldData = Utils.findRequiredViewAsType(source, R.id.tv_old_data, "field 'tvOldData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOperateType = null;
    target.tvRefTable = null;
    target.tvCreateTime = null;
    target.tvCreateUser = null;
    target.tvOldData = null;

    this.target = null;
  }
}
