/*
 * Wires the activity's view fields and both click handlers to the inflated layout, and clears them
 * again on unbind. The constructor looks up every view with the required-view helpers, which fail
 * with the quoted field name if an ID is missing or has the wrong type. The top bar button and the
 * submit button each get a DebouncingOnClickListener that calls target.onClick. Both views are
 * kept so that unbind can detach those listeners.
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
import com.selvovik.co.widget.CustomRecyclerView;

public class ResidenceAddressDetailsActivity_ViewBinding<T extends ResidenceAddressDetailsActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  private View leftView;

  private View submitView;

  @UiThread
  public ResidenceAddressDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // Looked up once and then cast, because the same view is both stored in mBtnLeft and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is only stored; no click handler is attached to it.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
    target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
    target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_residence_address_details_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
    target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
    target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
    // The submit button has no field, so it is kept only in submitView for detaching later.
    view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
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

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mRvShowPhoto = null;
    target.mEditStreet = null;
    target.mEditGroup = null;
    target.mEditNo = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // activity through them.
    leftView.setOnClickListener(null);
    leftView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
