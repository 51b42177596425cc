/*
 * Connects PictureLibActivity's bound fields and its onClick handler to the views found under a
 * given root, and unbind reverses all of it. Four views get debounced click listeners that forward
 * to target.onClick, and those views are kept in fields so that unbind can detach the listeners.
 * Views that need no clicks are only looked up, cast to their field types and assigned.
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

import com.selvovik.co.R;

public class PictureLibActivity_ViewBinding<T extends PictureLibActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held here so that unbind can remove their listeners.
   */
  private View view2131296556;

  private View view2131299319;

  private View view2131298909;

  private View view2131296467;

  @UiThread
  public PictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // Wrapped in a debouncing listener so that a rapid repeat tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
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
    view = Utils.findRequiredView(source, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete' and method 'onClick'");
    target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete'", TextView.class);
    view2131298909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    // This button has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_lib_picture_sub, "method 'onClick'");
    view2131296467 = view;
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
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvPictureDelete = null;
    target.mTvNoData = null;
    target.mRvShowPhoto = null;

    // Listeners are cleared so the views stop referencing the activity through target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131298909.setOnClickListener(null);
    view2131298909 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    this.target = null;
  }
}
