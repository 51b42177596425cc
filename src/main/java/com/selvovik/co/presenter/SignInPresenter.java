/*
 * Connects sign-in screens to SignInAPI. It reads the sign-in status for a date, pages through
 * past sign-ins, and submits a new sign-in with coordinates, location and remark. Each method
 * calls onShowing, issues the request, and in both listener branches forwards the result before
 * calling onHideing. The single SignInAPI instance is created in the constructor and reused for
 * every call.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.http.api.SignInAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

public class SignInPresenter {
    private SignInAPI mSignInAPI;

    public SignInPresenter() {
        mSignInAPI = new SignInAPI();
    }

    /**
     * 获取签到状态
     * @param curDate 日期
     * @param callback 回调
     */
    public void signInDetail(String curDate, final IHttpListCallback<SignInDetail> callback) {
        // curDate is passed as a plain string with no parsing here, so its format is set by
        // whatever the API expects. The status comes back as a list rather than a single bean.
        callback.onShowing();
        mSignInAPI.signInDetail(curDate, new OnHttpListListener<SignInDetail>() {
            @Override
            public void onSuccess(List<SignInDetail> detailList) {
                callback.onSuccess(detailList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取签到列表
     * @param pageIndex 起始页
     * @param callback 回调
     */
    public void signInList(int pageIndex, final IHttpListPageCallback<SignInListItem> callback) {
        // Unlike the contract and transfer history calls, only a page index is sent; this
        // presenter sets no page size.
        callback.onShowing();
        mSignInAPI.signInList(pageIndex, new OnHttpListPageListener<SignInListItem>() {
            @Override
            public void onSuccess(int totalPage, int currentPage, List<SignInListItem> listItemList) {
                callback.onSuccess(totalPage, currentPage, listItemList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 签到
     * @param officerId 人员id
     * @param coodinateX x坐标
     * @param coodinateY y坐标
     * @param location 位置
     * @param remark 备注
     * @param callback 回调
     */
    public void signIn(String officerId, double coodinateX, double coodinateY, String location,
                       String remark, final IHttpEmptyCallback callback) {
        // The coordinates stay doubles and go through with location and remark unchanged, keeping
        // the parameter names used by the API signature.
        callback.onShowing();
        mSignInAPI.signIn(officerId, coodinateX, coodinateY, location, remark,
                new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }


}
