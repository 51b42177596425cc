/*
 * Binds the views of a SupportingTaskActivity to its fields and sends two button clicks to its
 * onClick method, using ButterKnife's helpers. The constructor finds each required view in the
 * given source view and stores it straight on the target. It also keeps the two clickable views so
 * their listeners can be removed later. unbind undoes all of this: it nulls every bound field,
 * clears both click listeners and drops the target, so each binding can be released once.
 */
package com.selvovik.co.module.ac.task.supportingtask;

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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupportingTaskActivity_ViewBinding<T extends SupportingTaskActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value means the binding was
   * already released, and unbind treats that as an error.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to the top-bar left button.
   */
  private View view2131296556;

  /**
   * Kept only so unbind can remove the listener attached to the search button.
   */
  private View view2131296533;

  /**
   * Every lookup is required. A missing id or a view of the wrong type fails here with a message
   * naming the field or method, instead of leaving a null field to fail later.
   */
  @UiThread
  public SupportingTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.llBranch = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_branch, "field 'llBranch'", LinearLayout.class);
    target.llMainBranch = Utils.findRequiredViewAsType(source, R.id.ll_body_supporting_task_main_branch, "field 'llMainBranch'", LinearLayout.class);
    target.dmseMainBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_main_branch, "field 'dmseMainBranch'", DownMultiSelectEditor.class);
    target.llSubBranch = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_sub_branch, "field 'llSubBranch'", LinearLayout.class);
    target.tvSubBranch = Utils.findRequiredViewAsType(source, R.id.tv_supporting_task_sub_branch, "field 'tvSubBranch'", TextView.class);
    target.dmseSubBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_sub_branch, "field 'dmseSubBranch'", DownMultiSelectEditor.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_type, "field 'llTaskType'", LinearLayout.class);
    target.dmseTaskType = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_type, "field 'dmseTaskType'", DownMultiSelectEditor.class);
    target.llTaskStatus = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_status, "field 'llTaskStatus'", LinearLayout.class);
    target.dmseTaskStatus = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_status, "field 'dmseTaskStatus'", DownMultiSelectEditor.class);
    target.tvTotalClient = Utils.findRequiredViewAsType(source, R.id.tv_total_client, "field 'tvTotalClient'", TextView.class);
    target.tvTotalAcc = Utils.findRequiredViewAsType(source, R.id.tv_total_acc, "field 'tvTotalAcc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSupportingTask = Utils.findRequiredViewAsType(source, R.id.rv_supporting_task, "field 'rvSupportingTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    // DebouncingOnClickListener forwards to doClick and ignores further taps until the main thread
    // re-enables clicks, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button shares the same onClick handler, and the activity tells the two buttons
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296533 = view;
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
    // A second unbind throws rather than doing nothing, because the first one sets target to null
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRight = null;
    target.mTvTitle = null;
    target.llBranch = null;
    target.llMainBranch = null;
    target.dmseMainBranch = null;
    target.llSubBranch = null;
    target.tvSubBranch = null;
    target.dmseSubBranch = null;
    target.llTaskType = null;
    target.dmseTaskType = null;
    target.llTaskStatus = null;
    target.dmseTaskStatus = null;
    target.tvTotalClient = null;
    target.tvTotalAcc = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.rvSupportingTask = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    this.target = null;
  }
}
