/*
 * Lists the image slots of a personal file. Each row shows a thumbnail, a label, a sample image
 * and a hint saying whether the image is required or optional. The thumbnail comes from the local
 * path when one is set, otherwise from the fill_image address, otherwise from a placeholder
 * drawable. Rows with a local path also pass their position, data and thumbnail view to
 * uploadPicture. Taps on the thumbnail and on the sample image go to the optional
 * OnImageDateListener with the row's adapter position.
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

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

//数据图片
public class AddPersonalFileImageDataAdapter extends BaseRvAdapter<PersonalFile.UploadImageListBean> {

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_add_asset_image)
        ProgressImageView mIvImage;
        @BindView(R.id.iv_add_asset_show_picture)
        ImageView mIvDisplayPicture;
        @BindView(R.id.tv_add_asset_image_name)
        TextView mTvImageName;
        @BindView(R.id.tv_add_asset_image_hint)
        TextView mTvHint;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached only after ButterKnife.bind, because the fields are null
            // until then. onClick tells the two views apart by id.
            mIvImage.setOnClickListener(this);
            mIvDisplayPicture.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add_asset_image:
                    if (null != mImageDateListener)
                        mImageDateListener.onSelectImageDateListener(getAdapterPosition());
                    break;
                case R.id.iv_add_asset_show_picture:
                    if (null != mImageDateListener)
                        mImageDateListener.onDisplayImageDateListener(getAdapterPosition());
                    break;
            }
        }
    }

    private static final String TAG = "AddPersonalFileImageDataAdapter";
    /**
     * Optional. Each click checks it for null, so with no listener set the taps are ignored.
     */
    private OnImageDateListener mImageDateListener;

    public void setImageDateListener(OnImageDateListener imageDateListener) {
        mImageDateListener = imageDateListener;
    }

    public AddPersonalFileImageDataAdapter(Context mContext, List<PersonalFile.UploadImageListBean> mListData) {
        super(mContext, mListData);
        Logger.d(TAG, "-------AddPersonalFileImageDataAdapter-------");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_asset_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        PersonalFile.UploadImageListBean uploadImageBean = getListData().get(position);

        String imagePath = uploadImageBean.getImageLocalPath();//本地图片路径
        // A missing path can arrive as the literal text "null", so it is treated like an empty
        // one. This check is case-sensitive, while the fill_image check below ignores case.
        if (TextUtils.isEmpty(imagePath) || "null".equals(imagePath)) {//资产图片为空或为null
            String fillImagePath = uploadImageBean.getFill_image();//填写完成返回的图片下载地址
            Logger.d(TAG, "-------fillImagePath-------" + fillImagePath);
            Logger.d(TAG, "-------fillImagePath-------" + fillImagePath);
            if (TextUtils.isEmpty(fillImagePath) || "null".equalsIgnoreCase(fillImagePath)) {//填写完成时，返回的下载地址没有返回，此时图片加载默认样式
                viewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);

            } else {//填写资产时返回的图片下载地址不为空，显示下载得到的图片
                // The address is passed through AppUtil.loadPictureUrlOrSize with
                // Constants.PHOTO_SIZE_240 before Glide loads it into the thumbnail.
                Glide.with(getContext())
                        .load(AppUtil.loadPictureUrlOrSize(fillImagePath, Constants.PHOTO_SIZE_240))
                        .into(viewHolder.mIvImage);
            }
        } else {
            // The upload flag decides between showing the local file and showing the error
            // drawable.
            if (uploadImageBean.getIsUploadSuccess())//图片信息上传成功
                Glide.with(getContext()).load(imagePath).into(viewHolder.mIvImage);
            else//上传失败，加载错误失败的图片
                viewHolder.mIvImage.setImageResource(R.drawable.photo_error);
            // This runs on every bind of a row with a local path, whatever the upload flag says,
            // including rebinds after the row scrolls back into view.
            uploadPicture(position, uploadImageBean, viewHolder.mIvImage);
        }

        Logger.d(TAG, "-------uploadImageBean.getFiled_label()-------" + uploadImageBean.getFiled_label());
        viewHolder.mTvImageName.setText(uploadImageBean.getFiled_label());//设置图片标签
        Glide.with(getContext()).load(uploadImageBean.getSample_image()).into(viewHolder.mIvDisplayPicture);//设置显示图片对应的例图
        // Only the value 1 counts as required. Any other value, including 0, gives the optional
        // hint in colorTextColor5.
        if (uploadImageBean.getIs_required() == 1) {//图片是必填的
            // For example, this gives "( " followed by the required string and " )", shown in
            // colorRed1.
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.required) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
        } else {//可选
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.optional) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
        }
    }

    /**
     * onSelectImageDateListener fires from the thumbnail and onDisplayImageDateListener from the
     * sample image. Both pass getAdapterPosition, which is RecyclerView.NO_POSITION (-1) while a
     * row is being removed.
     */
    public interface OnImageDateListener {

        void onSelectImageDateListener(int pos);

        void onDisplayImageDateListener(int pos);

    }

}
