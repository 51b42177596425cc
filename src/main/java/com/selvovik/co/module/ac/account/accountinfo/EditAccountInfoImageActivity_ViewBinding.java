/*
 * Wires an EditAccountInfoImageActivity to its layout. The constructor looks up each required view
 * under the given root, casts it into the activity's fields, and sends clicks on the top-bar left
 * button, the top-bar right text and the btn_acc_info_image_sub view to the activity's single
 * onClick. unbind() undoes this by clearing those fields and the three listeners. It may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

public class EditAccountInfoImageActivity_ViewBinding<T extends EditAccountInfoImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener; the same view is also stored in the
   * activity's mBtnLeft.
   */
  private View btnTopbarLeftView;

  private View tvTopbarRightView;

  /**
   * No activity field holds this view, so this reference is the only way unbind() can reach it to
   * detach its listener.
   */
  private View btnAccInfoImageSubView;

  @UiThread
  public EditAccountInfoImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is only looked up and cast; unlike the right text view, it gets no click listener.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    tvTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.edit_acc_info_image, "field 'mPhotoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_acc_info_image_sub, "method 'onClick'");
    btnAccInfoImageSubView = view;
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
    // Guards against a second unbind, which would otherwise dereference the views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mPhotoView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    btnAccInfoImageSubView.setOnClickListener(null);
    btnAccInfoImageSubView = null;

    this.target = null;
  }
}
