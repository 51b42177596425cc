package com.selvovik.co.http.listener;

import java.util.List;

public interface OnHttpBeanAndListListener<T, E> {
    void onSuccess(T bean, List<E> list);
    void onFailed(int errorCode, String errorMsg);
}
