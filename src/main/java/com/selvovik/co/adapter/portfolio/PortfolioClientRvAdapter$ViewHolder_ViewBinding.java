/*
 * Connects each view field of the client-list ViewHolder to a child view of an inflated item, and
 * later releases those references. The constructor finds every id under the source view and casts
 * it to the field's widget class, including the project's RoundImageView and BorderTextView.
 * unbind nulls the same fields and then the target, and it may run only once.
 */
package com.selvovik.co.adapter.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.BorderTextView;
import com.selvovik.co.widget.RoundImageView;

public class PortfolioClientRvAdapter$ViewHolder_ViewBinding<T extends PortfolioClientRvAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public PortfolioClientRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout's iv_avatar view is not a RoundImageView, the lookup fails with a message
    // naming ivAvatar.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientNameKh = Utils.findRequiredViewAsType(source, R.id.tv_client_name_kh, "field 'tvClientNameKh'", TextView.class);
    target.tvClientId = Utils.findRequiredViewAsType(source, R.id.tv_client_id, "field 'tvClientId'", TextView.class);
    target.tvClientState = Utils.findRequiredViewAsType(source, R.id.tv_client_state, "field 'tvClientState'", BorderTextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.rvSubItem = Utils.findRequiredViewAsType(source, R.id.rv_sub_item, "field 'rvSubItem'", RecyclerView.class);
    target.btnDisplay = Utils.findRequiredViewAsType(source, R.id.btn_display, "field 'btnDisplay'", TextView.class);
    target.btnCollapse = Utils.findRequiredViewAsType(source, R.id.btn_collapse, "field 'btnCollapse'", TextView.class);
    target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
    target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the constructor's assignments; a field added there needs a matching line
    // here.
    target.ivAvatar = null;
    target.tvClientName = null;
    target.tvClientNameKh = null;
    target.tvClientId = null;
    target.tvClientState = null;
    target.rlArea = null;
    target.rvSubItem = null;
    target.btnDisplay = null;
    target.btnCollapse = null;
    target.llSupportBy = null;
    target.tvSupportBy = null;
    target.llSupportExpired = null;
    target.tvSupportExpired = null;

    // Dropping the target releases the holder and makes any later unbind fail the guard above.
    this.target = null;
  }
}
