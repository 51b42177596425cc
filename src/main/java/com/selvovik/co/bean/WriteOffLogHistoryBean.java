/*
 * Holds one history row as Gson fills it, read through getters only.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A follow-up log in the history of a written-off contract.
 */
public class WriteOffLogHistoryBean {
    /**
     * The JSON key uid lands in logID; a missing uid leaves it 0.
     */
    @SerializedName("uid")
    private int logID;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("remark")
    private String remark;

    public int getLogID() {
        return logID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }
}
