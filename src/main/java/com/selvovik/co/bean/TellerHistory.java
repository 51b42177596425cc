/*
 * Holds one transfer record as read-only fields, with getters only and no way to change them after
 * the object is filled.
 */
package com.selvovik.co.bean;

/**
 * A transfer to a teller; state 0/101 waits for the teller's scan, 10/100 is done or cancelled.
 */
public class TellerHistory {
    private String receiver_handler_name;
    private String create_time;
    private String remark;
    /**
     * amount is a double read together with currency as a pair; the class does no rounding or
     * formatting.
     */
    private double amount;
    private String currency;
    private int state;
    private String qrcode_content;

    public String getReceiver_handler_name() {
        return receiver_handler_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getState() {
        return state;
    }

    public String getQrcode_content() {
        return qrcode_content;
    }
}
