/*
 * Holds one page of a contract's falling-due logs, each with its state, late reason, promise
 * details, possibility, remark and creation time.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a contract's falling-due logs. A log in state "100" is final and opens read-only.
 */
public class FallingDueLogHistoryWrapper {
    @SerializedName("list")
    private List<FallingDueLogDetailBean> logBeans;
    @SerializedName("pageNumber")
    private int currentPage;

    public List<FallingDueLogDetailBean> getLogBeans() { return logBeans; }

    public int getCurrentPage() { return currentPage; }

    public static class FallingDueLogDetailBean {
        private String uid;
        /**
         * state is text, so the final-state check must compare strings with equals. Using == on
         * two String objects compares identity and can fail for equal text.
         */
        private String state;
        private String reason_late;
        private String promise;
        private String promise_paid_amount;
        private String promise_paid_date;
        private String possibility;
        private String remark;
        /**
         * create_time is text, and ordering by it as a string matches time order only if the input
         * uses a fixed-width format.
         */
        private String create_time;

        public String getUid() { return uid; }

        public String getState() { return state; }

        public String getReason_late() { return reason_late; }

        public String getPromise() { return promise; }

        public String getPromise_paid_amount() { return promise_paid_amount; }

        public String getPromise_paid_date() { return promise_paid_date; }

        public String getPossibility() { return possibility; }

        public String getRemark() { return remark; }

        public String getCreate_time() { return create_time; }
    }
}
