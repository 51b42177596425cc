/*
 * Holds one row of a write-off list, filled by Gson through the @SerializedName keys and read
 * through getters only.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A written-off contract of the write-off lists.
 */
public class WriteOffBean {
    @SerializedName("contract_id")
    private int contractID;
    @SerializedName("contract_sn")
    private String contractSN;
    @SerializedName("display_name")
    private String displayName;
    /**
     * The JSON key phone_id lands in phone, and wo_balance stays a String, so the balance is shown
     * as sent with no number parsing here.
     */
    @SerializedName("phone_id")
    private String phone;
    @SerializedName("currency")
    private String currency;
    @SerializedName("wo_balance")
    private String woBalance;

    public int getContractID() {
        return contractID;
    }

    public String getContractSN() {
        return contractSN;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getWoBalance() {
        return woBalance;
    }
}
