/*
 * Binds the promotion information screen's layout to its activity and sends clicks on seven views
 * to the activity's single onViewClicked handler. The constructor finds each required view by id
 * in the source view and casts it to the field's type before storing it on the target. For each
 * clickable view it also keeps a private reference and installs a debouncing click listener.
 * unbind undoes this in the opposite direction: it nulls the target's fields, detaches the kept
 * listeners and clears the target. A second call therefore throws.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PromotionInformationActivity_ViewBinding<T extends PromotionInformationActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set to null at the end of unbind, and that
   * null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The other six view fields below serve the
   * same purpose.
   */
  private View tvClientAddressView;

  private View tvCountryCodeView;

  private View checkPendingView;

  private View checkApproveView;

  private View checkRejectView;

  private View btnTopbarLeftView;

  private View btnSubmitView;

  @UiThread
  public PromotionInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // given class. The quoted text names the field in that error message.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
    target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
    // Views that are both a field and a click target are looked up once. The same View object then
    // backs both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
    target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    tvClientAddressView = view;
    // Every listener in this constructor calls the same target.onViewClicked. That method has to
    // tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The currency selector is bound as a field only, with no listener attached here.
    target.downClientCurrency = Utils.findRequiredViewAsType(source, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
    // The three check boxes forward their clicks to onViewClicked like the text views do. Any
    // mutual exclusion between them has to happen in that handler.
    view = Utils.findRequiredView(source, R.id.check_pending, "field 'checkPending' and method 'onViewClicked'");
    target.checkPending = Utils.castView(view, R.id.check_pending, "field 'checkPending'", CheckBox.class);
    checkPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_approve, "field 'checkApprove' and method 'onViewClicked'");
    target.checkApprove = Utils.castView(view, R.id.check_approve, "field 'checkApprove'", CheckBox.class);
    checkApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reject, "field 'checkReject' and method 'onViewClicked'");
    target.checkReject = Utils.castView(view, R.id.check_reject, "field 'checkReject'", CheckBox.class);
    checkRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    // The top-bar left button and the submit button are not fields on the target. They are bound
    // only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so a second call fails here instead of dereferencing the
    // null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field this constructor assigned on the target. The left and submit buttons have
    // no target field.
    target.tvTopbarTitle = null;
    target.editClientName = null;
    target.editClientPhone = null;
    target.tvClientAddress = null;
    target.editClientLoanSize = null;
    target.tvCountryCode = null;
    target.downClientCurrency = null;
    target.checkPending = null;
    target.checkApprove = null;
    target.checkReject = null;
    target.editDetail = null;
    target.rvImageShowPhoto = null;

    // Detaching each listener drops the anonymous instances that hold a reference to the target.
    // Each kept view reference is then cleared as well.
    tvClientAddressView.setOnClickListener(null);
    tvClientAddressView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    checkPendingView.setOnClickListener(null);
    checkPendingView = null;
    checkApproveView.setOnClickListener(null);
    checkApproveView = null;
    checkRejectView.setOnClickListener(null);
    checkRejectView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last, so the null check above only trips after a full unbind.
    this.target = null;
  }
}
