/*
 * ButterKnife binding for AddressDetailActivity. The constructor assigns each @BindView field from
 * the inflated source view and wires the back and submit buttons to the activity's onClick; unbind
 * reverses both. The two View fields keep the clicked views so unbind can detach their listeners.
 * Once unbind has run, target is null, and a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.common.address;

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

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296556;

  private View view2131298166;

  @UiThread
  public AddressDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not of the requested class, so
    // a layout change surfaces at bind time rather than later as a null field.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_detail_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_city, "field 'mTvCity'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_district, "field 'mTvDistrict'", TextView.class);
    target.mTvVillage = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_village, "field 'mTvVillage'", TextView.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_address_detail_street, "field 'mEtStreet'", EditText.class);
    target.mEtGroup = Utils.findRequiredViewAsType(source, R.id.et_address_detail_group, "field 'mEtGroup'", EditText.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_address_detail_no, "field 'mEtNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so rapid taps on either button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_address_detail_submit, "method 'onClick'");
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields and listeners are cleared so neither the views nor the activity keep references to
    // each other after teardown.
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mTvVillage = null;
    target.mEtStreet = null;
    target.mEtGroup = null;
    target.mEtNo = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;

    this.target = null;
  }
}
