/*
 * Connects TransferActivity's annotated fields to the views in its layout. It wires three click
 * targets (the back button, the top-right history text and the submit button) to the activity's
 * onClick, and it sends the amount field's edits to afterTextChanged. The constructor binds each
 * view and keeps the listened-to views and the text watcher in fields. unbind then nulls the
 * target's fields, detaches every listener it added and clears target.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296556 keeps the back button so that unbind can remove its click listener.
   */
  private View view2131296556;

  /**
   * view2131299319 keeps the top-right history text view for the same reason.
   */
  private View view2131299319;

  /**
   * view2131296949 keeps the amount field so that unbind can remove its text watcher.
   */
  private View view2131296949;

  /**
   * The watcher object is kept because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher view2131296949TextWatcher;

  /**
   * view2131296560 keeps the submit button so that unbind can remove its click listener.
   */
  private View view2131296560;

  @UiThread
  public TransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout; the string names the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131299319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_main_load, "field 'mTvLoad'", TextView.class);
    target.mPvLoad = Utils.findRequiredViewAsType(source, R.id.pb_main_load, "field 'mPvLoad'", ProgressBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mSelectTeller = Utils.findRequiredViewAsType(source, R.id.select_teller, "field 'mSelectTeller'", DownSelectEditor.class);
    target.mSelectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'mSelectCurrency'", DownSelectEditor.class);
    target.mTvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_transfer_teller_banlance, "field 'mTvBanlance'", TextView.class);
    // The amount field is both a bound field and a text-change source, so its view is looked up
    // once and used for both.
    view = Utils.findRequiredView(source, R.id.edit_transfer_teller_amount, "field 'mEditAmount' and method 'afterTextChanged'");
    target.mEditAmount = Utils.castView(view, R.id.edit_transfer_teller_amount, "field 'mEditAmount'", EditText.class);
    view2131296949 = view;
    // Only the after-change hook forwards to the activity; the other two hooks are empty because
    // afterTextChanged is the only callback bound.
    view2131296949TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296949TextWatcher);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_transfer_teller_remark, "field 'mEditRemark'", EditText.class);
    // The submit button shares the same onClick as the back and history targets; the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_transfer_teller_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_transfer_teller_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296560 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap does
    // not open the password dialog twice.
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
    // Because target is cleared at the end of the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvLoad = null;
    target.mPvLoad = null;
    target.mLlContent = null;
    target.mSelectTeller = null;
    target.mSelectCurrency = null;
    target.mTvBanlance = null;
    target.mEditAmount = null;
    target.mEditRemark = null;
    target.mBtnSubmit = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    ((TextView) view2131296949).removeTextChangedListener(view2131296949TextWatcher);
    // The watcher is nulled only after it has been removed, since removal needs the same object.
    view2131296949TextWatcher = null;
    view2131296949 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;

    this.target = null;
  }
}
