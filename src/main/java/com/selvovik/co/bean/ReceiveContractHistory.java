/*
 * Holds one received payment as read-only data, with the amount as a double and the currency as a
 * separate string.
 */
package com.selvovik.co.bean;

/**
 * A contract payment the officer received from a client.
 */
public class ReceiveContractHistory {
    private String contract_sn;
    private String member_name;
    private String member_icon;
    private String phone_id;
    private String create_time;
    /**
     * amount is a double, so sums over many payments can gather rounding error; round it when
     * showing it with the currency.
     */
    private double amount;
    private String currency;

    public String getContract_sn() {
        return contract_sn;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_icon() {
        return member_icon;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
