package com.selvovik.co.http.listener;

import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

public interface OnHttpOldLoanPageListener {
    void onSuccess(List<OldLoanContractBean> oldLoanContractList, int totalOldLoan, int pageTotal, int pageNumber);
    void onFailed(int errorCode, String errorMsg);
}
