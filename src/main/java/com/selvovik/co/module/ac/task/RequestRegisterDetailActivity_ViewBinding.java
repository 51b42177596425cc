/*
 * Connects RequestRegisterDetailActivity's annotated view fields and its onClick handler to views
 * found in the given source view, and undoes all of it in unbind. The constructor must run after
 * the layout is inflated, and unbind may run only once.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class RequestRegisterDetailActivity_ViewBinding<T extends RequestRegisterDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these two view fields keeps a reference to a view that has a click listener, so unbind
   * can detach that listener later.
   */
  private View view2131296556;

  private View view2131296514;

  @UiThread
  public RequestRegisterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. The view is then cast to ImageButton and kept for
    // unbind.
    target.mBtnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'"), R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // DebouncingOnClickListener ignores quick repeated taps. Each accepted tap is forwarded to the
    // activity's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_amount, "field 'mTvAmount'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_currency, "field 'mTvCurrent'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_purpose, "field 'mTvPurpose'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_address, "field 'mTvAddress'", TextView.class);
    target.mTvIdSn = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_id_sn, "field 'mTvIdSn'", TextView.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_request_register_detail_business, "field 'mRvAddBusiness'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_detail_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The add-image button gets a click listener but no field, so it is found without a type check
    // and kept only in view2131296514.
    view = Utils.findRequiredView(source, R.id.btn_request_register_detail_add_image, "method 'onClick'");
    view2131296514 = view;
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
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds references to its views after
    // unbinding.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAmount = null;
    target.mTvCurrent = null;
    target.mTvPurpose = null;
    target.mTvAddress = null;
    target.mTvIdSn = null;
    target.mRvAddBusiness = null;
    target.mRvPhoto = null;

    // The listeners are detached before the view references are dropped, so the views no longer
    // call into the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;

    this.target = null;
  }
}
