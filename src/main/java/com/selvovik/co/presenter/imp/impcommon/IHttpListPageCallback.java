/*
 * Network callback whose success carries a page of beans with the total pages and the current
 * page.
 */
package com.selvovik.co.presenter.imp.impcommon;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpListPageCallback<T> extends INetworkCallback {
    void onSuccess(int totalPages, int currentPage, List<T> beanList);
}
