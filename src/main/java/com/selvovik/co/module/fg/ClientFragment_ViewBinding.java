/*
 * Binds ClientFragment's annotated fields to views in its layout and routes clicks from six views
 * to its onClick. The constructor looks up each view, casts it and assigns it to the target, then
 * attaches a debouncing click listener that forwards to target.onClick. The views that get
 * listeners are kept in fields so that unbind can detach them. unbind then clears every bound
 * field on the fragment. It may run only once per instance.
 */
package com.selvovik.co.module.fg;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientFragment_ViewBinding<T extends ClientFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * These six fields keep the views that were given click listeners, so unbind can remove exactly
   * those listeners.
   */
  private View view2131299229;

  private View view2131299224;

  private View view2131297292;

  private View view2131297298;

  private View view2131297295;

  private View view2131297294;

  @UiThread
  public ClientFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.mLlClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.ll_search_account, "field 'mRlSearchAmount'", LinearLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.ll_search_phone, "field 'mRlSearchPhone'", LinearLayout.class);
    target.mRlSearchCid = Utils.findRequiredViewAsType(source, R.id.ll_search_cid, "field 'mRlSearchCid'", LinearLayout.class);
    target.mRlSearchBranchCode = Utils.findRequiredViewAsType(source, R.id.ll_search_branch_code, "field 'mRlSearchBranchCode'", LinearLayout.class);
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    // The two label views are both bound to fields and made clickable, so one lookup serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    view2131299229 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a dialog
    // or switch panels twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCid = Utils.findRequiredViewAsType(source, R.id.edit_search_cid, "field 'mEditCid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_branch_code, "field 'mTvBranchCode' and method 'onClick'");
    target.mTvBranchCode = Utils.castView(view, R.id.tv_search_branch_code, "field 'mTvBranchCode'", TextView.class);
    view2131299224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNoContext = Utils.findRequiredViewAsType(source, R.id.tv_fg_client_no_context, "field 'mTvNoContext'", TextView.class);
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.rv_fg_client, "field 'rvClient'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_fg_client, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The four search icons are bound only for clicks; ClientFragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_search_account, "method 'onClick'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_phone, "method 'onClick'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cid, "method 'onClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_branch_code, "method 'onClick'");
    view2131297294 = view;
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
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after they are released.
    target.mLlClient = null;
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mRlSearchCid = null;
    target.mRlSearchBranchCode = null;
    target.mEditAccount = null;
    target.mTvCode = null;
    target.mEditPhone = null;
    target.mEditCid = null;
    target.mTvBranchCode = null;
    target.mTvNoContext = null;
    target.rvClient = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment, and nulling these fields
    // releases the views.
    view2131299229.setOnClickListener(null);
    view2131299229 = null;
    view2131299224.setOnClickListener(null);
    view2131299224 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    this.target = null;
  }
}
