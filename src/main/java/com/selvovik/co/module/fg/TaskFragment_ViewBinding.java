/*
 * Connects a TaskFragment to its inflated layout. The constructor looks up each annotated view in
 * source, assigns it to the matching fragment field and, for the eight clickable ids, sets a
 * debouncing listener that forwards to the fragment's onClick. Each clicked view is also kept in a
 * private field. unbind uses those fields to null the fragment's view fields, remove each click
 * listener and drop the target. A second unbind throws because target is already null.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Each of these eight fields keeps one view that received a click listener, so unbind can detach
   * exactly those listeners.
   */
  private View view2131297552;

  private View view2131298783;

  private View view2131297553;

  private View view2131297557;

  private View view2131297554;

  private View view2131297555;

  private View view2131297556;

  private View view2131297558;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and it is used in the error raised when the required
    // view is missing from source.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", RelativeLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication' and method 'onClick'");
    target.mLlCheckApplication = Utils.castView(view, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication'", LinearLayout.class);
    view2131297552 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, then calls the fragment's single onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCheckApplication = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_check_application, "field 'mTvCheckApplication'", TextView.class);
    target.mTvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_task_log, "field 'mTvTaskCount'", TextView.class);
    target.mTvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_promotion, "field 'mTvPromotion'", TextView.class);
    target.mTvDocumentTitile = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_document_with_pic, "field 'mTvDocumentTitile'", TextView.class);
    target.mTvPortfolioCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
    // The spacer is bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view_space, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle' and method 'onClick'");
    target.tvSignUpTitle = Utils.castView(view, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle'", TextView.class);
    view2131298783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_fg_task_promotion, "field 'llPromotion'", LinearLayout.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_register, "field 'llRegister' and method 'onClick'");
    target.llRegister = Utils.castView(view, R.id.ll_fg_task_request_register, "field 'llRegister'", LinearLayout.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_document, "field 'llDocument' and method 'onClick'");
    target.llDocument = Utils.castView(view, R.id.ll_fg_task_request_document, "field 'llDocument'", LinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp' and method 'onClick'");
    target.llFollowUp = Utils.castView(view, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp'", LinearLayout.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
    target.llPortfolio = Utils.castView(view, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The task log entry gets only a click listener and no field; the count text inside it is
    // bound separately as mTvTaskCount.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_task_log, "method 'onClick'");
    view2131297558 = view;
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
    // Calling unbind twice fails here instead of setting listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields removes the fragment's references to the views.
    target.mSwipe = null;
    target.mLlTask = null;
    target.mLlCheckApplication = null;
    target.mTvCheckApplication = null;
    target.mTvTaskCount = null;
    target.mTvPromotion = null;
    target.mTvDocumentTitile = null;
    target.mTvPortfolioCount = null;
    target.view = null;
    target.tvSignUpTitle = null;
    target.llPromotion = null;
    target.llRegister = null;
    target.llDocument = null;
    target.llFollowUp = null;
    target.llPortfolio = null;

    // Removing each listener releases the views' references back to the fragment through the
    // anonymous listeners.
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131298783.setOnClickListener(null);
    view2131298783 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;

    // The target is cleared last, so the check at the start of unbind now rejects any further
    // call.
    this.target = null;
  }
}
