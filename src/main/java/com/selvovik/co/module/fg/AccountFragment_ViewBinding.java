/*
 * Binds AccountFragment's annotated fields to views found under the given root and sends clicks on
 * seven views to the fragment's onClick. The constructor looks up every view as required, attaches
 * a debouncing listener to each clickable view and keeps those seven views in its own fields.
 * unbind reverses this: it nulls the fragment's fields and clears every stored listener. It can
 * run only once, because the cleared target makes a second call throw IllegalStateException.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageViewBroder2;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view, so unbind can remove its listener even
   * though the fragment holds no field for five of them.
   */
  private View view2131297544;

  private View view2131298326;

  private View view2131298330;

  private View view2131298329;

  private View view2131298327;

  private View view2131298328;

  private View view2131298396;

  @UiThread
  public AccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from source or the view has another type, so
    // layout edits must keep these ids and classes.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_fg_account, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_code, "field 'mTvUserCode'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_branch, "field 'mTvBranch'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_account_head, "field 'mIvHead'", CircleImageViewBroder2.class);
    target.mRvCashOnHand = Utils.findRequiredViewAsType(source, R.id.rv_account_cash_on_hand, "field 'mRvCashOnHand'", RecyclerView.class);
    // One lookup serves both the fragment field and the click listener for the receive entry; the
    // transfer entry below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_account_receive, "field 'mTvReceive' and method 'onClick'");
    target.mTvReceive = Utils.castView(view, R.id.tv_account_receive, "field 'mTvReceive'", TextView.class);
    view2131298326 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not launch the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewReceive = Utils.findRequiredView(source, R.id.view_account_receive, "field 'mViewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_account_transfer, "field 'mTvTransfer' and method 'onClick'");
    target.mTvTransfer = Utils.castView(view, R.id.tv_account_transfer, "field 'mTvTransfer'", TextView.class);
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewTransfer = Utils.findRequiredView(source, R.id.view_account_transfer, "field 'mViewTransfer'");
    target.tvNbcRate = Utils.findRequiredViewAsType(source, R.id.tv_nbc_rate, "field 'tvNbcRate'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    // The login row and the four menu entries after it have no field on the fragment; they are
    // looked up only to attach onClick.
    view = Utils.findRequiredView(source, R.id.ll_fg_account_login, "method 'onClick'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_tool, "method 'onClick'");
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_report, "method 'onClick'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_setting, "method 'onClick'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    view2131298396 = view;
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

    // Nulling the fragment's view references lets the views be released while the fragment object
    // itself lives on.
    target.mLinearLayout = null;
    target.mTvUserName = null;
    target.mTvUserCode = null;
    target.mTvBranch = null;
    target.mIvHead = null;
    target.mRvCashOnHand = null;
    target.mTvReceive = null;
    target.mViewReceive = null;
    target.mTvTransfer = null;
    target.mViewTransfer = null;
    target.tvNbcRate = null;
    target.tvBuyPrice = null;
    target.tvSellPrice = null;

    // Each listener is removed before its stored view is dropped, so no later click reaches a
    // fragment whose fields are now null.
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298396.setOnClickListener(null);
    view2131298396 = null;

    this.target = null;
  }
}
