/*
 * Connects WriteOffLogHistoryActivity to its layout. The constructor looks up the title and list
 * views in source and stores them on the target. It also gives the back button a debounced click
 * listener that calls onViewClicked. unbind reverses all of this once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class WriteOffLogHistoryActivity_ViewBinding<T extends WriteOffLogHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View view2131296556;

  @UiThread
  public WriteOffLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvWriteOffLog = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log, "field 'rvWriteOffLog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvWriteOffLog = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
