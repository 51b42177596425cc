package com.selvovik.co.http.listener;

import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

public interface OnHttpLoanCategoryListListener<T> {
    void onSuccess(List<T> loanProductList, List<T> loanSlaveProductList, int totalOldLoan,
                   List<OldLoanContractBean> oldLoanList, ClientRequestSettingInfoBean settingInfoBean,
                   List<GuaranteeRelativeV2> relativeList);
    void onFailed(int errorCode, String errorMsg);
}
