package com.selvovik.co.http.listener;

import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;

import java.util.List;

public interface OnIncomeBusinessListener {
    void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult businessResult, List<Relative> relativeList,
                   List<IncomeBusinessPlace> incomePlaceList, IncomeBusinessLabel incomeLabel);
    void onFailed(int errorCode, String errorMsg);
}
