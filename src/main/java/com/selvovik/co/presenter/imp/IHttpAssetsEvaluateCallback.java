/*
 * Network callback whose success carries a total as a double and a list of beans.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpAssetsEvaluateCallback<T> extends INetworkCallback {
    void onSuccess(double totalDistress, List<T> beanList);
}
