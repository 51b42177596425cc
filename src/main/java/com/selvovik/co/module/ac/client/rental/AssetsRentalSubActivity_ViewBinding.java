/*
 * Butter Knife binding for the rental screen: the constructor finds each annotated view in
 * `source`, casts it and stores it on the activity's fields. The back and submit buttons also get
 * debouncing click listeners that call `target.onClick`. `unbind` clears the fields and detaches
 * those listeners, and throws if it is called a second time.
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
import com.selvovik.co.widget.SimpleButton;

public class AssetsRentalSubActivity_ViewBinding<T extends AssetsRentalSubActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131296556;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view2131296511;

  @UiThread
  public AssetsRentalSubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the view is missing, Butter Knife fails with an error that includes this description
    // text.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_rentals, "field 'mEditRentals'", EditText.class);
    target.mEditMonthRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_month_rentals, "field 'mEditMonthRentals'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_remark, "field 'mEditRemark'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rental_sub_photo, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rental_sub_photo, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_rental_sub_photo, "field 'mBtnSub'", SimpleButton.class);
    view2131296511 = view;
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditRentals = null;
    target.mEditMonthRentals = null;
    target.mEditRemark = null;
    target.mRecyclerView = null;
    target.mBtnSub = null;

    // Detaching the listeners stops the views from holding a reference to the activity after
    // unbind.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
