/*
 * Binds the activity's top bar and tab-header views to its fields and routes the clicks of five of
 * them to onViewClicked. The constructor looks up each id in the source view, casts it to the
 * field's type and, for the clickable ones, keeps the view and sets a debouncing click listener.
 * unbind nulls every field, removes those listeners and clears the target, so it can run only
 * once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class WriteOffCheckActivity_ViewBinding<T extends WriteOffCheckActivity> implements Unbinder {
  /**
   * Kept so that unbind can null the same activity's fields.
   */
  protected T target;

  /**
   * Each of these fields holds one view that got a click listener, so that unbind can detach it
   * later.
   */
  private View view2131296556;

  private View view2131298530;

  private View view2131298690;

  private View view2131299319;

  private View view2131299151;

  @UiThread
  public WriteOffCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not open two dialogs or run two tab switches. Every listener
    // forwards to onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    view2131298530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view2131298690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views need no cast because the fields are plain View.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view2131299319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    view2131299151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than passing null fields through again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.tvTopbarRight = null;
    target.viewPromise = null;
    target.tvPromise = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous classes.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131298530.setOnClickListener(null);
    view2131298530 = null;
    view2131298690.setOnClickListener(null);
    view2131298690 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131299151.setOnClickListener(null);
    view2131299151 = null;

    // Clearing the target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
