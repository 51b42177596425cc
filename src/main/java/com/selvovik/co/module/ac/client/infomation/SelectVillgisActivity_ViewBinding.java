/*
 * Ties a SelectVillgisActivity to its layout. The constructor resolves three views from source
 * into the activity's fields and attaches a debouncing click listener on the back image that calls
 * the activity's onClick. unbind may run only once; it clears the fields and the listener and
 * drops the activity reference.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SelectVillgisActivity_ViewBinding<T extends SelectVillgisActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back image's listener.
   */
  private View view2131297299;

  @UiThread
  public SelectVillgisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description when the view is
    // missing or has an unexpected class, so a mismatched layout fails during binding.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_district_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
    view2131297299 = view;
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
    // Copying the field to a local lets the method clear the activity's fields and still set
    // this.target to null last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mListView = null;

    view2131297299.setOnClickListener(null);
    view2131297299 = null;

    this.target = null;
  }
}
