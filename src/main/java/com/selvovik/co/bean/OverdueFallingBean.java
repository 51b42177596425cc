/*
 * Search-choice container whose Gson @SerializedName annotations map the JSON keys branch_list,
 * day_late_list and log_and_pay_state onto camel-case fields.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The search choices of the overdue and falling-due lists.
 */
public class OverdueFallingBean {
    /**
     * A field can be renamed freely, but changing the SerializedName value breaks the match with
     * the JSON key and leaves the field null.
     */
    @SerializedName("branch_list")
    private List<Branch> branchList;
    @SerializedName("day_late_list")
    private List<DayLateBean> dayLateBeans;
    @SerializedName("log_and_pay_state")
    private List<LogAndPayStateBean> logAndPayStateBeans;

    public List<Branch> getBranchList() {
        return branchList;
    }

    public List<DayLateBean> getDayLateBeans() {
        return dayLateBeans;
    }

    public List<LogAndPayStateBean> getLogAndPayStateBeans() {
        return logAndPayStateBeans;
    }
}
