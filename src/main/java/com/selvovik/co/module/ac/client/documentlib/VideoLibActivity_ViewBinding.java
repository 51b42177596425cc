/*
 * Looks up the eight views that VideoLibActivity's layout must contain and stores them in the
 * activity's fields. It routes clicks on the back button, the edit toggle text, the delete text
 * and the submit button to the activity's onClick, which dispatches on view id. The constructor
 * must run on the UI thread once the layout is set. unbind reverses both the field assignments and
 * the listener setup.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class VideoLibActivity_ViewBinding<T extends VideoLibActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131296556;

  private View view2131299319;

  private View view2131298912;

  private View view2131296468;

  @UiThread
  public VideoLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    // The edit toggle text is one of the clickable views, so a layout missing it fails here with a
    // message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131299319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lib_video_delete, "field 'mTvPictureDelete' and method 'onClick'");
    target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_video_delete, "field 'mTvPictureDelete'", TextView.class);
    view2131298912 = view;
    // Repeat taps are filtered before onClick sees them, as with the other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_video_list, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lib_video_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_lib_video_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296468 = view;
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
    // A second call throws, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mSwipe = null;
    target.mTvPictureDelete = null;
    target.mRvShowPhoto = null;
    target.mBtnSub = null;

    // Listeners are detached so these views no longer call into the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131298912.setOnClickListener(null);
    view2131298912 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;

    this.target = null;
  }
}
