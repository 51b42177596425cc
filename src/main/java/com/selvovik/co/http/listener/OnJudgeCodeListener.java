package com.selvovik.co.http.listener;

public interface OnJudgeCodeListener {
    void onSuccess();
    void onFailed(int errorCode, String errorMsg);
}
