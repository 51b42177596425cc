package com.selvovik.co.http.listener;

public interface OnGetCodeListener {
    void onSuccess(String token, String transactionId);
    void onFailed(int errorCode, String errorMsg);
}
