/*
 * Network callback whose success carries product and slave product lists of one type, an old
 * contract count with its list, setting info and a guarantee relative list, all in one call.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IHttpLoanCategoryListCallback<T> extends INetworkCallback {
    void onSuccess(List<T> productList, List<T> slaveProductList, int oldLoanContractNum,
                   List<OldLoanContractBean> oldLoanContractList, ClientRequestSettingInfoBean settingInfoBean,
                   List<GuaranteeRelativeV2> relativeList);
}
