/*
 * Network callback whose success carries a single bean.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IHttpBeanCallback<T> extends INetworkCallback {
    void onSuccess(T bean);
}
