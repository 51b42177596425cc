/*
 * Supplies an MOU fee form: the upfront fees offered as ISelectItem choices, the allowed currency
 * codes, the amount type options, and the fee values of the current and the last member credit
 * request. The fee values all arrive as strings, and nothing here links a chosen fee's uid to the
 * ifc_id of an IfcInfoBean.
 */
package com.selvovik.co.bean.mou;

import android.content.Context;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * Form data of an MOU fee: the fees to pick, currencies, amount types and the current or last values.
 */
public class MouFeeEditWrapper {
    private List<UpfrontFeeBean> upfront_fee_list;
    private List<String> allow_currency;
    private List<CommonSelectBean> amount_type_list;
    private IfcInfoBean member_credit_request_ifc_info;
    /**
     * The last request's fee info has the same shape as the current one, and either may be null.
     */
    private IfcInfoBean last_member_credit_request_ifc_info;

    public List<UpfrontFeeBean> getUpfront_fee_list() { return upfront_fee_list; }

    public List<String> getAllow_currency() { return allow_currency; }

    public List<CommonSelectBean> getAmount_type_list() { return amount_type_list; }

    public IfcInfoBean getMember_credit_request_ifc_info() { return member_credit_request_ifc_info; }

    public IfcInfoBean getLast_member_credit_request_ifc_info() { return last_member_credit_request_ifc_info; }

    public static class UpfrontFeeBean implements ISelectItem {
        private String uid;
        private String ifc_title;

        public String getUid() { return uid; }

        public String getIfc_title() { return ifc_title; }

        /**
         * The uid is what a selection stores, and ifc_title is what the list shows.
         */
        @Override
        public String getValue() { return uid; }

        @Override
        public String getText(Context context) { return ifc_title; }
    }

    public static class IfcInfoBean {
        private String ifc_id;
        private String currency;
        private String amount_type;
        private String amount;
        private String remark;

        public String getIfc_id() { return ifc_id; }

        public String getCurrency() { return currency; }

        public String getAmount_type() { return amount_type; }

        public String getAmount() { return amount; }

        public String getRemark() { return remark; }
    }
}
