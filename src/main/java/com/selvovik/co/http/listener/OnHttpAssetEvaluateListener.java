package com.selvovik.co.http.listener;

import java.util.List;

public interface OnHttpAssetEvaluateListener<T> {
    void onSuccess(double totalDistress, List<T> beanList);
    void onFailed(int errorCode, String errorMsg);
}
