package com.selvovik.co.bean.mou;

/**
 * A fee charged under an MOU; amount_type "0" means the amount is a percentage.
 */
public class MouFeeBean {
    private String uid;
    private String ifc_title;
    private String currency;
    private String amount;
    private String amount_type;
    private String remark;

    public String getUid() { return uid; }

    public String getIfc_title() { return ifc_title; }

    public String getCurrency() { return currency; }

    public String getAmount() { return amount; }

    public String getAmount_type() { return amount_type; }

    public String getRemark() { return remark; }
}
