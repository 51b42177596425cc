/*
 * Fills the nine view fields of a MemberLibAdapter.ViewHolder from an inflated member row, and
 * clears them again. The constructor finds each view by id inside source and casts it to the
 * field's type. unbind nulls the same fields and the target, so a binding can be released only
 * once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberLibAdapter$ViewHolder_ViewBinding<T extends MemberLibAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind. A second unbind sees this and throws instead of clearing twice.
   */
  protected T target;

  @UiThread
  public MemberLibAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name is
    // used in the message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_member_lib_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_phone_num_item, "field 'mTvPhoneNum'", TextView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_head_item, "field 'mTvHead'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_name_item, "field 'mTvName'", TextView.class);
    target.mTvCid = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_cid_item, "field 'mTvCid'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_member_lib_head_item, "field 'mIvHead'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_time_item, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_delete_item, "field 'mTvDelete'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_edit_item, "field 'mTvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mTvPhoneNum = null;
    target.mTvHead = null;
    target.mTvName = null;
    target.mTvCid = null;
    target.mIvHead = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mTvEdit = null;

    this.target = null;
  }
}
