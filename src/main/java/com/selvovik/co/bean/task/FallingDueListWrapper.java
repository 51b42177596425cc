package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of falling-due installments, with the badge counts of the done and promise tabs.
 */
public class FallingDueListWrapper {
    @SerializedName("list")
    private List<FallingDueBean> fallingDueBeans;
    @SerializedName("pageNumber")
    private int currentPage;
    private String notify;
    private String promise_number;

    public List<FallingDueBean> getFallingDueBeans() { return fallingDueBeans; }

    public int getCurrentPage() { return currentPage; }

    public String getNotify() { return notify; }

    public String getPromise_number() { return promise_number; }
}
