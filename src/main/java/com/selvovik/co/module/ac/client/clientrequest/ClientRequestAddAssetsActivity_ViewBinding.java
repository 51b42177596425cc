/*
 * Binds the views of the add-assets screen to fields of a ClientRequestAddAssetsActivity and sends
 * clicks on four views to its onClick method. The constructor looks up each view by id inside the
 * given root view, assigns the fields and installs debounced click listeners. It also keeps the
 * clicked views in this object so that unbind can detach their listeners later. unbind reverses
 * all of this and may run only once: it clears the target reference, so a second call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * T lets one binding serve subclasses of the activity; target is held until unbind and also serves
 * as the still-bound flag.
 */
public class ClientRequestAddAssetsActivity_ViewBinding<T extends ClientRequestAddAssetsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clicked views so unbind can remove their listeners; the activity
   * fields for the address and map views are cleared separately.
   */
  private View topbarLeftView;

  private View addressSelectView;

  private View googleMapView;

  private View nextView;

  @UiThread
  public ClientRequestAddAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // has another type, so the layout must contain every one of these ids.
    target.mLlAssets = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_assets, "field 'mLlAssets'", LinearLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_name, "field 'mEditName'", EditText.class);
    target.mSelectType = Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_type, "field 'mSelectType'", DownSelectEditor.class);
    target.mSelectCertType = Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_cert_type, "field 'mSelectCertType'", DownSelectEditor.class);
    target.mEditSize = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_size, "field 'mEditSize'", EditText.class);
    target.mEditEvaluation = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_evaluation, "field 'mEditEvaluation'", EditText.class);
    target.mEditSN = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_sn, "field 'mEditSN'", EditText.class);
    // A view that is both a field and a click target is fetched once and then cast for the field,
    // so the same instance receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress'", TextView.class);
    addressSelectView = view;
    // All four listeners forward to the single onClick method, which must tell the views apart,
    // for example by id; the debouncing base drops further clicks until it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_request_google_map, "field 'mTvGoogleMap' and method 'onClick'");
    target.mTvGoogleMap = Utils.castView(view, R.id.tv_client_request_google_map, "field 'mTvGoogleMap'", TextView.class);
    googleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-bar back button is bound only for clicks; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_client_request_add_assets_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of this method, so a second unbind throws here instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlAssets = null;
    target.mEditName = null;
    target.mSelectType = null;
    target.mSelectCertType = null;
    target.mEditSize = null;
    target.mEditEvaluation = null;
    target.mEditSN = null;
    target.mTvAddress = null;
    target.mTvGoogleMap = null;

    // Each listener is set to null before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    googleMapView.setOnClickListener(null);
    googleMapView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
