/*
 * Connects a MemberMouHistoryActivity instance to the views of its layout, and later disconnects
 * it through Unbinder. The constructor finds each required view under source by id, casts it to
 * the field's declared type and stores it on the target. The back button and the two date labels
 * also get a DebouncingOnClickListener that passes the click to onBack, onDateStartClick or
 * onDateEndClick. Those three views are kept in private fields so that unbind can remove their
 * listeners after it nulls all nine target fields.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouHistoryActivity_ViewBinding<T extends MemberMouHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener on the back button; the two fields below do
   * the same for the start and end date labels.
   */
  private View view2131296556;

  private View view2131298669;

  private View view2131298668;

  @UiThread
  public MemberMouHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and the method in that error. The same view is then cast and also used for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onBack'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onDateStartClick'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view2131298669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onDateEndClick'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view2131298668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateEndClick(p0);
      }
    });
    target.llFilterChips = Utils.findRequiredViewAsType(source, R.id.ll_filter_chips, "field 'llFilterChips'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvMouHistory = Utils.findRequiredViewAsType(source, R.id.rv_mou_history, "field 'rvMouHistory'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.llFilterChips = null;
    target.tvSearch = null;
    target.rvMouHistory = null;
    target.tvEmpty = null;
    target.tvLoadMore = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131298668.setOnClickListener(null);
    view2131298668 = null;

    // Target is cleared last, which makes the check above fire on any later call.
    this.target = null;
  }
}
