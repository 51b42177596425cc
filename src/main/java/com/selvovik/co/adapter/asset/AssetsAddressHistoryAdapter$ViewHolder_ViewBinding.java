/*
 * Binds the three views of an address-history row to the holder's fields by id, and clears them
 * again on unbind. Each lookup is required, so a missing or wrongly typed view fails at
 * construction.
 */
package com.selvovik.co.adapter.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class AssetsAddressHistoryAdapter$ViewHolder_ViewBinding<T extends AssetsAddressHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetsAddressHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_asset_address_history_location, "field 'tvLocation'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_item_asset_address_history_edit_location, "field 'btnEdit'", SimpleButton.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_item_asset_address_history_image, "field 'rvImage'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is refused, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.btnEdit = null;
    target.rvImage = null;

    this.target = null;
  }
}
