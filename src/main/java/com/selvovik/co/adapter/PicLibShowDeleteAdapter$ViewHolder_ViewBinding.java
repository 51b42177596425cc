/*
 * Binds a PicLibShowDeleteAdapter.ViewHolder to its item layout. The constructor finds four
 * required views by id, stores them in the holder and sends clicks on the photo image to the
 * holder's onClick. unbind clears those fields, removes the stored listener and drops the target,
 * and a second call throws.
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

public class PicLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends PicLibShowDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the photo image view so that unbind can detach its click listener.
   */
  private View view2131297242;

  @UiThread
  public PicLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_lib_photo_item, "field 'mRlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lib_photo_item, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_lib_photo_item, "field 'mIvPhoto'", ImageView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_lib_photo_type_item, "field 'mIvType'", ImageView.class);
    target.mIvPhotoSelect = Utils.findRequiredViewAsType(source, R.id.iv_lib_select_item, "field 'mIvPhotoSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPhoto = null;
    target.mIvPhoto = null;
    target.mIvType = null;
    target.mIvPhotoSelect = null;

    view2131297242.setOnClickListener(null);
    view2131297242 = null;

    this.target = null;
  }
}
