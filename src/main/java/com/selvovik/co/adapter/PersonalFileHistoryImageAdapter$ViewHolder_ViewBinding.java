/*
 * Finds the three views of an image cell inside the cell's view, stores them in the holder, and
 * sends clicks on the main image view to the holder's onClick. unbind clears the fields and
 * removes that click listener.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding<T extends PersonalFileHistoryImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the holder's field because unbind nulls target.mIvImage before it detaches the
   * click listener from this view.
   */
  private View mIvImageView;

  @UiThread
  public PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage'", ImageView.class);
    mIvImageView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches the holder's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_personal_file_history_image_item_source, "field 'mIvSource'", ImageView.class);
    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_history_image_item_image, "field 'mTvImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvSource = null;
    target.mTvImage = null;

    // Removing the listener drops its reference to the holder, which is gone once target is
    // cleared.
    mIvImageView.setOnClickListener(null);
    mIvImageView = null;

    this.target = null;
  }
}
