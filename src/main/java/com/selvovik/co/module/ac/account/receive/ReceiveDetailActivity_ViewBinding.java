/*
 * Connects ReceiveDetailActivity's annotated fields and click method to views found under a given
 * root view. The constructor looks up each id as a required view of the expected type and assigns
 * it to the matching field on target. The back button and submit button also get click listeners
 * that forward to target.onClick, and those two views are kept in fields so unbind can detach
 * them. unbind nulls every bound field, removes both listeners and clears target, so a second call
 * throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ReceiveDetailActivity_ViewBinding<T extends ReceiveDetailActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131296556;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131296507;

  @UiThread
  public ReceiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view is of another type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_receive_detail, "field 'mLinearLayout'", LinearLayout.class);
    // This view feeds both a field and the click handler. So it is looked up once and cast
    // separately, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // main-thread message has finished. A fast double tap on back or submit therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_receive_detail_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_name, "field 'mTvName'", TextView.class);
    target.mTvKHName = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_kh_name, "field 'mTvKHName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_contract_sn, "field 'mTvSn'", TextView.class);
    target.mTvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_overdue_time, "field 'mTvOverdueTime'", TextView.class);
    target.mTvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_overdue_amount, "field 'mTvOverdueAmount'", TextView.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_receive_detail_amount, "field 'mEditAmount'", EditText.class);
    target.mSelectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'mSelectCurrency'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_receive_detail_sub, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_receive_detail_sub, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296507 = view;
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
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvKHName = null;
    target.mTvPhone = null;
    target.mTvSn = null;
    target.mTvOverdueTime = null;
    target.mTvOverdueAmount = null;
    target.mEditAmount = null;
    target.mSelectCurrency = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from keeping a path back to the activity through the
    // forwarding lambdas.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;

    // Cleared last, because this null value is what the guard at the top checks.
    this.target = null;
  }
}
