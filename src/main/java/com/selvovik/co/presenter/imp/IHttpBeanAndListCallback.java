/*
 * Network callback whose success carries one bean and a list of a second type.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpBeanAndListCallback<T, E> extends INetworkCallback {
    void onSuccess(T bean, List<E> list);
}
