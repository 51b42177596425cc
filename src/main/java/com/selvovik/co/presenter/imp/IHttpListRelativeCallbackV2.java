/*
 * Network callback whose success carries four int flags, a remark, a bean list and the client's
 * base info in one call.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpListRelativeCallbackV2<T> extends INetworkCallback {
    void onSuccess(int isLockCoEdit, int isShowOtherList, int isShowSuggestMenu, int isShowToApproverMenu, String remark,
                   List<T> beanList, ClientBaseInfoBean clientInfo);
}
