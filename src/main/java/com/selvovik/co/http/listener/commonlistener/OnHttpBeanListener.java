package com.selvovik.co.http.listener.commonlistener;

public interface OnHttpBeanListener<T> {
    void onSuccess(T bean);
    void onFailed(int errorCode, String errorMsg);
}
