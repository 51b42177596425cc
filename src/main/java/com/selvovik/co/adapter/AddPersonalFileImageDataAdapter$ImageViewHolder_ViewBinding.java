/*
 * Looks up the four views of an AddPersonalFileImageDataAdapter.ImageViewHolder in its item layout
 * and stores them in the holder's fields. unbind clears those fields again. Each lookup throws if
 * the id is missing from source or the view has another type. No click listeners are set here,
 * because the holder attaches its own in its constructor.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class AddPersonalFileImageDataAdapter$ImageViewHolder_ViewBinding<T extends AddPersonalFileImageDataAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddPersonalFileImageDataAdapter$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_add_asset_image, "field 'mIvImage'", ProgressImageView.class);
    target.mIvDisplayPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture'", ImageView.class);
    target.mTvImageName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_name, "field 'mTvImageName'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvDisplayPicture = null;
    target.mTvImageName = null;
    target.mTvHint = null;

    this.target = null;
  }
}
