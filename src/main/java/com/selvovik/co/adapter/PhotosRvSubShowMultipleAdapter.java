/*
 * Shows a grid of ImageListBean photos, optionally followed by one extra "add" tile, with a cancel
 * icon on each photo. For each photo the bind step picks a display source: a remote URL, the path
 * value for image source -1, an error drawable, or an upload through the inherited uploadPicture.
 * A photo whose upload has not succeeded and has no URL starts the upload again when tapped. Other
 * photo taps and all cancel taps are passed to OnRvItemListeners, so setOnRvItemListeners is
 * expected to be called before the user can click.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvUploadMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.List;

public class PhotosRvSubShowMultipleAdapter extends BaseRvUploadMultipleAdapter<ImageListBean> {
    private String TAG = "PhotosRvSubShowMultipleAdapter";


    private boolean isShowCancel = false;//是否显示关叉
    private boolean isShowAdd = true;//是否显示加号
    private NetworkBaseUploadActivity mActivity;
    private String mRequestId;
    private List<ImageListBean> mListData;
    private DeleteCallback callback;

    public PhotosRvSubShowMultipleAdapter(Context mContext, List<ImageListBean> list, RecyclerView rv) {
        super(mContext, list, rv);
    }

    /**
     * Only this constructor stores the activity, request id and list; the first one leaves them
     * null.
     */
    public PhotosRvSubShowMultipleAdapter(NetworkBaseUploadActivity activity, String id, List<ImageListBean> list, RecyclerView rv) {
        super(activity, list, rv);
        this.mActivity = activity;
        this.mRequestId = id;
        this.mListData = list;
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    public interface DeleteCallback {
        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

    private PromptDialog promptDialog;

    public interface OnRvItemListeners {
        void OnItemClickListener(int positoin);

        void OnItemClickCancelListener(int position);
    }

    private OnRvItemListeners onRvItemListeners;

    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }

    public void setIsShowCancal(boolean isShowCancal) {
        this.isShowCancel = isShowCancal;
    }

    public boolean getIsShowCancal() {
        return this.isShowCancel;
    }

    public void setIsShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public boolean getIsShowAdd() {
        return this.isShowAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_photo_rv_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns true at the first item that has no image URL and is not marked as uploaded, and
     * false for an empty list. For example, [uploaded item with URL, local item still pending]
     * returns true at index 1.
     */
    public boolean isUploadings() {
        for (int i = 0; i < getListData().size(); i++) {
            ImageListBean bean = getListData().get(i);
            if (TextUtils.isEmpty(bean.getImage_url()) && !bean.getIsUploadSuccess()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The add tile takes one extra slot after the data. With 3 photos and isShowAdd true the count
     * is 4: positions 0 to 2 are photos and 3 is the add tile.
     */
    @Override
    public int getItemCount() {
        if (getIsShowAdd()) {
            return getListData().size() + 1;
        } else {
            return getListData().size();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {
        final ViewHolder viewHolder = (ViewHolder) holders;
        // Position equals the list size only for the trailing add tile, which exists only when
        // isShowAdd is true. The cancel icon is hidden on that tile.
        if (position == getListData().size()) {
            Glide.with(getContext()).load(R.drawable.photo_image_add).into(viewHolder.mIvPhoto);
            viewHolder.mIvPhotoCancel.setVisibility(View.GONE);
        } else {
            final ImageListBean bean = getListData().get(position);
            viewHolder.mIvPhoto.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_rotate));
            if (getIsShowCancal()) {
                viewHolder.mIvPhotoCancel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvPhotoCancel.setVisibility(View.GONE);
            }
            // The position is read when the click happens, not when the view is bound, so it stays
            // correct after items above are inserted or removed.
            viewHolder.mIvPhotoCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRvItemListeners.OnItemClickCancelListener(viewHolder.getAdapterPosition());
                }
            });


            // A URL that is present and is not the literal text "null" takes priority, and its
            // thumbnail is requested at PHOTO_SIZE_240.
            if (!TextUtils.isEmpty(bean.getImage_url()) && !"null".equalsIgnoreCase(bean.getImage_url())) {
                bean.displayThumbImage(getContext(), AppUtil.loadPictureUrlOrSize(bean.getImage_url(), Constants.PHOTO_SIZE_240), viewHolder.mIvPhoto, getContext().getResources().getDrawable(R.drawable.photo_error), 600, 600);
            } else {
                // Image source -1 is shown from its path value instead of being uploaded
                if (("-1").equals("" + bean.getImage_source())) {
                    bean.displayThumbImage(getContext(), AppUtil.loadPictureUrlOrSize(bean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240), viewHolder.mIvPhoto, getContext().getResources().getDrawable(R.drawable.photo_error), 300, 300);
                    return;
                }

                // With no URL and no usable local path, the error drawable is shown and binding
                // ends.
                if (TextUtils.isEmpty(bean.getImageLocalPath()) || "null".equals(bean.getImageLocalPath())) {
                    viewHolder.mIvPhoto.setImageDrawable(getContext().getResources().getDrawable(R.drawable.photo_error));
                    return;
                }
                // From here on a local path exists. If the upload has not succeeded, the upload
                // starts when none is running. If one is already running, the bean gets this view
                // and its progress starts, so a recycled view shows the upload that is in
                // progress.
                if (TextUtils.isEmpty(bean.getImageLocalPath()) || "null".equals(bean.getImageLocalPath()) || !bean.getIsUploadSuccess()) {
                    if (!bean.isUploading())
                        uploadPicture(position, bean, viewHolder.mIvPhoto);
                    else {
                        bean.setUploadingView(viewHolder.mIvPhoto);
                        viewHolder.mIvPhoto.startProgress();
                    }
                } else {
                    // An item that has already been uploaded is shown from its local file,
                    // center-cropped.
                    Glide.with(getContext()).load(bean.getImageLocalPath()).centerCrop().into(viewHolder.mIvPhoto);
                }
            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_rv_photo_item)
        RelativeLayout mRlPhoto;
        @BindView(R.id.iv_item_photo_show_photo_url)
        public ProgressImageView mIvPhoto;
        @BindView(R.id.iv_item_photo_show_photo_source)
        ImageView mIvSource;
        @BindView(R.id.iv_item_photo_show_cancel)
        ImageView mIvPhotoCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and connects the @OnClick method through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_item_photo_show_photo_url})
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_item_photo_show_photo_url) {
                // NO_POSITION means the holder is no longer tied to an adapter item, for example
                // while it is being removed, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The size checks let the add tile through to the listener. With 2 photos, tapping
                // position 2 fails "size > position", so OnItemClickListener gets 2. A photo that
                // has not been uploaded and has no URL is uploaded again instead.
                if (getListData().size() != 0 && getListData().size() > getAdapterPosition()
                        && !getListData().get(getAdapterPosition()).getIsUploadSuccess() && TextUtils.isEmpty(getListData().get(getAdapterPosition()).getImage_url())) {
                    uploadPicture(getAdapterPosition(), getListData().get(getAdapterPosition()), mIvPhoto);
                } else {
                    onRvItemListeners.OnItemClickListener(getAdapterPosition());
                }
            }
        }

    }
}
