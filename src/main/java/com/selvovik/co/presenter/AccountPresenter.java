/*
 * Account settings for the CO user are passed between the view's callback interfaces and
 * AccountAPI. They cover edits to the login account, email and phone, an avatar upload, a paged
 * balance-flow history and a read of the account info. Each method first opens the callback's
 * loading state, then hands its arguments unchanged to the matching AccountAPI method along with
 * an anonymous listener. That listener forwards the outcome to the callback and only then closes
 * the loading state. The presenter keeps no per-request state, so overlapping calls each raise
 * their own show and hide pair.
 */
package com.selvovik.co.presenter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.http.api.AccountAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import java.util.List;

public class AccountPresenter {

    //私有的数据实现方式对象
    private AccountAPI mAccountAPI = new AccountAPI();

    /**
     * 编辑登录账号
     *
     * @param loginAccount 登录账号
     * @param callback     结果
     */
    public void editCoLoginAccount(String loginAccount, final IHttpEmptyCallback callback) {
        // The loading state opens before the request is issued, so a null callback throws a
        // NullPointerException here and no request is sent.
        callback.onShowing();
        mAccountAPI.editCoLoginAccount(loginAccount, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // The result goes out before onHideing, so the callback handles success while its
                // loading state is still open. Every listener in this class that ends a request
                // keeps this order.
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failure passes the listener's code and message through untouched, with no
                // retry or mapping here, and the loading state is still closed afterwards.
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑邮箱
     *
     * @param email    邮箱
     * @param callback 回调
     */
    public void editCoEmail(String email, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mAccountAPI.editCoEmail(email, new OnHttpEmptyListener() {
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

    /**
     * 编辑CO手机号
     *
     * @param countryCode  国别编号
     * @param phoneNum     手机号
     * @param smsId        短信id
     * @param smsCode      短信验证码
     * @param callback     回调
     */
    public void editCoPhone(String countryCode, String phoneNum, String smsId, String smsCode, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // countryCode, phoneNum, smsId and smsCode go to the API in one call. This method neither
        // fetches nor checks the SMS id or code, so the caller must supply both.
        mAccountAPI.editCoPhone(countryCode, phoneNum, smsId, smsCode, new OnHttpEmptyListener() {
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

    /**
     * 编辑CO头像
     *
     * @param photoInfo 头像
     * @param callback  回调
     */
    public void editCoPhotos(PhotoInfo photoInfo, final IUpLoadFileCallback callback) {
        // Uploads use the progress-loading pair instead of onShowing and onHideing, and
        // onHideProgressLoading runs after both success and failure.
        callback.onShowProgressLoading();
        mAccountAPI.editCoPhotos(photoInfo, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                // The listener's onLoadFailed is routed to onUploadFailed, so a view implementing
                // IUpLoadFileCallback receives failures under that name.
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long bytesWritten, long totalSize) {
                // Progress is passed through raw and does not end the loading state. No ratio is
                // computed here: for 512 of 2048 bytes the callback gets 512 and 2048 and must
                // derive the 25 percent itself.
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * 获取资产明细信息
     *
     * @param currency 币种
     * @param pageNum  当前页
     * @param pageSize 每页显示记录数
     * @param type     类型
     * @param callback 结果
     */
    public void getBalanceFlowDescription(String currency, int pageNum, int pageSize, int type, final IHttpListPageCallback<CashOnHandBalanceFlow> callback) {
        callback.onShowing();
        // pageNum, pageSize and type go out unchanged, and totalPages and currentPage come back as
        // reported. Asking for page 2 with pageSize 20 sends 2 and 20, and nothing here checks
        // that the page exists.
        mAccountAPI.getBalanceFlowDescription(currency, pageNum, pageSize, type, new OnHttpListPageListener<CashOnHandBalanceFlow>() {

            @Override
            public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> beanList) {
                callback.onSuccess(totalPages, currentPage, beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取邮件地址和绑定的手机号
     *
     * @param callback 回调
     */
    public void getAccountInfo(final IHttpBeanCallback<AccountInfo> callback) {
        callback.onShowing();
        mAccountAPI.getAccountInfo(new OnHttpBeanListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo bean) {
                callback.onSuccess(bean);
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
