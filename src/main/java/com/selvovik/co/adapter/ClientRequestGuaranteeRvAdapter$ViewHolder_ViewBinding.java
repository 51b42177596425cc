/*
 * Connects a ClientRequestGuaranteeRvAdapter.ViewHolder to one row. The constructor finds the
 * round head image and the name and relation text views and stores them on the holder. unbind
 * clears them and throws if it is called a second time.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class ClientRequestGuaranteeRvAdapter$ViewHolder_ViewBinding<T extends ClientRequestGuaranteeRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClientRequestGuaranteeRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that message.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvRelative = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relative_item, "field 'mTvRelative'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvRelative = null;

    this.target = null;
  }
}
