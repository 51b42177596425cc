/*
 * Network callback whose success carries a registration flag as an int.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IPhoneIsRegisteredCallback extends INetworkCallback {
    void onSuccess(int phoneIsRegister);
}
