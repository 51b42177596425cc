/*
 * Network callback whose success carries a member residence together with its location in one
 * call.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

public interface IHttpResidentCallback extends INetworkCallback {
    void onSuccess(MemberResidence memberResidence, MemberResidenceLocation memberResidenceLocation);
}
