/*
 * Shows a grid of PictureLib images, each with a selection marker and a badge for the image
 * source. Whether an item is marked as selected depends on whether it is in the selection list
 * passed in by the caller. setShowSelect only switches the marker's visibility. Taps on an image
 * send its position to OnRvItemListeners, which is expected to be set before the user can click.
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
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.List;

public class PicLibShowDeleteAdapter extends BaseRvAdapter<PictureLib> {
    private String TAG = "PicLibShowDeleteAdapter";
    private boolean isShowSelect = false;

    /**
     * This is the caller's list object, not a copy. The adapter only calls contains on it, so
     * changes the caller makes appear on the next bind. Membership depends on PictureLib's equals.
     */
    private List<PictureLib> mSelectList;

    public PicLibShowDeleteAdapter(Context mContext, List<PictureLib> list, List<PictureLib> selectList) {
        super(mContext, list);
        this.mSelectList = selectList;
    }

    public void setShowSelect(boolean flag) {
        this.isShowSelect = flag;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public interface OnRvItemListeners {
        void OnItemClickListener(int positoin);
    }

    private OnRvItemListeners onRvItemListeners;

    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_photo_lib_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return getListData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ViewHolder viewHolder = (ViewHolder) holders;
        Logger.d(TAG, "---position---" + position);
        Logger.d(TAG, "---getListData()---" + getListData().size());
        final PictureLib bean = getListData().get(position);
        // With no usable path Glide is given a null model, which replaces any earlier request on the
        // recycled view and leaves it without an image.
        if (!TextUtils.isEmpty(bean.getImg_path()) && !"null".equalsIgnoreCase(bean.getImg_path())) {
            // A usable path is turned into a PHOTO_SIZE_240 request by AppUtil before loading.
            String photoPath = AppUtil.loadPictureUrlOrSize(bean.getImg_path(), Constants.PHOTO_SIZE_240);
            Glide.with(getContext()).load(photoPath).into(viewHolder.mIvPhoto);
        } else {
            Glide.with(getContext()).load((String) null).into(viewHolder.mIvPhoto);
            // Clearing the drawable as well makes sure no image from the view's earlier item stays
            // visible.
            viewHolder.mIvPhoto.setImageDrawable(null);
        }

        if (isShowSelect()) {
            viewHolder.mIvPhotoSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvPhotoSelect.setVisibility(View.GONE);
        }

        // Selected items get a yellow background and the done_select icon. Other items get the
        // gallery theme's normal check color and the not_select icon. Context.getDrawable(int)
        // requires Lollipop, so older devices only change the background color.
        if (mSelectList.contains(bean)) {
            viewHolder.mIvPhotoSelect.setBackgroundColor(getContext().getResources().getColor(R.color.colorYellow3));
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) viewHolder.mIvPhotoSelect.setImageDrawable(getContext().getDrawable(R.drawable.done_select));
        } else {
            viewHolder.mIvPhotoSelect.setBackgroundColor(GalleryFinal.getGalleryTheme().getCheckNornalColor());
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) viewHolder.mIvPhotoSelect.setImageDrawable(getContext().getDrawable(R.drawable.not_select));
        }

        // Source 1 shows the photo-library badge and source 0 the take-photo badge. Any other
        // value hides the badge, so a recycled view does not keep the badge from an earlier item.
        if (bean.getImage_source() == 1) {
            viewHolder.mIvType.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvType.setVisibility(View.VISIBLE);
        } else if (bean.getImage_source() == 0) {
            viewHolder.mIvType.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvType.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_lib_photo_item)
        RelativeLayout mRlPhoto;
        @BindView(R.id.iv_lib_photo_item)
        ImageView mIvPhoto;
        @BindView(R.id.iv_lib_photo_type_item)
        ImageView mIvType;
        @BindView(R.id.iv_lib_select_item)
        ImageView mIvPhotoSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_lib_photo_item})
        @Override
        public void onClick(View view) {
            // Passes the position read at click time to the listener.
            if (view.getId() == R.id.iv_lib_photo_item) {
                onRvItemListeners.OnItemClickListener(getAdapterPosition());
            }
        }

    }
}
