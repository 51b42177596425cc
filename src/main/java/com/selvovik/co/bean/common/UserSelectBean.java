package com.selvovik.co.bean.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An officer to pick in a search, with the branch he belongs to.
 */
public class UserSelectBean implements Serializable {
    private String uid;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("branch_code")
    private String branchCode;

    public String getUid() { return uid; }

    public String getUserName() { return userName; }

    public String getBranchId() { return branchId; }

    public String getBranchCode() { return branchCode; }
}
