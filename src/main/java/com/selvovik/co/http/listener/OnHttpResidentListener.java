package com.selvovik.co.http.listener;

import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;

public interface OnHttpResidentListener {
    void onSuccess(MemberResidence memberResidence, MemberResidenceLocation memberResidenceLocation);
    void onFailed(int errorCode, String errorMsg);
}
