/*
 * Shows one row per image slot when adding an asset. Each row shows the slot's current photo, its
 * label, a sample picture and whether the photo is required. setPage picks what the photo shows
 * from the slot's local path and upload flag, and it calls uploadPicture for each slot with a
 * local path. Taps on the photo or the sample go out through OnImageDateListener with the row
 * position, so the owning screen handles picking and viewing.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * <p>
 *  添加资产 选择图片
 * </p>
 */
public class AddAssetsImageDataAdapter extends BaseRvAdapter<AllAssUploadImageBean> {


    /**
     * May be null, and then clicks are ignored.
     */
    private OnImageDateListener mImageDateListener;

    public void setImageDateListener(OnImageDateListener imageDateListener) {
        mImageDateListener = imageDateListener;
    }

    public AddAssetsImageDataAdapter(Context mContext, List<AllAssUploadImageBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_add_asset_image_item, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        AllAssUploadImageBean assUploadImageBean = getListData().get(position);
        setPage(viewHolder, assUploadImageBean, position);


    }

    private void setPage(ImageViewHolder viewHolder, AllAssUploadImageBean assUploadImageBean, int position) {
        String imageLocalPath = assUploadImageBean.getImageLocalPath();
        if ("-1".equals(imageLocalPath)) {
            // "-1" 表示使用已上传的网络图片
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(assUploadImageBean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240)).into(viewHolder.mIvImage);
        } else {
            // An empty path or the text "null" means no photo yet, so the add placeholder is shown
            // and uploadPicture is not called.
            if (TextUtils.isEmpty(imageLocalPath) || "null".equals(imageLocalPath)) {
                viewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);
            } else {
                // A local file is shown only once the upload flag is true; until then the error
                // image is shown.
                if (assUploadImageBean.getIsUploadSuccess()) {
                    Glide.with(getContext()).load(imageLocalPath).into(viewHolder.mIvImage);
                } else {
                    viewHolder.mIvImage.setImageResource(R.drawable.photo_error);
                }
                // Called on each bind of a row with a local path, after the image is set, whatever
                // the upload flag.
                uploadPicture(position, assUploadImageBean, viewHolder.mIvImage);
            }
        }
        viewHolder.mTvImageName.setText(assUploadImageBean.getFiled_label());
        // The sample is loaded on each bind, whatever the photo state.
        Glide.with(getContext()).load(assUploadImageBean.getSample_image()).into(viewHolder.mIvDisplayPicture);
        // Only exactly 1 counts as required; 0 or any other value shows the optional hint.
        if (assUploadImageBean.getIs_required() == 1) {
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.required) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
        } else {
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.optional) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_add_asset_image)
        ProgressImageView mIvImage;
        @BindView(R.id.iv_add_asset_show_picture)
        ImageView mIvDisplayPicture;
        @BindView(R.id.tv_add_asset_image_name)
        TextView mTvImageName;
        @BindView(R.id.tv_add_asset_image_hint)
        TextView mTvHint;
        @BindView(R.id.ll_add_asset_image_item)
        LinearLayout llItem;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.iv_add_asset_image, R.id.iv_add_asset_show_picture})
        public void onClick(View view) {
            // Both views share this handler and are told apart by id. The position comes from
            // getAdapterPosition at click time.
            switch (view.getId()) {
                case R.id.iv_add_asset_image:
                    if (mImageDateListener != null) {
                        mImageDateListener.onSelectImageDateListener(getAdapterPosition());
                    }
                    break;
                case R.id.iv_add_asset_show_picture:
                    if (mImageDateListener != null) {
                        mImageDateListener.onDisplayImageDateListener(getAdapterPosition());
                    }
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Implemented by the owning screen. One call asks it to choose an image for a row, and the
     * other to show that row's sample picture.
     */
    public interface OnImageDateListener {
        void onSelectImageDateListener(int position);

        void onDisplayImageDateListener(int position);
    }
}
