/*
 * Binds ImageListBean items into a grid of Glide-loaded thumbnails, trying three sources in a
 * fixed order for each row, and can show a caption under each one. Taps on the image go to the
 * base adapter's item listener, using the position read at click time. The two-argument
 * constructor hides the captions.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Read-only photo grid. A photo shows from its server url, or else from its local path; with
 * isShowTitle its key label is written under it. A tap reports the photo.
 */
public class PhotosRvCommonShowAdapter extends BaseRvAdapter<ImageListBean> {
    private boolean isShowTitle;

    public PhotosRvCommonShowAdapter(Context context, List<ImageListBean> list) {
        this(context, list, false);
    }

    public PhotosRvCommonShowAdapter(Context context, List<ImageListBean> list, boolean isShowTitle) {
        super(context, list);
        this.isShowTitle = isShowTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_photo_common_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageListBean bean = getListData().get(position);
        String url = bean.getImage_url();
        // A literal "null" string, in any case, counts as no url, so such a row falls through to
        // the local path. Server urls go through AppUtil.loadPictureUrlOrSize with
        // Constants.PHOTO_SIZE_240 and show the add-photo placeholder while loading.
        if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(url, Constants.PHOTO_SIZE_240))
                    .placeholder(R.drawable.photo_image_add).into(viewHolder.ivPhoto);
        } else if (!TextUtils.isEmpty(bean.getImageLocalPath())) {
            // The local path is loaded without a placeholder.
            Glide.with(getContext()).load(bean.getImageLocalPath()).into(viewHolder.ivPhoto);
        } else {
            // With neither source, the error drawable is set directly, replacing whatever a
            // recycled view showed before.
            viewHolder.ivPhoto.setImageResource(R.drawable.photo_error);
        }
        // The caption text is set even when it is hidden.
        viewHolder.tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        viewHolder.tvTitle.setText(bean.getShow_image_key());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo_common_show)
        ImageView ivPhoto;
        @BindView(R.id.tv_photo_common_show_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo_common_show)
        public void onClick() {
            // A tap during a pending layout change reports NO_POSITION and is ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
