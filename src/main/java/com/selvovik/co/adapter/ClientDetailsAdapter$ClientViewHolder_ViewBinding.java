/*
 * Looks up each view of a client detail row in the row's view tree and stores it on the matching
 * holder field, then clears those fields again on unbind. The constructor fills every field from
 * the source view in one pass. unbind nulls the same fields and drops the holder reference, so it
 * works once per binding: a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.BorderTextView;
import com.selvovik.co.widget.RoundImageView;

public class ClientDetailsAdapter$ClientViewHolder_ViewBinding<T extends ClientDetailsAdapter.ClientViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ClientDetailsAdapter$ClientViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view found is
    // not of the given class; the quoted field name only feeds that error message.
    target.civClientHead = Utils.findRequiredViewAsType(source, R.id.civ_client_head, "field 'civClientHead'", RoundImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientNameKh = Utils.findRequiredViewAsType(source, R.id.tv_client_name_kh, "field 'tvClientNameKh'", TextView.class);
    target.tvClientCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_credit, "field 'tvClientCredit'", TextView.class);
    target.tvClientAmount = Utils.findRequiredViewAsType(source, R.id.tv_client_amount, "field 'tvClientAmount'", TextView.class);
    target.tvClientId = Utils.findRequiredViewAsType(source, R.id.tv_client_id, "field 'tvClientId'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientState = Utils.findRequiredViewAsType(source, R.id.tv_client_state, "field 'tvClientState'", BorderTextView.class);
    target.ivClientGetMoneyState = Utils.findRequiredViewAsType(source, R.id.iv_client_get_money_state, "field 'ivClientGetMoneyState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local so the null check and all the clearing below work on the same holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civClientHead = null;
    target.tvClientName = null;
    target.tvClientNameKh = null;
    target.tvClientCredit = null;
    target.tvClientAmount = null;
    target.tvClientId = null;
    target.tvClientPhone = null;
    target.tvClientState = null;
    target.ivClientGetMoneyState = null;

    // Cleared last, after the holder's fields, so a second unbind hits the exception above instead
    // of nulling fields again.
    this.target = null;
  }
}
