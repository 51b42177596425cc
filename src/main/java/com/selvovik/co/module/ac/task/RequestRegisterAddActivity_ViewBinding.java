/*
 * Connects RequestRegisterAddActivity's annotated fields and its onClick handler to views found in
 * a source view, and later releases them. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it. For the five click targets it keeps the view in a field
 * and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this
 * by nulling the target's fields, detaching each stored listener and dropping the target, and it
 * can succeed only once.
 */
package com.selvovik.co.module.ac.task;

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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class RequestRegisterAddActivity_ViewBinding<T extends RequestRegisterAddActivity> implements Unbinder {
  protected T target;

  private View view2131299194;

  private View view2131299193;

  private View view2131296556;

  private View view2131296516;

  private View view2131297279;

  @UiThread
  public RequestRegisterAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when the id is missing from the
    // layout or has another type, so the layout must keep every bound id.
    target.llRequestRegisterAdd = Utils.findRequiredViewAsType(source, R.id.ll_request_register_add, "field 'llRequestRegisterAdd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_name, "field 'mEditName'", EditText.class);
    // Phone code and address are both fields and click targets, so the view is found once, cast
    // for the field, stored for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131299194 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs again,
    // so a fast double tap on submit reaches subRequestRegister only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_amount, "field 'mEditAmount'", EditText.class);
    target.mDownCurrency = Utils.findRequiredViewAsType(source, R.id.down_request_register_new_currency, "field 'mDownCurrency'", DownSelectEditor.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_purpose, "field 'mEditPurpose'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_request_register_new_address, "field 'mTvAddress'", TextView.class);
    view2131299193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditIdSn = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_id_sn, "field 'mEditIdSn'", EditText.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_business, "field 'mRvAddBusiness'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The back button, submit button and business icon are only click targets, so they are found
    // without a cast or a field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_new_sub, "method 'onClick'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_request_register_new_business, "method 'onClick'");
    view2131297279 = view;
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
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views go once the activity no longer needs them.
    target.llRequestRegisterAdd = null;
    target.mTvTitle = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEtPhoneNumber = null;
    target.mEditAmount = null;
    target.mDownCurrency = null;
    target.mEditPurpose = null;
    target.mTvAddress = null;
    target.mEditIdSn = null;
    target.mRvAddBusiness = null;
    target.mRvPhoto = null;

    // Detaching each listener stops clicks from reaching the activity after unbind.
    view2131299194.setOnClickListener(null);
    view2131299194 = null;
    view2131299193.setOnClickListener(null);
    view2131299193 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;

    this.target = null;
  }
}
