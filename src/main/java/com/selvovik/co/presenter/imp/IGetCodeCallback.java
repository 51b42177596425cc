/*
 * Network callback whose success carries a verifyId and a phoneId string.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IGetCodeCallback extends INetworkCallback {
    void onSuccess(String verifyId, String phoneId);
}
