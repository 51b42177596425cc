/*
 * Fills the activity's bound view fields from a view tree and sends four clicks to its onClick.
 * The constructor looks up each view, and a missing view or one of the wrong type throws. It keeps
 * the clickable views so that unbind can remove their listeners. unbind then clears every field,
 * and calling it twice throws.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyTransportAddEditActivity_ViewBinding<T extends FamilyTransportAddEditActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View buyDateView;

  private View deleteView;

  private View topBarLeftView;

  private View submitView;

  @UiThread
  public FamilyTransportAddEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectEditorType = Utils.findRequiredViewAsType(source, R.id.tv_add_family_transport_type, "field 'mDownSelectEditorType'", DownSelectEditor.class);
    target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_brand, "field 'mEtBrand'", EditText.class);
    target.mEtModel = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_model, "field 'mEtModel'", EditText.class);
    target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_plate_number, "field 'mEtPlateNumber'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_price, "field 'mEtPrice'", EditText.class);
    // This view is both a bound field and a click source, so it is found once and then cast. The
    // description string only appears in error messages.
    view = Utils.findRequiredView(source, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate' and method 'onClick'");
    target.mTvBuyDate = Utils.castView(view, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate'", TextView.class);
    buyDateView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_transport_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_transport_delete, "field 'mBtnDelete'", SimpleButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and submit buttons only get click handlers; they have no matching fields.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_transport_submit, "method 'onClick'");
    submitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mDownSelectEditorType = null;
    target.mEtBrand = null;
    target.mEtModel = null;
    target.mEtPlateNumber = null;
    target.mEtPrice = null;
    target.mTvBuyDate = null;
    target.mBtnDelete = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // target activity.
    buyDateView.setOnClickListener(null);
    buyDateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
