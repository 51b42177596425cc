/*
 * Shows a grid of VideoLib entries with selection markers and, in library mode, a trailing add
 * tile. mType selects the mode. It decides getItemCount, whether the select icon depends on
 * isShowSelect, and which OnRvItemListeners callback each click reaches. Selection state lives in
 * mSelectList, a list the caller passes in and keeps. Binding only reads it with contains, so the
 * caller changes it and rebinds rows to update their markers.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * VideoLibShowDeleteAdapter 视频库显示、删除
 */
public class VideoLibShowDeleteAdapter extends BaseRvAdapter<VideoLib> {
    private String TAG = "VideoLibShowDeleteAdapter";
    /**
     * Read during binding only in library mode. Setting it does not refresh any rows, so shown
     * rows keep their icon visibility until they are rebound.
     */
    private boolean isShowSelect = false;
    private int mType;
    private List<VideoLib> mSelectList;
    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }
    /**
     * Every click path calls this without a null check, so it must be set before the first click.
     */
    private OnRvItemListeners onRvItemListeners;
    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }

    public VideoLibShowDeleteAdapter(Context mContext, int type, List<VideoLib> mListData, List<VideoLib> mSelectList) {
        super(mContext, mListData);
        this.mSelectList = mSelectList;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_video_lib_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 视频库，最后一个是添加
     * @return
     */
    @Override
    public int getItemCount() {
        // In library mode the count is one more than the data size. For example, 3 videos give 4
        // items, and position 3 becomes the add tile in onBindViewHolder.
        if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
            return getListData().size() + 1;
        }

        return getListData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final ViewHolder viewHolder = (ViewHolder) holders;
        // Reachable only in library mode, where the count includes the extra slot. The add tile
        // hides the play and select icons, so a container click is its only input.
        if (position == getListData().size()) {
            Glide.with(getContext())
                    .load(R.drawable.video_add)
                    .into(viewHolder.mIvCover);
            viewHolder.mIvPlay.setVisibility(View.GONE);
            viewHolder.mIvVideoSelect.setVisibility(View.GONE);
            return;
        }
        // Restores play visibility, because this holder may have been the add tile before it was
        // recycled.
        viewHolder.mIvPlay.setVisibility(View.VISIBLE);
        final VideoLib bean = getListData().get(position);
        // An empty image string, or the text "null" in any letter case, falls back to the error
        // drawable instead of loading.
        if (!TextUtils.isEmpty(bean.getVideo_image()) && !"null".equalsIgnoreCase(bean.getVideo_image())) {
            String photoPath = AppUtil.loadPictureUrlOrSize(bean.getVideo_image(), "");
            Glide.with(getContext())
                    .load(photoPath)
                    .into(viewHolder.mIvCover);
        } else {
            viewHolder.mIvCover.setImageResource(R.drawable.video_error);
        }

        if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
            if (isShowSelect()) {
                viewHolder.mIvVideoSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvVideoSelect.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvVideoSelect.setVisibility(View.VISIBLE);
        }

        // Membership uses VideoLib's equals. Below API 21 only the background changes, because
        // Context.getDrawable(int) is not called there.
        if (mSelectList.contains(bean)) {
            viewHolder.mIvVideoSelect.setBackgroundColor(getContext().getResources().getColor(R.color.colorYellow3));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.mIvVideoSelect.setImageDrawable(getContext().getDrawable(R.drawable.done_select));
            }
        } else {
            viewHolder.mIvVideoSelect.setBackgroundColor(GalleryFinal.getGalleryTheme().getCheckNornalColor());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.mIvVideoSelect.setImageDrawable(getContext().getDrawable(R.drawable.not_select));
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_lib_video_item)
        RelativeLayout mRlLibVideo;
        @BindView(R.id.iv_lib_video_cover_item)
        ImageView mIvCover;
        @BindView(R.id.iv_lib_video_play_item)
        ImageView mIvPlay;
        @BindView(R.id.iv_video_select_item)
        ImageView mIvVideoSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_lib_video_item,
                R.id.iv_lib_video_play_item,
                R.id.iv_video_select_item})
        @Override
        public void onClick(View view) {
            // Routes clicks by mode. The container reports clicks only in library mode. In
            // GET_LIB_DATA mode, select and play reach their own callbacks; in any other mode they
            // fall back to OnItemClickListener. getAdapterPosition is passed unchanged, so tapping
            // the add tile in library mode reports a position equal to the data size.
            switch (view.getId()) {
                case R.id.rl_lib_video_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }
                    break;

                case R.id.iv_video_select_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_GET_LIB_DATA) {
                        onRvItemListeners.onItemClickSelectListener(getAdapterPosition());
                    } else {
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }

                    break;

                case R.id.iv_lib_video_play_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_GET_LIB_DATA) {
                        onRvItemListeners.onItemClickPlayListener(getAdapterPosition());
                    } else {
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface OnRvItemListeners {
        void OnItemClickListener(int position);
        void onItemClickSelectListener(int position);
        void onItemClickPlayListener(int position);
    }
}
