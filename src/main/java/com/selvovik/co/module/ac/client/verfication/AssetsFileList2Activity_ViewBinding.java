/*
 * Binds an AssetsFileList2Activity's view fields and two click handlers to views found under a
 * source view, and undoes that binding on unbind. The constructor looks up each required view by
 * id, casts the typed ones, and stores them in the target's fields. The search button and the top
 * bar's left button get debouncing click listeners that forward to the target. Those two views are
 * kept in fields so unbind can detach their listeners. unbind works once: it nulls the target
 * first, so a second call throws.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsFileList2Activity_ViewBinding<T extends AssetsFileList2Activity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Search button view, kept only so unbind can remove its click listener.
   */
  private View view2131297180;

  private View view2131296556;

  @UiThread
  public AssetsFileList2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_assets_search, "field 'etSearch'", EditText.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_assets_file_list, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_main_load, "field 'mTvLoad'", TextView.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_main_load, "field 'mPbLoad'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_assets_file_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search button calls the target's Onclick, which is a different method from the onClick
    // used by the left button below.
    view = Utils.findRequiredView(source, R.id.iv_assets_search_btn, "method 'Onclick'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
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
    // Clearing the target before the fields makes a repeated unbind fail at the check above
    // instead of running again.
    this.target = null;

    target.etSearch = null;
    target.mRelativeLayout = null;
    target.mTvLoad = null;
    target.mPbLoad = null;
    target.mTvTitle = null;
    target.expandableLv = null;
    target.refreshLayout = null;

    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
