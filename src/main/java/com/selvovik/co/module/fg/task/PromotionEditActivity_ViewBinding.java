/*
 * Connects PromotionEditActivity to its layout. The constructor looks up each view by id in source
 * and stores typed references in the activity's fields. It also attaches a click listener to ten
 * views, each forwarding to target.onViewClicked. Views that only need a listener are kept in this
 * object's private fields rather than the activity's, so unbind can later detach every listener.
 * The constructor needs an inflated layout in source. unbind may be called once, and afterwards
 * both the activity's view fields and this object's references are null.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PromotionEditActivity_ViewBinding<T extends PromotionEditActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each private View below is a view that got a click listener, kept so unbind can remove it.
   * tvClientAddress through llAddDetail are also stored in the activity, while btnTopbarLeft,
   * llLogHistory and btnSubmit exist only here.
   */
  private View tvClientAddress;

  private View tvCountryCode;

  private View downClientCurrency;

  private View checkPending;

  private View checkApprove;

  private View checkReject;

  private View llAddDetail;

  private View btnTopbarLeft;

  private View llLogHistory;

  private View btnSubmit;

  /**
   * target is final because every anonymous listener captures it, so those listeners keep the
   * activity reachable until unbind removes them.
   */
  @UiThread
  public PromotionEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. A layout change that drops or retypes any of these ids therefore fails at bind time
    // rather than later.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
    target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
    // For clickable views the lookup and the cast are split. findRequiredView returns the plain
    // View, and castView checks its type for the activity field. The same View is kept in this
    // object for listener removal, and the description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
    target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    tvClientAddress = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled on the
    // main thread, so a fast double tap calls onViewClicked once. Every clickable view routes to
    // this same method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_client_currency, "field 'downClientCurrency' and method 'onViewClicked'");
    target.downClientCurrency = Utils.castView(view, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
    downClientCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_pending, "field 'checkPending' and method 'onViewClicked'");
    target.checkPending = Utils.castView(view, R.id.check_pending, "field 'checkPending'", CheckBox.class);
    checkPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_approve, "field 'checkApprove' and method 'onViewClicked'");
    target.checkApprove = Utils.castView(view, R.id.check_approve, "field 'checkApprove'", CheckBox.class);
    checkApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reject, "field 'checkReject' and method 'onViewClicked'");
    target.checkReject = Utils.castView(view, R.id.check_reject, "field 'checkReject'", CheckBox.class);
    checkReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.tvLogHistory = Utils.findRequiredViewAsType(source, R.id.tv_log_history, "field 'tvLogHistory'", TextView.class);
    target.rvLogHistory = Utils.findRequiredViewAsType(source, R.id.rv_log_history, "field 'rvLogHistory'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.llShowImage = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'llShowImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_detail, "field 'llAddDetail' and method 'onViewClicked'");
    target.llAddDetail = Utils.castView(view, R.id.ll_add_detail, "field 'llAddDetail'", LinearLayout.class);
    llAddDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // These three views get a listener but no activity field, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_history, "method 'onViewClicked'");
    llLogHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmit = view;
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
    // A second call fails here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so any later use of them in
    // the activity throws NullPointerException.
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
    target.tvLogHistory = null;
    target.rvLogHistory = null;
    target.rvImageShowPhoto = null;
    target.llShowImage = null;
    target.llAddDetail = null;
    target.llSubmit = null;

    // Removing each listener breaks the link from the view to the captured target, so a view that
    // outlives the screen does not keep the activity reachable.
    tvClientAddress.setOnClickListener(null);
    tvClientAddress = null;
    tvCountryCode.setOnClickListener(null);
    tvCountryCode = null;
    downClientCurrency.setOnClickListener(null);
    downClientCurrency = null;
    checkPending.setOnClickListener(null);
    checkPending = null;
    checkApprove.setOnClickListener(null);
    checkApprove = null;
    checkReject.setOnClickListener(null);
    checkReject = null;
    llAddDetail.setOnClickListener(null);
    llAddDetail = null;
    btnTopbarLeft.setOnClickListener(null);
    btnTopbarLeft = null;
    llLogHistory.setOnClickListener(null);
    llLogHistory = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;

    // Cleared last, so the check at the top rejects any repeat call.
    this.target = null;
  }
}
