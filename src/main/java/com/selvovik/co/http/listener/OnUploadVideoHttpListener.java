package com.selvovik.co.http.listener;

public interface OnUploadVideoHttpListener {
    void onPublishProgress(long uploadBytes, long totalBytes);
    void onPublishComplete(String videoId, String videoURL, String coverURL);
    void onPublishError(int retCode, String descMsg);
    void onFailed(int errorCode, String errorMsg);
}
