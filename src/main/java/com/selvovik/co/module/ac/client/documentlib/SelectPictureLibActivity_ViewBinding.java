/*
 * Looks up the seven views that SelectPictureLibActivity's layout must contain, stores them in the
 * activity's fields, and routes clicks on the top-bar left button and the submit button to the
 * activity's onClick. The constructor must run on the UI thread after the layout is in place.
 * unbind later undoes both steps, so the activity's fields and the view listeners no longer link
 * the two.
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
import com.selvovik.co.widget.SimpleButton;

public class SelectPictureLibActivity_ViewBinding<T extends SelectPictureLibActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the view that was given a click listener so unbind can detach it. The next field does
   * the same for the submit button.
   */
  private View view2131296556;

  private View view2131296535;

  @UiThread
  public SelectPictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with this description naming both
    // field and method in the message, so a layout without the view fails at bind time instead of
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing wrapper filters rapid repeat clicks, then hands the view to onClick, which
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_select_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub' and method 'onClick'");
    target.mBtnSelectPictureSub = Utils.castView(view, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub'", SimpleButton.class);
    view2131296535 = view;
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
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvNoData = null;
    target.mRvShowPhoto = null;
    target.mBtnSelectPictureSub = null;

    // Listeners are removed so these views no longer reach the activity through them.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    this.target = null;
  }
}
