/*
 * Connects AddAssetsDialog's annotated fields and its onClick handler to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required view by id and
 * type, keeps the three clickable views, and gives each a DebouncingOnClickListener that forwards
 * to target.onClick. unbind clears the fields, detaches the listeners and drops the target, so
 * calling it a second time throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AddAssetsDialog_ViewBinding<T extends AddAssetsDialog> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners later.
   */
  private View view2131298377;

  private View view2131297166;

  private View view2131296346;

  @UiThread
  public AddAssetsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or has another type. The description
    // string names the field in that error.
    target.mRlAssetDialog = Utils.findRequiredViewAsType(source, R.id.rl_add_assets_dialog, "field 'mRlAssetDialog'", RelativeLayout.class);
    target.mSelectType = Utils.findRequiredViewAsType(source, R.id.select_assets_type, "field 'mSelectType'", DownSelectEditor.class);
    target.mSelectCertType = Utils.findRequiredViewAsType(source, R.id.select_assets_cert_type, "field 'mSelectCertType'", DownSelectEditor.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_add_asset_name, "field 'mEditName'", EditText.class);
    target.mEditEvaluation = Utils.findRequiredViewAsType(source, R.id.et_add_asset_evaluation, "field 'mEditEvaluation'", EditText.class);
    target.mEditSize = Utils.findRequiredViewAsType(source, R.id.et_add_asset_size, "field 'mEditSize'", EditText.class);
    target.mEditSN = Utils.findRequiredViewAsType(source, R.id.et_add_asset_sn, "field 'mEditSN'", EditText.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    // The address text view is both a bound field and a click source. It is looked up once, then
    // cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
    view2131298377 = view;
    // Each listener passes the view to target.onClick, which branches on its id, so all three
    // views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_assets_cancel, "method 'onClick'");
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assests_next, "method 'onClick'");
    view2131296346 = view;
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
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlAssetDialog = null;
    target.mSelectType = null;
    target.mSelectCertType = null;
    target.mEditName = null;
    target.mEditEvaluation = null;
    target.mEditSize = null;
    target.mEditSN = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;

    // Removing the listeners stops the views from holding on to the dialog through the forwarding
    // listeners.
    view2131298377.setOnClickListener(null);
    view2131298377 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;

    this.target = null;
  }
}
