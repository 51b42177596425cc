package com.selvovik.co.http.listener.commonlistener;

public interface OnUpLoadFileListener {
    void onLoadSuccess();
    void onLoadProgress(long bytesWritten, long totalSize);
    void onLoadFailed(int errorCode, String errorMsg);
}
