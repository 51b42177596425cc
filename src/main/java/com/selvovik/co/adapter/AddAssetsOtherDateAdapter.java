/*
 * Binds AssetsAddOther rows to picture-and-remark items and passes image taps, delete taps and
 * remark edits to one addOtherImageDateListener, keyed by adapter position. onBindViewHolder picks
 * the picture: a placeholder when there is no local path, the local file when the upload
 * succeeded, and an error drawable otherwise. Rows that have a path are also passed to
 * uploadPicture. The holder's isBinding flag keeps the remark text set during binding from being
 * reported back as an edit.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * <p>
 *  添加资产 其他图片：each row is a picture with its description and a delete control
 * </p>
 */
public class AddAssetsOtherDateAdapter extends BaseRvAdapter<AssetsAddOther> {

    /**
     * Null until setListener is called, and every callback checks it, so taps and edits are
     * dropped while it is unset.
     */
    private addOtherImageDateListener mListener;

    public AddAssetsOtherDateAdapter(Context mContext, List<AssetsAddOther> mListData) {
        super(mContext, mListData);
    }

    public void setListener(addOtherImageDateListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_add_asset_other_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssetsAddOther other = getListData().get(position);
        String imageLocalPath = other.getImageLocalPath();
        // The literal text "null" is treated like an empty path and also shows the add
        // placeholder.
        if (TextUtils.isEmpty(imageLocalPath) || "null".equals(imageLocalPath)) {
            viewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);
        } else {
            // Only a row whose upload succeeded loads its local file. A path with a failed upload
            // shows photo_error instead.
            if (other.getIsUploadSuccess()) {
                Glide.with(getContext()).load(imageLocalPath).into(viewHolder.mIvImage);
            } else {
                viewHolder.mIvImage.setImageResource(R.drawable.photo_error);
            }
            uploadPicture(position, other, viewHolder.mIvImage);
        }
        // setText fires onTextChanged. While isBinding is true the listener is not told, so
        // rebinding a recycled row does not report this row's stored remark as a user edit.
        viewHolder.isBinding = true;
        viewHolder.mEtRemark.setText(other.getImageEditValue());
        viewHolder.isBinding = false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_asset_other_image)
        ProgressImageView mIvImage;
        @BindView(R.id.et_add_asset_other_remark)
        EditText mEtRemark;
        @BindView(R.id.iv_add_asset_other_delete)
        ImageView mIvDelete;
        boolean isBinding;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_add_asset_other_image, R.id.iv_add_asset_other_delete})
        public void onClick(View view) {
            if (mListener == null) return;
            switch (view.getId()) {
                case R.id.iv_add_asset_other_image:
                    mListener.ivOtherImageDateClick(getAdapterPosition());
                    break;
                case R.id.iv_add_asset_other_delete:
                    mListener.deleteOtherImageDate(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }

        @OnTextChanged(value = R.id.et_add_asset_other_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            // NO_POSITION means the holder's row has been removed or is being laid out again, so
            // there is no row to update.
            if (!isBinding && mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.editOtherImageDateClick(getAdapterPosition(), s.toString());
            }
        }
    }

    /**
     * Each position passed is the adapter position at the moment of the event, not the position
     * the row had when it was bound.
     */
    public interface addOtherImageDateListener {
        void ivOtherImageDateClick(int positions);

        void editOtherImageDateClick(int position, String text);

        void deleteOtherImageDate(int position);
    }
}
