/*
 * Looks up the target activity's views by id and stores them in its fields. Clicks on the add/sub
 * button and on the top-bar back button are routed to target.onClick through debouncing listeners.
 * unbind reverses this: it clears the fields, detaches both listeners and drops the target, so it
 * can succeed only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class ClientRequestEditImageActivity_ViewBinding<T extends ClientRequestEditImageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296385;

  private View view2131296556;

  @UiThread
  public ClientRequestEditImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field or method when the id is
    // missing from the source view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_sub, "field 'btnAssetsOtherImageAddSub' and method 'onClick'");
    target.btnAssetsOtherImageAddSub = Utils.castView(view, R.id.btn_assets_other_image_add_sub, "field 'btnAssetsOtherImageAddSub'", SimpleButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", RecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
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
    // Because target is set to null at the end, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btnAssetsOtherImageAddSub = null;
    target.mRvShowPhoto = null;
    target.mRvImageData = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
