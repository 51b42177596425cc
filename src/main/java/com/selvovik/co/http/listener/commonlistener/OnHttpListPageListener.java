package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

public interface OnHttpListPageListener<T> {
    void onSuccess(int totalPage, int currentPage, List<T> beanList);
    void onFailed(int errorCode, String errorMsg);
}
