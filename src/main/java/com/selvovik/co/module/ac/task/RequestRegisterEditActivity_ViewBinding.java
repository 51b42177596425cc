/*
 * Looks up the edit screen's views by id in a root view, stores them in the target activity's
 * fields, and sends clicks from five of them to the activity's single onClick method. It keeps
 * those five views in its own fields so that unbind can later detach their listeners and clear the
 * target's view fields. Build it once on the main thread. unbind may run only once: a second call
 * finds target null and throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class RequestRegisterEditActivity_ViewBinding<T extends RequestRegisterEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as "already cleared".
   */
  protected T target;

  /**
   * These five View fields exist only so that unbind can remove each listener. They hold the same
   * objects that the matching click ids resolved to.
   */
  private View btnTopbarRightView;

  private View tvRequestRegisterNewPhoneCodeView;

  private View tvRequestRegisterNewAddressView;

  private View btnTopbarLeftView;

  private View btnRequestRegisterNewSubView;

  /**
   * Must run on the main thread. A required lookup throws if source has no view with the id, or if
   * a typed lookup finds a view of another class. The quoted text names the field or method in
   * that error. Once this returns, every bound field of target is non-null.
   */
  @UiThread
  public RequestRegisterEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llRequestRegisterAdd = Utils.findRequiredViewAsType(source, R.id.ll_request_register_add, "field 'llRequestRegisterAdd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The right top-bar button is both a field and a click source. It is found untyped, cast to
    // ImageButton for the field, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    // All five listeners call the same target.onClick, which must tell the sources apart by view
    // id. The debouncing wrapper filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode'", TextView.class);
    tvRequestRegisterNewPhoneCodeView = view;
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
    tvRequestRegisterNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditIdSn = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_id_sn, "field 'mEditIdSn'", EditText.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_business, "field 'mRvAddBusiness'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The left top-bar and submit buttons have a click method on the target but no field, so no
    // cast is done.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_new_sub, "method 'onClick'");
    btnRequestRegisterNewSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches all five listeners so the views no longer reach
   * the activity. Subclasses that override this must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRequestRegisterAdd = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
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

    // Each listener is removed before its reference is dropped. The view itself would otherwise
    // still hold the listener, and through it the target.
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    tvRequestRegisterNewPhoneCodeView.setOnClickListener(null);
    tvRequestRegisterNewPhoneCodeView = null;
    tvRequestRegisterNewAddressView.setOnClickListener(null);
    tvRequestRegisterNewAddressView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnRequestRegisterNewSubView.setOnClickListener(null);
    btnRequestRegisterNewSubView = null;

    // Nulling target last is what makes the check above throw on a second call.
    this.target = null;
  }
}
