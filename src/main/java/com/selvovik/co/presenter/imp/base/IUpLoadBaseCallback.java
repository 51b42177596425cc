/*
 * Upload callback for showing and hiding progress, reporting written and total bytes, and
 * reporting failure with a code and a message.
 */
package com.selvovik.co.presenter.imp.base;

public interface IUpLoadBaseCallback {
    void onShowProgressLoading();
    void onHideProgressLoading();
    void onUploadProgress(long bytesWritten, long totalSize);
    void onUploadFailed(int errorCode, String errorMsg);
}
