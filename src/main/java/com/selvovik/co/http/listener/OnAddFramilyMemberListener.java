package com.selvovik.co.http.listener;

public interface OnAddFramilyMemberListener {
    void onSuccess();
    void onProgress(long bytesWritten, long totalSize);
    void onFailed(int errorCode, String errorMsg);
}
