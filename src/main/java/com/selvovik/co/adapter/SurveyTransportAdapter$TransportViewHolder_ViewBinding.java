/*
 * Resolves the five views of a transport row by id within the given row view, writes them into the
 * holder, and clears them on unbind. Unbind may be called only once per binding.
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

public class SurveyTransportAdapter$TransportViewHolder_ViewBinding<T extends SurveyTransportAdapter.TransportViewHolder> implements Unbinder {
  /**
   * Holder receiving the views. It becomes null after unbind.
   */
  protected T target;

  @UiThread
  public SurveyTransportAdapter$TransportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the view is absent or
    // is not of the requested class.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_transport_serial_number_item, "field 'tvSerialNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_transport_type_item, "field 'tvType'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_transport_brand_item, "field 'tvBrand'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_transport_number_item, "field 'tvNumber'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_transport_edit_item, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSerialNumber = null;
    target.tvType = null;
    target.tvBrand = null;
    target.tvNumber = null;
    target.ivEdit = null;

    this.target = null;
  }
}
