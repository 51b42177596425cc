package com.selvovik.co.http.listener;

public interface OnMemberAccountIsExistListener {
    void onMemberAccountIsExistSuccess(int isExist);
    void onMemberAccountIsExistFailed(int errorCode, String errorMsg);
}
