/*
 * Shows VideoListBean thumbnails in a RecyclerView in one of two modes set at construction. With
 * showVideo true it shows only the entries. Otherwise it appends an add tile and shows a cancel
 * icon on each entry. Each row gets a cover image and an icon chosen by video_source. Clicks on
 * the container, cancel and play go straight to the OnRvVideoItemListeners callbacks with the
 * row's adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.VideoListBean;

import java.util.List;

public class VideoListAdapter extends BaseRvAdapter<VideoListBean> {
    private String TAG = "VideoListAdapter";
    private boolean showVideo;

    public VideoListAdapter(Context mContext, List<VideoListBean> mListData, boolean showVideo) {
        super(mContext, mListData);
        this.showVideo = showVideo;
    }
    /**
     * Every click path calls this without a null check, so it must be set before rows can be
     * tapped.
     */
    private OnRvVideoItemListeners onRvItemListeners;
    public void setOnRvPlayItemListeners(OnRvVideoItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_video_rv_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 非展示模式下，最后一个是添加
     * @return
     */
    @Override
    public int getItemCount() {
        // For example, 2 entries give 2 items in show mode and 3 otherwise, the third being the
        // add tile.
        if (showVideo) {
            return getListData().size();
        }

        return getListData().size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ViewHolder viewHolder = (ViewHolder) holders;
        // Reached only when showVideo is false. The add tile hides cancel, play and source, and
        // the regular path below resets each of them, because holders are recycled across both
        // kinds of row.
        if (position == getListData().size()) {
            Glide.with(getContext())
                    .load(R.drawable.video_add)
                    .into(viewHolder.mIvVideoListCover);
            viewHolder.mIvVideoListCancel.setVisibility(View.GONE);
            viewHolder.mIvVideoListPlay.setVisibility(View.GONE);
            viewHolder.mIvSource.setVisibility(View.GONE);
            return;
        }
        if (showVideo) {
            viewHolder.mIvVideoListCancel.setVisibility(View.GONE);
        } else {
            viewHolder.mIvVideoListCancel.setVisibility(View.VISIBLE);
        }

        viewHolder.mIvVideoListPlay.setVisibility(View.VISIBLE);
        VideoListBean bean = getListData().get(position);

        // Sources 0 and 1 each pick their own icon; any other value hides it.
        if (bean.getVideo_source() == 0) {
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else if (bean.getVideo_source() == 1) {
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvSource.setVisibility(View.GONE);
        }

        // Unlike the library adapter, the "null" check here is case-sensitive, and the image
        // string goes to Glide unchanged.
        if (!TextUtils.isEmpty(bean.getVideo_image()) && !"null".equals(bean.getVideo_image())) {
            Glide.with(getContext())
                    .load(bean.getVideo_image())
                    .into(viewHolder.mIvVideoListCover);
        } else {
            viewHolder.mIvVideoListCover.setImageResource(R.drawable.video_error);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_rv_video_item)
        RelativeLayout mRlVideoList;
        @BindView(R.id.iv_rv_video_item)
        ImageView mIvVideoListCover;
        @BindView(R.id.iv_rv_video_cancal_item)
        ImageView mIvVideoListCancel;
        @BindView(R.id.iv_rv_video_play_item)
        ImageView mIvVideoListPlay;
        @BindView(R.id.iv_video_source_item)
        ImageView mIvSource;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_rv_video_item,
                R.id.iv_rv_video_cancal_item,
                R.id.iv_rv_video_play_item})
        @Override
        public void onClick(View view) {
            // There is no mode check, so every click reaches its callback. Tapping the add tile's
            // container reports a position equal to the data size.
            switch (view.getId()) {
                case R.id.rl_rv_video_item:
                    onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    break;

                case R.id.iv_rv_video_cancal_item:
                    onRvItemListeners.OnItemClickCancelListener(getAdapterPosition());
                    break;

                case R.id.iv_rv_video_play_item:
                    onRvItemListeners.OnItemClickPlayListener(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Positions come from getAdapterPosition, which RecyclerView reports as NO_POSITION (-1) while
     * the holder's position is pending, so receivers should bound-check it.
     */
    public interface OnRvVideoItemListeners {
        void OnItemClickListener(int position);
        void OnItemClickCancelListener(int position);
        void OnItemClickPlayListener(int position);
    }
}
