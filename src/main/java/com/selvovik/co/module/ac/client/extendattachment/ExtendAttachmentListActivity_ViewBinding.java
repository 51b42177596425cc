/*
 * Binds the list screen's six views into the activity's fields and sends clicks on the back button
 * to the activity's onClick. A lookup throws IllegalStateException if its id is missing or the
 * view is of the wrong type. unbind must be called only once: it nulls the fields, detaches the
 * listener and clears target.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ExtendAttachmentListActivity_ViewBinding<T extends ExtendAttachmentListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view2131296556;

  @UiThread
  public ExtendAttachmentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_extend_attachment_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_extend_attachment_no_content, "field 'mTvNotContent'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_attachment_total, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    // Debounced, so rapid repeated taps on back do not call onClick again while a click is still
    // being handled.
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
    // Calling unbind a second time throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mListView = null;
    target.mTvNotContent = null;
    target.mTvAmount = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
