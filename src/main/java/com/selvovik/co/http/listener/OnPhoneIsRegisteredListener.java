package com.selvovik.co.http.listener;

public interface OnPhoneIsRegisteredListener {
    void onSuccess(int register);
    void onFailed(int errorCode, String errorMsg);
}
