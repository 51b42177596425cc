/*
 * Binds a VideoLibShowDeleteAdapter.ViewHolder to its item view. The constructor looks up four
 * required views by id and assigns them to the holder's fields. It routes clicks on the container,
 * play icon and select icon to the holder's onClick through debouncing listeners. unbind()
 * reverses this by nulling the holder fields, detaching the three listeners and clearing target,
 * so it can run only once.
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

public class VideoLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends VideoLibShowDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners. The cover is bound
   * without a listener and needs no field.
   */
  private View rlLibVideoItemView;

  private View ivLibVideoPlayItemView;

  private View ivVideoSelectItemView;

  @UiThread
  public VideoLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if source lacks the id, so the row layout
    // must contain all four ids.
    view = Utils.findRequiredView(source, R.id.rl_lib_video_item, "field 'mRlLibVideo' and method 'onClick'");
    target.mRlLibVideo = Utils.castView(view, R.id.rl_lib_video_item, "field 'mRlLibVideo'", RelativeLayout.class);
    rlLibVideoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_lib_video_cover_item, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lib_video_play_item, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_lib_video_play_item, "field 'mIvPlay'", ImageView.class);
    ivLibVideoPlayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_select_item, "field 'mIvVideoSelect' and method 'onClick'");
    target.mIvVideoSelect = Utils.castView(view, R.id.iv_video_select_item, "field 'mIvVideoSelect'", ImageView.class);
    ivVideoSelectItemView = view;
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
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlLibVideo = null;
    target.mIvCover = null;
    target.mIvPlay = null;
    target.mIvVideoSelect = null;

    rlLibVideoItemView.setOnClickListener(null);
    rlLibVideoItemView = null;
    ivLibVideoPlayItemView.setOnClickListener(null);
    ivLibVideoPlayItemView = null;
    ivVideoSelectItemView.setOnClickListener(null);
    ivVideoSelectItemView = null;

    this.target = null;
  }
}
