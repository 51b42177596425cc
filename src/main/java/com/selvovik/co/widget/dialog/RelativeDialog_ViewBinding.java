/*
 * Connects a RelativeDialog to its layout. The constructor looks up the title and list views,
 * stores them in the dialog's fields, and routes taps on the submit and back views to the dialog's
 * onClick. unbind reverses all of this and may run only once per binding.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RelativeDialog_ViewBinding<T extends RelativeDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can clear its click listener. view2131297278 does the same for
   * the back view.
   */
  private View view2131296508;

  private View view2131297278;

  @UiThread
  public RelativeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_relative_title, "field 'mTvTitle'", TextView.class);
    target.relativeListView = Utils.findRequiredViewAsType(source, R.id.lv_relative_listView, "field 'relativeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_relative_submit, "method 'onClick'");
    view2131296508 = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still pending, so
    // quick repeated taps on submit do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_relative_back, "method 'onClick'");
    view2131297278 = view;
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
    // After a first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.relativeListView = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;

    this.target = null;
  }
}
