/*
 * Holds one row of the overdue list as seven strings with getters only. Callers cannot change a
 * row, and amount and day_late stay text, so sorting or summing them needs parsing first.
 */
package com.selvovik.co.bean;

/**
 * An overdue contract task of the overdue check list.
 */
public class OverdueListBean {
    private String task_id;
    private String contract_sn;
    private String display_name;
    private String phone_id;
    private String currency;
    private String amount;
    /**
     * day_late is text, so ordering rows by it compares strings: "10" sorts before "9" unless it
     * is parsed.
     */
    private String day_late;

    public String getTask_id() {
        return task_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getDay_late() {
        return day_late;
    }
}
