package com.selvovik.co.bean.task;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of ifc_list (interest and fee charges, titled by ifc_title) or upfront_fee_list (titled
 * by fee_title) of an advance-tracking detail.
 */
public class AdvanceTrackingFeeBean implements Serializable {
    private String ifc_title;
    private String fee_title;
    private String currency;
    private double amount;
    private String payment_way_msg;
    private String remark;
    private List<FeeCustomBean> custom_code_list;

    public String getCurrency() { return currency; }

    public double getAmount() { return amount; }

    public String getPayment_way_msg() { return payment_way_msg; }

    public String getRemark() { return remark; }

    /** ifc_title, else fee_title, else "-". */
    public String getDisplayFeeType() {
        if (!TextUtils.isEmpty(ifc_title)) return ifc_title;
        return TextUtils.isEmpty(fee_title) ? "-" : fee_title;
    }

    /** The custom fields that carry a title; never null. */
    public List<FeeCustomBean> getDisplayCustomFieldList() {
        List<FeeCustomBean> list = new ArrayList<>();
        if (custom_code_list != null) {
            for (FeeCustomBean bean : custom_code_list) {
                if (bean != null && !TextUtils.isEmpty(bean.getCode_title())) list.add(bean);
            }
        }
        return list;
    }

    public static class FeeCustomBean implements Serializable {
        private String code_title;
        private String input_value;

        public String getCode_title() { return code_title; }

        public String getInput_value() { return input_value; }
    }
}
