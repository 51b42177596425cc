/*
 * Connects an AddBusinessAdapter.ViewHolder to the views in its item layout and sends clicks on
 * its two image buttons to the holder's onClick. The constructor looks up each view by id and
 * writes it into the holder's fields. A lookup fails if the view is missing or has the wrong type.
 * unbind later clears those fields and removes the listeners, and it may run only once per
 * binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddBusinessAdapter$ViewHolder_ViewBinding<T extends AddBusinessAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the delete button so that unbind can remove its click listener. The next field does the
   * same for the add button.
   */
  private View view2131297171;

  private View view2131297168;

  @UiThread
  public AddBusinessAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id. The quoted text names the field in
    // that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_income_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_add_business_income, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_income_delete, "field 'mIvDetele' and method 'onClick'");
    target.mIvDetele = Utils.castView(view, R.id.iv_add_income_delete, "field 'mIvDetele'", ImageView.class);
    view2131297171 = view;
    // Both buttons forward to the same onClick, which tells them apart by view id. The debouncing
    // listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddBusiness = Utils.findRequiredViewAsType(source, R.id.ll_add_business, "field 'llAddBusiness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_business, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_business, "field 'ivAdd'", ImageView.class);
    view2131297168 = view;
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
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvAmount = null;
    target.mIvDetele = null;
    target.llAddBusiness = null;
    target.ivAdd = null;

    // Removing the listeners stops the views from keeping the cleared holder reachable.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;

    this.target = null;
  }
}
