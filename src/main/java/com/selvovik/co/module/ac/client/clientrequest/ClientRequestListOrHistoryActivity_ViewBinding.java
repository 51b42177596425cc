/*
 * Binds the activity's annotated view fields and click handler for ButterKnife. The constructor
 * looks up each required view in source, casts it and assigns it to the target's field. It also
 * attaches debouncing listeners to the three buttons, and each listener forwards to the activity's
 * onClick. unbind nulls the fields, detaches those listeners and clears target, so calling it a
 * second time throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestListOrHistoryActivity_ViewBinding<T extends ClientRequestListOrHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * These button views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View btnTopbarRightView;
  private View btnTopbarLeftView;
  private View btnClientRequestSearchView;

  @UiThread
  public ClientRequestListOrHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_client_request_list, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // The right button is both a field and a click source, so it is looked up once, then cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_client_request_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.down_select_client_request_state, "field 'selectState'", DownSelectEditor.class);
    target.etRequestRemark = Utils.findRequiredViewAsType(source, R.id.et_client_request_remark, "field 'etRequestRemark'", EditText.class);
    target.cbOnlyAdvance = Utils.findRequiredViewAsType(source, R.id.cb_client_request_only_quick, "field 'cbOnlyAdvance'", CheckBox.class);
    target.tvLoadingMore = Utils.findRequiredViewAsType(source, R.id.tv_client_request_loading_more, "field 'tvLoadingMore'", TextView.class);
    // The left and search buttons are bound only for clicks and have no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_client_request_search, "method 'onClick'");
    btnClientRequestSearchView = view;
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
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNotContent = null;
    target.selectState = null;
    target.etRequestRemark = null;
    target.cbOnlyAdvance = null;
    target.tvLoadingMore = null;

    // Removing the listeners stops them from keeping the activity referenced through the views.
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnClientRequestSearchView.setOnClickListener(null);
    btnClientRequestSearchView = null;

    this.target = null;
  }
}
