/*
 * Connects one row's views to a V2 guarantee holder and routes taps on the row layout and on the
 * checkbox to the holder's onViewClicked. The two clickable views are kept in fields, so unbind
 * can detach their click listeners as well as clearing every holder field and the target. After
 * that, a second unbind throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding<T extends GuaranteeSelectRvAdapterV2.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the row layout view so unbind can remove its click listener.
   */
  private View view2131297944;

  /**
   * Holds the checkbox view so unbind can remove its click listener.
   */
  private View view2131298830;

  @UiThread
  public GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain view, so the same reference serves both the cast field
    // and the stored listener holder.
    view = Utils.findRequiredView(source, R.id.rl_guarantee_item, "field 'mRelativeLayout' and method 'onViewClicked'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_guarantee_item, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131297944 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a burst
    // of quick taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_phone_item, "field 'mTvPhone'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relation_item, "field 'mTvRelation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_item, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_select_cb, "field 'mIsSelected' and method 'onViewClicked'");
    target.mIsSelected = Utils.castView(view, R.id.tv_guarantee_select_cb, "field 'mIsSelected'", CheckBox.class);
    view2131298830 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRelation = null;
    target.mTvTime = null;
    target.mIsSelected = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the target holder.
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;

    this.target = null;
  }
}
