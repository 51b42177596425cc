/*
 * Wraps one page of overdue rows. The SerializedName annotations map the JSON keys "list" and
 * "pageNumber" onto differently named fields.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of overdue tasks, with the badge counts of the tabs.
 */
public class OverdueListWrapper {
    /**
     * Gson reads the key "list" here, so the field can be renamed but the annotation's key must
     * keep matching the JSON.
     */
    @SerializedName("list")
    private List<OverdueListBean> overdueList;
    @SerializedName("pageNumber")
    private int currentPage;
    /**
     * notify and promise_number are text, so a tab badge count must be parsed before any
     * arithmetic.
     */
    private String notify;
    private String promise_number;

    public List<OverdueListBean> getOverdueList() {
        return overdueList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getNotify() {
        return notify;
    }

    public String getPromise_number() {
        return promise_number;
    }
}
