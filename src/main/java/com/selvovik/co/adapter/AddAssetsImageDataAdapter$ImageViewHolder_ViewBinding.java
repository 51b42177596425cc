/*
 * Wires an ImageViewHolder to its layout. It looks up the photo, sample picture, label, hint and
 * row views, and routes clicks on the two image views to the holder's onClick through debouncing
 * listeners. unbind clears the fields and both click listeners, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding<T extends AddAssetsImageDataAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297164;

  private View view2131297165;

  @UiThread
  public AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_asset_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_add_asset_image, "field 'mIvImage'", ProgressImageView.class);
    view2131297164 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture' and method 'onClick'");
    target.mIvDisplayPicture = Utils.castView(view, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture'", ImageView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvImageName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_name, "field 'mTvImageName'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_hint, "field 'mTvHint'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_add_asset_image_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvDisplayPicture = null;
    target.mTvImageName = null;
    target.mTvHint = null;
    target.llItem = null;

    // Listeners are detached before the references are dropped, so the views no longer call into a
    // cleared holder.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;

    this.target = null;
  }
}
