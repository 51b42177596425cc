package com.selvovik.co.http.listener.commonlistener;

public interface OnHttpEmptyListener {
    void onSuccess();
    void onFailed(int errorCode, String errorMsg);
}
