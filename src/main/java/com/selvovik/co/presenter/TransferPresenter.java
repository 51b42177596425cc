/*
 * Relays teller-transfer requests to TransferAPI: a paged transfer history, a transfer that
 * carries the trading password, and the branch teller list. getHistoryList and transferToTeller
 * raise the indicator, start the request, and forward the result to the callback before onHideing
 * on both outcomes. Each listener type matches its callback type, so beans and paging figures
 * reach the view exactly as the API supplies them. The TransferAPI instance is made once in the
 * constructor and shared by all three calls.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.http.api.TransferAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

import java.util.List;

public class TransferPresenter {
    /**
     * Built by the constructor and used by every request this presenter sends.
     */
    private TransferAPI mTransferAPI;

    public TransferPresenter() {
        mTransferAPI = new TransferAPI();
    }

    /**
     * 获取历史记录
     * @param pageIndex 起始页
     * @param rows 每页纪录数
     * @param callback 回调
     */
    public void getHistoryList(int pageIndex, int rows,
                               final IHttpListPageCallback<TellerHistory> callback) {
        // pageIndex and rows are sent unchanged. The paging figures returned (totalPage,
        // currentPage) pass straight to the view along with the history beans.
        callback.onShowing();
        mTransferAPI.getHistoryList(pageIndex, rows, new OnHttpListPageListener<TellerHistory>() {
            @Override
            public void onSuccess(int totalPage, int currentPage, List<TellerHistory> beanList) {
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
     * 转账
     * @param tradPwd 交易密码
     * @param tellerId 柜员id
     * @param amount 金额
     * @param currency 币种
     * @param remark 备注
     * @param callback 回调
     */
    public void transferToTeller(String tradPwd, String tellerId, String amount,
                                 String currency, String remark, final IHttpBeanCallback<String> callback) {
        // Amount and currency stay strings and are not parsed here. The String the API returns on
        // success goes to the view unchanged.
        callback.onShowing();
        mTransferAPI.transferToTeller(tradPwd, tellerId, amount, currency, remark, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the code and message are forwarded before the indicator is hidden,
                // matching the success path's order.
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取网点柜员列表
     * @param callback 回调
     */
    public void getBranchTellerList(final IHttpListCallback<Teller> callback) {
        callback.onHideing();
        mTransferAPI.getBranchTellerList(new OnHttpListListener<Teller>() {
            @Override
            public void onSuccess(List<Teller> beanList) {
                callback.onSuccess(beanList);
                callback.onShowing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

}
