package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

public interface OnHttpListListener<T> {
    void onSuccess(List<T> beanList);
    void onFailed(int errorCode, String errorMsg);
}
