package com.selvovik.co.http.listener;

import com.selvovik.co.bean.ClientBaseInfoBean;

import java.util.List;

public interface OnHttpListRelativeListenerV2<T> {
    void onSuccess(int lockCoEdit, int readCoList, int isShowNewButton, int isShowAskButton, String infoRemark,
                   List<T> requestBeanList, ClientBaseInfoBean infoBean);
    void onFailed(int errorCode, String errorMsg);
}
