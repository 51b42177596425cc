/*
 * Binds a VideoListAdapter.ViewHolder to its item view. The constructor looks up five required
 * views by id and assigns them to the holder. It wires the container, cancel icon and play icon to
 * the holder's onClick through debouncing listeners; the cover and source icons get no listener.
 * unbind() nulls the five holder fields, detaches the three listeners and clears target, and a
 * second call throws.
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

public class VideoListAdapter$ViewHolder_ViewBinding<T extends VideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listeners set here; each is nulled right after.
   */
  private View rlRvVideoItemView;

  private View ivRvVideoCancalItemView;

  private View ivRvVideoPlayItemView;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the layout lacks the id, so the row layout must
    // hold all five ids.
    view = Utils.findRequiredView(source, R.id.rl_rv_video_item, "field 'mRlVideoList' and method 'onClick'");
    target.mRlVideoList = Utils.castView(view, R.id.rl_rv_video_item, "field 'mRlVideoList'", RelativeLayout.class);
    rlRvVideoItemView = view;
    // The debouncing wrapper ignores further clicks until a re-enable it posts has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvVideoListCover = Utils.findRequiredViewAsType(source, R.id.iv_rv_video_item, "field 'mIvVideoListCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel' and method 'onClick'");
    target.mIvVideoListCancel = Utils.castView(view, R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel'", ImageView.class);
    ivRvVideoCancalItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay' and method 'onClick'");
    target.mIvVideoListPlay = Utils.castView(view, R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay'", ImageView.class);
    ivRvVideoPlayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_video_source_item, "field 'mIvSource'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlVideoList = null;
    target.mIvVideoListCover = null;
    target.mIvVideoListCancel = null;
    target.mIvVideoListPlay = null;
    target.mIvSource = null;

    rlRvVideoItemView.setOnClickListener(null);
    rlRvVideoItemView = null;
    ivRvVideoCancalItemView.setOnClickListener(null);
    ivRvVideoCancalItemView = null;
    ivRvVideoPlayItemView.setOnClickListener(null);
    ivRvVideoPlayItemView = null;

    this.target = null;
  }
}
