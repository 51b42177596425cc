/*
 * Network callback whose single success call delivers a client request together with its product,
 * slave product, old loan, asset, income-expense and suggestion lists.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpClientRequestCallbackV2 extends INetworkCallback {
    /**
     * All eight values arrive in one call; assetList and assetsList are separate lists of
     * different bean types.
     */
    void onSuccess(ClientRequestV2 clientRequest, List<LoanProductBean> loanProductList,
                   List<LoanProductBean> loanSlaveProductList, List<OldLoanContractBean> loanInfoList,
                   List<AssetsAddRequset> assetList, List<ClientRequestAssetsBean> assetsList,
                   List<IncomeExpenseBean> incomeExpenseList, List<ClientSuggestProductBean> suggestList);
}
