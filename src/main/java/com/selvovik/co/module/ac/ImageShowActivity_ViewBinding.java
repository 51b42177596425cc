/*
 * Connects ImageShowActivity's @BindView fields and its @OnClick method to the views of an
 * inflated layout, using ButterKnife's binding classes. The constructor looks up each view in
 * source, failing with a message that names the field if a required view is missing or has the
 * wrong type. For the six clickable views it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this once: it nulls every bound field, detaches the six
 * listeners and drops target, so a second call throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

public class ImageShowActivity_ViewBinding<T extends ImageShowActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The six view fields keep the clickable views so unbind can remove their listeners; each
   * belongs to one of the clickable views bound below.
   */
  private View view2131296556;

  private View view2131296557;

  private View view2131299319;

  private View view2131299264;

  private View view2131297107;

  private View view2131297106;

  @UiThread
  public ImageShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // ButterKnife's debouncing listener lets through only one click until its reset runs, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131299319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler only need a typed lookup and are not kept for unbinding.
    target.mImageSwitcher = Utils.findRequiredViewAsType(source, R.id.is_image, "field 'mImageSwitcher'", ImageSwitcher.class);
    target.mPbShowPhotoLoading = Utils.findRequiredViewAsType(source, R.id.pb_show_photo_loading, "field 'mPbShowPhotoLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading' and method 'onClick'");
    target.mTvShowPhotoLoading = Utils.castView(view, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading'", TextView.class);
    view2131299264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'mIvShowImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.ib_show_photo_previous, "field 'mIbPrevious' and method 'onClick'");
    target.mIbPrevious = Utils.castView(view, R.id.ib_show_photo_previous, "field 'mIbPrevious'", ImageButton.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_show_photo_next, "field 'mIbNext' and method 'onClick'");
    target.mIbNext = Utils.castView(view, R.id.ib_show_photo_next, "field 'mIbNext'", ImageButton.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImageSwitcher = null;
    target.mPbShowPhotoLoading = null;
    target.mTvShowPhotoLoading = null;
    target.mIvShowImage = null;
    target.mIbPrevious = null;
    target.mIbNext = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // forwarding closures.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131299264.setOnClickListener(null);
    view2131299264 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;

    this.target = null;
  }
}
