/*
 * Startup data is requested through InitAPI. The callback's loading state is opened before the
 * call and closed after the result or failure is forwarded.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class InitPresenter {

    private InitAPI mInitAPI = new InitAPI();

    /**
     * 初始化数据
     *
     * @param callback 回调
     */
    public void initData(final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The listener reports no data, only success or a failure code and message, so this class
        // stores nothing from dataInit.
        mInitAPI.dataInit(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }
}
