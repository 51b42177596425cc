package com.selvovik.co.http.listener;

public interface OnGetCodeListener {
    void onSuccess(String verifyId, String phoneId);
    void onFailed(int errorCode, String errorMsg);
}
