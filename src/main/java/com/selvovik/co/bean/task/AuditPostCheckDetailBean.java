/*
 * Summarizes one contract under audit post-check: loan identity, client, balances, schedule
 * progress, the next scheduled payment, support assignment and who logged it last. The two URL
 * fields point to detail pages of the contract and of the client. Nearly every field is text, so a
 * caller that computes with one has to parse it first.
 */
package com.selvovik.co.bean.task;

/**
 * A contract under audit post-check; amounts come as text.
 */
public class AuditPostCheckDetailBean {
    private String credit_request_id;
    private String member_id;
    private String contract_detail_url;
    private String client_detail_url;
    private String contract_sn;
    private String loan_category_name;
    private String last_disbursed_time;
    private String end_date;
    private String disbursed_principal;
    private String display_name;
    private String principal_balance;
    private String currency;
    /**
     * Completed and total period counts arrive as text, so a progress figure such as 3 of 12 needs
     * both parsed first. A null or blank value makes Integer.parseInt throw.
     */
    private String complete_period_num;
    private String total_period_num;
    private String loan_age;
    private String total_overdue;
    private String scheme_due_date;
    private String scheme_due_amount;
    private String phone_number;
    /**
     * support_by and support_expired are kept as received, and nothing here compares
     * support_expired with the current date.
     */
    private String support_by;
    private String support_expired;
    private String last_add_log_by;
    private String last_add_log_date;
    /**
     * The only numeric field; when the input omits it, it reads as 0.
     */
    private int vehicle_log;

    public String getCredit_request_id() { return credit_request_id; }

    public String getMember_id() { return member_id; }

    public String getContract_detail_url() { return contract_detail_url; }

    public String getClient_detail_url() { return client_detail_url; }

    public String getContract_sn() { return contract_sn; }

    public String getLoan_category_name() { return loan_category_name; }

    public String getLast_disbursed_time() { return last_disbursed_time; }

    public String getEnd_date() { return end_date; }

    public String getDisbursed_principal() { return disbursed_principal; }

    public String getDisplay_name() { return display_name; }

    public String getPrincipal_balance() { return principal_balance; }

    public String getCurrency() { return currency; }

    public String getComplete_period_num() { return complete_period_num; }

    public String getTotal_period_num() { return total_period_num; }

    public String getLoan_age() { return loan_age; }

    public String getTotal_overdue() { return total_overdue; }

    public String getScheme_due_date() { return scheme_due_date; }

    public String getScheme_due_amount() { return scheme_due_amount; }

    public String getPhone_number() { return phone_number; }

    public String getSupport_by() { return support_by; }

    public String getSupport_expired() { return support_expired; }

    public String getLast_add_log_by() { return last_add_log_by; }

    public String getLast_add_log_date() { return last_add_log_date; }

    public int getVehicle_log() { return vehicle_log; }
}
