/*
 * Connects `AddressDetailsActivity`'s annotated view fields to views found under a given root
 * view. It also routes taps on the top-left and submit buttons to the activity's `onClick`. The
 * constructor fills the fields and attaches the listeners. `unbind` undoes both and drops the
 * target, so a second call to `unbind` throws.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddressDetailsActivity_ViewBinding<T extends AddressDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the top-left button so `unbind` can detach its listener.
   */
  private View view2131296556;

  /**
   * Keeps the submit button, which has no field in the activity, so this is its only reference
   * here.
   */
  private View view2131296521;

  @UiThread
  public AddressDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is not found under the source; the quoted text names the
    // field in that error.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // A debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // quick double tap calls `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
    target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
    target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
    target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
    target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
    target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
    view2131296521 = view;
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
    // A null target means `unbind` already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mEditStreet = null;
    target.mEditGroup = null;
    target.mEditNo = null;

    // Removing the listeners stops the buttons from holding a reference to the activity after
    // unbinding.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
