package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

public interface OnHttpListTypeListener<T> {
    void onSuccess(List<T> beanList, String totalAmount);
    void onFailed(int errorCode, String errorMsg);
}
