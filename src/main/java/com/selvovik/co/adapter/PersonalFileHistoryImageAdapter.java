/*
 * Fills a grid of image cells for one history record. Each cell shows the image's key as text,
 * loads a thumbnail with Glide, and marks where the image came from with a badge. Clicks on the
 * image report the cell's adapter position to mOnItemClickListener, which
 * PersonalFileHistoryAdapter sets right after it creates this adapter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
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
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * 上传照片记录
 */

public class PersonalFileHistoryImageAdapter extends BaseRvAdapter<PersonalFileHistory.ImageListBean>{

    public PersonalFileHistoryImageAdapter(Context mContext, List<PersonalFileHistory.ImageListBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_personal_file_history_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFileHistory.ImageListBean bean = getListData().get(position);
        viewHolder.mTvImage.setText(bean.getImage_key());
        String imagePath = bean.getImage_url();
        // A URL that is empty or is the literal text "null" counts as missing; otherwise it is
        // sized through loadPictureUrlOrSize with PHOTO_SIZE_240 before loading.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)){
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_240)).into(viewHolder.mIvImage);
        }else{
            // Loading null still goes through Glide, so a recycled cell drops its previous image
            // instead of showing it for this item.
            Glide.with(getContext()).load((String) null).into(viewHolder.mIvImage);
        }

        // Source 1 shows the photo-library badge, 0 the camera badge, and any other value hides
        // the badge; each branch sets visibility because a reused cell may have been hidden
        // before.
        if (bean.getImage_source() == 1){
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        }else if (bean.getImage_source() == 0){
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mIvSource.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_personal_file_history_image_item_image)
        ImageView mIvImage;
        @BindView(R.id.tv_personal_file_history_image_item_image)
        TextView mTvImage;
        @BindView(R.id.iv_personal_file_history_image_item_source)
        ImageView mIvSource;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.iv_personal_file_history_image_item_image)
        public void onClick(View view){
            switch (view.getId()){
                case R.id.iv_personal_file_history_image_item_image:
                    // The adapter position indexes the same image list the listener in
                    // PersonalFileHistoryAdapter reads from; it is RecyclerView.NO_POSITION (-1)
                    // while the holder is not bound to a position.
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }
}
