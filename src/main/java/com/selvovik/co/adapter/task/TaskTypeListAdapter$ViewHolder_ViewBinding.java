/*
 * Assigns the card and title views of a TaskTypeListAdapter.ViewHolder by resource id when
 * ButterKnife.bind runs in the holder's constructor, and fails with an exception if either view is
 * missing or has another type. unbind sets both fields and the target to null, and throws if
 * called a second time.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TaskTypeListAdapter$ViewHolder_ViewBinding<T extends TaskTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaskTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The card is checked against the support-library CardView, matching the field type.
    target.cvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.cv_task_type_name, "field 'cvTaskTypeName'", CardView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tv_task_type_name, "field 'tvTaskTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvTaskTypeName = null;
    target.tvTaskTypeName = null;

    this.target = null;
  }
}
