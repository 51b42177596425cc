/*
 * Base class for RecyclerView adapters. It holds a context, a data list and an inflater, plus two
 * listener slots for subclasses: one for row clicks and one for upload results. It also drives
 * single uploads. uploadPicture and uploadFile start a progress indicator on the given view and
 * hand the work to HttpupyunUtil, whose callbacks update the bean, the progress view and the
 * upload listener. The upload listener is read when a callback runs, not when the upload starts,
 * so replacing it during an upload redirects that upload's result.
 */
package com.selvovik.co.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter {
    private String TAG = "BaseRvAdapter";

    private Context mContext;
    private List<T> mListData;
    private LayoutInflater mLayoutInflater;
    /**
     * Subclass holders read this field directly and skip the call when it is null.
     */
    public OnItemClickListener mOnItemClickListener;
    public OnUpyunUploadListener mOnUpyunUploadListener;

    public BaseRvAdapter(Context context, List<T> listData) {
        setContext(context);
        setListData(listData);
        setLayoutInflater();
    }

    // 成员函数
    private void setContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("");
        }
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    private void setListData(List<T> listData) {
        // A null list is replaced by an empty one, so getItemCount returns zero.
        mListData = listData == null ? new ArrayList<T>() : listData;
    }

    protected final List<T> getListData() {
        return mListData;
    }

    private void setLayoutInflater() {
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    protected final LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    @Override
    public int getItemCount() {
        return getListData().size();
    }

    /**
     * 设置 recyclerview 每项的点击事件
     *
     * @param onItemClickListener 点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnUpyunUploadListener(OnUpyunUploadListener onUpyunUploadListener) {
        this.mOnUpyunUploadListener = onUpyunUploadListener;
    }

    public void uploadPicture(final int position, final UploadBean uploadImageBean, final ProgressImageView ivImage) {
        // Calling again while this bean is uploading, or after it has succeeded, does nothing.
        if (uploadImageBean.isUploading() || uploadImageBean.getIsUploadSuccess())
            return;
        uploadImageBean.setUploading(true);
        // The bean remembers the view that shows its progress. The callbacks prefer that stored
        // view and fall back to ivImage only when it is null, so setUploadingView can point a
        // running upload at another view.
        uploadImageBean.setUploadingView(ivImage);
        ivImage.startProgress();
        HttpupyunUtil.uploadImage(uploadImageBean, new HttpupyunUtil.OnUpLoadFileCallBack() {
            @Override
            public void onUploadSuccess(String imageUrlPathValue) {
                Logger.d(TAG, "-----onUploadSuccess----");
                // The remote path is stored and all three flags are settled before the listener is
                // told, so a listener sees a finished bean.
                uploadImageBean.setImageUrlPathValue(imageUrlPathValue);
                uploadImageBean.setIsUploaded(true);
                uploadImageBean.setIsUploadSuccess(true);
                uploadImageBean.setUploading(false);
                ProgressImageView currentProgressImageView = uploadImageBean.getUploadingView();
                if (currentProgressImageView == null)
                    currentProgressImageView = ivImage;
                currentProgressImageView.closeProgress();
                if (mOnUpyunUploadListener != null)
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);
            }

            @Override
            public void onUploadFailure(int resultCode, String msg) {
                ProgressImageView currentProgressImageView = uploadImageBean.getUploadingView();
                if (currentProgressImageView == null)
                    currentProgressImageView = ivImage;
                currentProgressImageView.closeProgress();
                // Failure clears only the uploading flag, so the same bean can be passed to
                // uploadPicture again, and its view shows the error drawable.
                uploadImageBean.setUploading(false);
                Glide.with(getContext()).load(R.drawable.photo_error).into(currentProgressImageView);
                if (mOnUpyunUploadListener != null)
                    mOnUpyunUploadListener.onUpyunUploadFailure(resultCode, msg);
            }

            @Override
            public void onProgress(long bytesWrite, long contentLength) {
                // The percent is computed in long before the cast; for example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                int progress = (int) ((bytesWrite * 100) / contentLength);
                ProgressImageView currentProgressImageView = uploadImageBean.getUploadingView();
                if (currentProgressImageView == null)
                    currentProgressImageView = ivImage;
                currentProgressImageView.setProgress(progress);
            }
        });

    }

    public void uploadFile(final int position, final UploadFileBean fileBean, final ProgressImageView ivImage) {
        // Only the online flag is checked here. No stored view is used, so progress and results
        // always go to the given ivImage.
        if (fileBean.isOnlineRes())
            return;
        ivImage.startProgress();
        HttpupyunUtil.uploadFile(fileBean.getFileLocalPath(), new HttpupyunUtil.OnUpLoadFileCallBack() {
            @Override
            public void onUploadSuccess(String imageUrlPathValue) {
                Logger.d(TAG, "-----onUploadSuccess----");
                ivImage.closeProgress();
                // The online path and flag set here are what the early return checks on a later
                // call.
                fileBean.setFileOnlinePath(imageUrlPathValue);
                fileBean.setOnlineRes(true);
                fileBean.setUploading(false);
                if (mOnUpyunUploadListener != null)
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);
            }

            @Override
            public void onUploadFailure(int resultCode, String msg) {
                ivImage.closeProgress();
                fileBean.setUploading(false);
                if (mOnUpyunUploadListener != null)
                    mOnUpyunUploadListener.onUpyunUploadFailure(resultCode, msg);
            }

            @Override
            public void onProgress(long bytesWrite, long contentLength) {
                int progress = (int) ((bytesWrite * 100) / contentLength);
                ivImage.setProgress(progress);
            }
        });
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    /**
     * Success reports the position passed to the upload call, and failure reports the uploader's
     * result code and message.
     */
    public interface OnUpyunUploadListener {
        void onUpyunUploadSuccess(int position);

        void onUpyunUploadFailure(int resultCode, String msg);
    }
}
