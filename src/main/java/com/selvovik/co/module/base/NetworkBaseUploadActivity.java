/*
 * Gives upload screens two lazily created dialogs and a routine for uploading one image. The
 * progress dialog is created on the first onShowProgressLoading call and then reused.
 * onUploadProgress writes a percentage into that dialog, so the show call has to come first. The
 * loading dialog works the same way through onShowing and onHideing. upyunLoadPicture sends one
 * UploadBean through HttpupyunUtil and drives a ProgressImageView while the upload runs. It
 * reports the outcome to the listener passed to setOnUpyunUploadListener, which must be set before
 * any upload finishes.
 */
package com.selvovik.co.module.base;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.presenter.imp.base.IUpLoadBaseCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.ProgressDialog;

/**
 * 基于网络的Activity
 */

public abstract class NetworkBaseUploadActivity extends BaseActivity implements IUpLoadBaseCallback{
    private LoadingDialog mLoadingDialog;
    private ProgressDialog mProgressDialog;

    /**
     * Told of each upload outcome, with the position that was passed to upyunLoadPicture; the
     * upload callbacks call it without a null check.
     */
    public BaseRvAdapter.OnUpyunUploadListener mOnUpyunUploadListener;
    private boolean mIsLoading = false;//是否正在加载

    @Override
    public void onShowProgressLoading() {
        mIsLoading = true;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, getString(R.string.photos_uploading));
        }
        mProgressDialog.show();
    }

    @Override
    public void onHideProgressLoading() {
        mIsLoading = false;
        if (mProgressDialog!=null&&mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void onShowing() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    public void onHideing() {
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onUploadProgress(long bytesWritten, long totalSize) {
        // Goes through a double to get a whole percent, so 512 of 2048 bytes gives 25; anything
        // above 100 is clamped on the next lines.
        int progress = (int) (bytesWritten * 1.0 / totalSize * 100);
        if (progress >= 100) {
            progress = 100;
        }
        // Produces text such as "25%" followed by tabs and the uploading string; the dialog must
        // already exist from onShowProgressLoading.
        mProgressDialog.setMsg(progress + "%\t\t\t" + getString(R.string.photos_uploading));
    }

    @Override
    public void onUploadFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, getWindow().getDecorView());
    }


    public void setOnUpyunUploadListener(BaseRvAdapter.OnUpyunUploadListener mOnUpyunUploadListener) {
        this.mOnUpyunUploadListener = mOnUpyunUploadListener;
    }

    /**
     * A bean already marked as successfully uploaded is skipped and gets no callback. Otherwise
     * the image view is disabled until the success or failure callback enables it again.
     */
    public void upyunLoadPicture(final int position, final UploadBean uploadImageBean, final ProgressImageView mIvImage) {
        if (!uploadImageBean.getIsUploadSuccess()) {//未上传成功重新上传
            mIvImage.setEnabled(false);
            mIvImage.startProgress();
            HttpupyunUtil.uploadImage(uploadImageBean, new HttpupyunUtil.OnUpLoadFileCallBack() {
                @Override
                public void onUploadSuccess(String imageUrlPathValue) {
                    // Storing the returned URL and both flags means a later call for this same
                    // bean is skipped by the check above.
                    uploadImageBean.setImageUrlPathValue(imageUrlPathValue);
                    uploadImageBean.setIsUploaded(true);
                    uploadImageBean.setIsUploadSuccess(true);
                    mIvImage.closeProgress();
                    mIvImage.setEnabled(true);
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);
                }

                @Override
                public void onUploadFailure(int resultCode, String msg) {
                    // The success flag stays false on failure, so calling upyunLoadPicture again
                    // retries this bean.
                    mIvImage.closeProgress();
                    mIvImage.setEnabled(true);
                    mOnUpyunUploadListener.onUpyunUploadFailure(resultCode, msg);
                }

                @Override
                public void onProgress(long bytesWrite, long contentLength) {
                    // Multiplies before dividing in long arithmetic to keep precision, so 300 of
                    // 1200 bytes gives 30000 / 1200 = 25.
                    int progress = (int) (bytesWrite * 100 / contentLength);
                    mIvImage.setProgress(progress);
                }
            });
        }
    }
}
