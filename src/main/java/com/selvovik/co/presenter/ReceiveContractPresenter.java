/*
 * Relays receivable-contract requests from the view to ReceiveContractAPI: a paged history query,
 * a collection call that carries the trading password, and a plain contract list. Each method
 * raises the indicator with onShowing and starts the request with an anonymous listener. On
 * success or failure, that listener forwards the result to the callback before calling onHideing.
 * Listener and callback types pair one to one (paged to paged, list to list, empty to empty), so
 * the presenter changes no data on the way through.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.http.api.ReceiveContractAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

public class ReceiveContractPresenter {
    /**
     * Built by the constructor and shared by all three requests.
     */
    private ReceiveContractAPI mReceiveContractAPI;

    public ReceiveContractPresenter() {
        mReceiveContractAPI = new ReceiveContractAPI();
    }

    /**
     * 获取历史记录
     * @param pageIndex 起始页
     * @param rows 每页纪录数
     * @param callback 回调
     */
    public void getHistoryList(int pageIndex, int rows,
                               final IHttpListPageCallback<ReceiveContractHistory> callback) {
        // pageIndex and rows go to the API unchanged. The totalPage and currentPage that come back
        // let the caller see how far it has paged; for example, currentPage 2 of totalPage 3
        // leaves one page to fetch.
        callback.onShowing();
        mReceiveContractAPI.getHistoryList(pageIndex, rows,
                new OnHttpListPageListener<ReceiveContractHistory>() {
            @Override
            public void onSuccess(int totalPage, int currentPage,
                                  List<ReceiveContractHistory> beanList) {
                callback.onSuccess(totalPage, currentPage, beanList);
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
     * 收款
     * @param contractId 合同id
     * @param tradPwd 交易密码
     * @param amount 金额
     * @param currency 币种
     * @param callback 回调
     */
    public void receiveLoanFromClient(String contractId, String tradPwd, String amount,
                                      String currency, final IHttpEmptyCallback callback) {
        // Amount and currency arrive as strings and are neither parsed nor validated here before
        // reaching the API.
        callback.onShowing();
        mReceiveContractAPI.receiveLoanFromClient(contractId, tradPwd, amount, currency,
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

    /**
     * 获取合同列表
     * @param callback 回调
     */
    public void getReceiveContractList(final IHttpListCallback<ReceiveContractItem> callback) {
        // The API method is named getContractList; its list is forwarded exactly as received.
        callback.onShowing();
        mReceiveContractAPI.getContractList(new OnHttpListListener<ReceiveContractItem>() {
            @Override
            public void onSuccess(List<ReceiveContractItem> beanList) {
                callback.onSuccess(beanList);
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
