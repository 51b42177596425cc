/*
 * Connects the activity's @BindView fields to views found by id in the given root view. Clicks on
 * the add-location, submit and top-bar back buttons reach the activity's onClick through
 * debouncing listeners. The constructor does all the binding at once. unbind reverses it by
 * nulling every field and detaching every listener, and may be called only once.
 */
package com.selvovik.co.module.ac.client.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetsBusinessExtendAddressEditActivity_ViewBinding<T extends AssetsBusinessExtendAddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the add-location button so unbind can remove its click listener.
   */
  private View view2131296370;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296371;

  /**
   * Keeps the top-bar back button, which has no field in the activity, only a click handler.
   */
  private View view2131296556;

  @UiThread
  public AssetsBusinessExtendAddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSelectLocation = Utils.findRequiredViewAsType(source, R.id.select_asset_business_extend_address_main_location, "field 'mSelectLocation'", DownSelectEditor.class);
    target.mEtExtendLocation = Utils.findRequiredViewAsType(source, R.id.et_asset_business_extend_address_location, "field 'mEtExtendLocation'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_asset_business_extend_address_image, "field 'mRecyclerView'", RecyclerView.class);
    // A view with both a field and a click method is looked up once, cast into the field, then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation' and method 'onClick'");
    target.mBtnAddAdditionalLocation = Utils.castView(view, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation'", SimpleButton.class);
    view2131296370 = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a fast double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub'", SimpleButton.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_asset_business_extend_address_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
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
    // A second unbind throws, because the target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mSelectLocation = null;
    target.mEtExtendLocation = null;
    target.mRecyclerView = null;
    target.mBtnAddAdditionalLocation = null;
    target.mBtnSub = null;
    target.llAdditionalInfo = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
