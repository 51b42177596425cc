/*
 * Binds a PortfolioClientContractListActivity to its layout. The constructor fills nine view
 * fields on the target. Three of those views, the back, add-result and result-detail buttons, also
 * get debounced click listeners that forward to onViewClicked, and this object keeps its own
 * reference to each of them. unbind nulls the nine fields, removes the three listeners and drops
 * the target, and a second call throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PortfolioClientContractListActivity_ViewBinding<T extends PortfolioClientContractListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to reject a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener after the target's fields are cleared.
   */
  private View view2131296556;

  private View view2131296362;

  private View view2131296523;

  @UiThread
  public PortfolioClientContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain every view bound here.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
    // The view is found once, and castView type-checks that same instance for the field, so the
    // field and the click target are one object.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only fill fields and get no listener, yet a missing one still makes
    // construction throw.
    target.btnTopbarRight2 = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right2, "field 'btnTopbarRight2'", ImageButton.class);
    target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_result, "field 'btnAddResult' and method 'onViewClicked'");
    target.btnAddResult = Utils.castView(view, R.id.btn_add_result, "field 'btnAddResult'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_detail, "field 'btnResultDetail' and method 'onViewClicked'");
    target.btnResultDetail = Utils.castView(view, R.id.btn_result_detail, "field 'btnResultDetail'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlArea is the panel whose visibility the activity changes after a load.
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.rvContactList = null;
    target.btnTopbarLeft = null;
    target.btnTopbarRight2 = null;
    target.btnTopbarRight = null;
    target.tvTopbarRight = null;
    target.btnAddResult = null;
    target.btnResultDetail = null;
    target.rlArea = null;

    // Listeners are removed before the references are dropped, so these views no longer capture
    // target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;

    // Cleared last because it is the flag the guard above reads.
    this.target = null;
  }
}
