/*
 * Binds an AssetsOtherImageAddActivity's title, two RecyclerViews and submit button to views under
 * a source view. Clicks on the submit button and the top bar's left button are routed to the
 * target's onClick. The two clicked views are held in fields so unbind can detach their listeners
 * before dropping them, and unbind throws if the target was already cleared.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AssetsOtherImageAddActivity_ViewBinding<T extends AssetsOtherImageAddActivity> implements Unbinder {
  protected T target;

  private View view2131296385;

  private View view2131296556;

  @UiThread
  public AssetsOtherImageAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", RecyclerView.class);
    // One lookup serves both the mBtnSub field and the click binding: the same view is cast to
    // SimpleButton and also gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_assets_other_image_add_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSampleImage = Utils.findRequiredViewAsType(source, R.id.rv_sample_image, "field 'rvSampleImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.mTvTitle = null;
    target.mRvShowPhoto = null;
    target.mBtnSub = null;
    target.rvSampleImage = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
