/*
 * Network callback whose success carries an income business with its result, relatives, places and
 * label in one call.
 */
package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.presenter.imp.base.INetworkCallback;

import java.util.List;

public interface IIncomeBusinessCallback extends INetworkCallback {
    void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult businessResult, List<Relative> relativeList,
                   List<IncomeBusinessPlace> incomePlaceList, IncomeBusinessLabel incomeLabel);
}
