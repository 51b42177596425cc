/*
 * Connects LocationDetailActivity's title, list and back-button handler to views in the inflated
 * layout, and disconnects them again in unbind. The constructor looks up each view by id and fails
 * at once if one is missing or of the wrong type. The back button is kept in a field so that
 * unbind can remove its listener. unbind works once; a second call throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class LocationDetailActivity_ViewBinding<T extends LocationDetailActivity> implements Unbinder {
  protected T target;

  private View view2131558518;

  @UiThread
  public LocationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rcvLocationDetail = Utils.findRequiredViewAsType(source, R.id.rcv_location_detail, "field 'rcvLocationDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131558518 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rcvLocationDetail = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view2131558518.setOnClickListener(null);
    view2131558518 = null;

    this.target = null;
  }
}
