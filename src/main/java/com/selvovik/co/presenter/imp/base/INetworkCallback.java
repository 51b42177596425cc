/*
 * Base of the network callbacks; UserPresenter calls onShowing before a request and onHideing
 * after reporting success or failure.
 */
package com.selvovik.co.presenter.imp.base;

public interface INetworkCallback {
    void onShowing();
    void onHideing();
    void onFailed(int errorCode, String errorMsg);
}
