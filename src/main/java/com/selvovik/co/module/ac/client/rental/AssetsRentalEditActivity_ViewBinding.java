/*
 * Binds the rental edit layout's views onto AssetsRentalEditActivity's fields, and sends clicks on
 * the back, submit and delete buttons to the activity's onClick, which tells them apart by view
 * id. The two photo buttons are looked up only to attach listeners, because the activity has no
 * fields for them. unbind nulls the eight bound fields, detaches the three listeners and clears
 * target, so only the first call succeeds.
 */
package com.selvovik.co.module.ac.client.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsRentalEditActivity_ViewBinding<T extends AssetsRentalEditActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View btnTopbarLeftView;

  private View btnRentalEditPhotoView;

  private View btnRentalEditPhotoDeleteView;

  @UiThread
  public AssetsRentalEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, ButterKnife's exception uses this description to name both the field
    // and the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_rentals, "field 'mEditRentals'", EditText.class);
    target.mEditMonthRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_month_rentals, "field 'mEditMonthRentals'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_remark, "field 'mEditRemark'", EditText.class);
    target.mRecyclerViewShow = Utils.findRequiredViewAsType(source, R.id.rv_rental_edit_photo_show, "field 'mRecyclerViewShow'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rental_edit_photo, "field 'mRecyclerView'", RecyclerView.class);
    // No field is assigned for this view; it is found only so its click listener can be set and
    // later removed.
    view = Utils.findRequiredView(source, R.id.btn_rental_edit_photo, "method 'onClick'");
    btnRentalEditPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rental_edit_photo_delete, "method 'onClick'");
    btnRentalEditPhotoDeleteView = view;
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
    // A repeated unbind stops here rather than reaching the listener views that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditRentals = null;
    target.mEditMonthRentals = null;
    target.mEditRemark = null;
    target.mRecyclerViewShow = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnRentalEditPhotoView.setOnClickListener(null);
    btnRentalEditPhotoView = null;
    btnRentalEditPhotoDeleteView.setOnClickListener(null);
    btnRentalEditPhotoDeleteView = null;

    this.target = null;
  }
}
