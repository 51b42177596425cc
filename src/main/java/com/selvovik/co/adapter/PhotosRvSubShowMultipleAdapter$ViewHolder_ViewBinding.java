/*
 * Binds a PhotosRvSubShowMultipleAdapter.ViewHolder to the views of its item layout. The
 * constructor looks up four required child views by id, stores them in the holder's fields, and
 * sends clicks on the photo view to the holder's onClick. unbind undoes this: it clears the
 * fields, removes the click listener from the stored photo view and drops the target. It is meant
 * to run once per holder, and unbind may succeed only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class PhotosRvSubShowMultipleAdapter$ViewHolder_ViewBinding<T extends PhotosRvSubShowMultipleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the photo view so that unbind can remove the click listener set in the constructor.
   */
  private View view2131297241;

  @UiThread
  public PhotosRvSubShowMultipleAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_rv_photo_item, "field 'mRlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto'", ProgressImageView.class);
    view2131297241 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_item_photo_show_photo_source, "field 'mIvSource'", ImageView.class);
    target.mIvPhotoCancel = Utils.findRequiredViewAsType(source, R.id.iv_item_photo_show_cancel, "field 'mIvPhotoCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPhoto = null;
    target.mIvPhoto = null;
    target.mIvSource = null;
    target.mIvPhotoCancel = null;

    view2131297241.setOnClickListener(null);
    view2131297241 = null;

    this.target = null;
  }
}
