/*
 * Gson-mapped payload pairing a list of member code entries ("member_code_list") with the related
 * request info ("member_info"). Both fields are filled by Gson straight from JSON.
 */
package com.selvovik.co.bean.custom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomCode implements Serializable {
    @SerializedName("member_code_list")
    private List<CustomDataBean> contractData;
    @SerializedName("member_info")
    private CustomContractRequestInfo requestInfo;

    public List<CustomDataBean> getContractData() {
        return contractData;
    }

    /**
     * Appends rather than replaces: calling this twice with two lists of 3 leaves 6 entries. The
     * list is created on first use, and a null argument fails in addAll.
     */
    public void setContractData(List<CustomDataBean> contractData) {
        if (this.contractData == null) {
            this.contractData = new ArrayList<>();
        }
        this.contractData.addAll(contractData);
    }

    public CustomContractRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(CustomContractRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
