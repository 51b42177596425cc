/*
 * A standalone callback, not an INetworkCallback, with its own show, hide, success and failure
 * methods.
 */
package com.selvovik.co.presenter.imp;

public interface IJudgeCodeCallback {
    void onShowing();
    void onHideing();
    void onJudgeSuccess();
    void onJudgeFailed(int errorCode, String errorMsg);
}
