/*
 * Read-only contract contact record. Every field is a String, including amount and overdue_days,
 * so callers must parse them before doing arithmetic.
 */
package com.selvovik.co.bean;

public class ContactBean {
    private String contract_id;
    private String category_name;
    private String currency;
    private String amount;
    private String phone;
    private String overdue_days;
    private String start_date;
    private String state_des;

    public String getContract_id() { return contract_id; }
    public String getCategory_name() { return category_name; }
    public String getCurrency() { return currency; }
    public String getAmount() { return amount; }
    public String getPhone() { return phone; }
    public String getOverdue_days() { return overdue_days; }
    public String getStart_date() { return start_date; }
    public String getState_des() { return state_des; }
}
