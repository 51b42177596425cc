/*
 * Network callback whose success carries a page of old loan contracts with the total count, page
 * total and page number.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IOldLoanPageCallback extends INetworkCallback {
    void onSuccess(List<OldLoanContractBean> oldLoanContractList, int total, int pageTotal, int pageNumber);
}
