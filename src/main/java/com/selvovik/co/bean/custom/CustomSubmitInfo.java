package com.selvovik.co.bean.custom;

import com.google.gson.annotations.SerializedName;

/**
 * One filled custom code as submitted: the code's id and the value entered or chosen.
 */
public class CustomSubmitInfo {
    @SerializedName("contract_code_id")
    private String contractCodeId;
    private String value;

    public String getContractCodeId() { return contractCodeId; }

    public String getValue() { return value; }

    public CustomSubmitInfo(String contractCodeId, String value) {
        this.contractCodeId = contractCodeId;
        this.value = value;
    }
}
