/*
 * Holds one vehicle to track as read-only fields. These are the ids that lead to the related
 * contract, task, scheme, request and member, then contract and asset details, loan figures, and
 * support and last-log information. Every amount, date and period count is a String, so anything
 * that needs arithmetic or ordering must parse it first. The three int fields at the end are the
 * only numeric ones.
 */
package com.selvovik.co.bean.task;

/**
 * A financed vehicle to track, as listed and as shown in detail; amounts come as text.
 */
public class VehicleTrackingBean {
    /**
     * The ids are kept as text even when they hold digits, so compare them with equals, not ==.
     */
    private String asset_id;
    private String contract_id;
    private String task_id;
    private String scheme_id;
    private String credit_request_id;
    private String member_id;
    /**
     * A URL string kept as given; the bean does no check on it.
     */
    private String contract_detail_url;
    private String contract_sn;
    private String display_name;
    private String phone_number;
    private String branch_co;
    private String loan_category_name;
    private String last_disbursed_time;
    private String end_date;
    private String disbursed_principal;
    private String principal_balance;
    private String currency;
    /**
     * Completed and total periods are two separate strings, so a display such as 3 of 12 needs
     * both, and a ratio needs both parsed.
     */
    private String complete_period_num;
    private String total_period_num;
    private String loan_age;
    /**
     * Overdue total, due date and due amount are all text; the getters pass on an empty or null
     * value unchanged.
     */
    private String total_overdue;
    private String scheme_due_date;
    private String scheme_due_amount;
    private String support_by;
    private String support_expired;
    private String last_add_log_by;
    private String last_add_log_date;
    private String asset_sn;
    private String asset_name;
    private String asset_frame_no;
    private String asset_year;
    private String asset_colour;
    private String asset_cert_type_msg;
    private String address_detail;
    /**
     * For the vehicle result only the readable message is held here, not a raw value.
     */
    private String vehicle_result_msg;
    private String next_visit_date;
    /**
     * The three int fields default to 0 when not set, unlike the String fields, which default to
     * null, so these getters never return null.
     */
    private int vehicle_log;
    private int overdue_log;
    private int falling_log;

    public String getAsset_id() { return asset_id; }

    public String getContract_id() { return contract_id; }

    public String getTask_id() { return task_id; }

    public String getScheme_id() { return scheme_id; }

    public String getCredit_request_id() { return credit_request_id; }

    public String getMember_id() { return member_id; }

    public String getContract_detail_url() { return contract_detail_url; }

    public String getContract_sn() { return contract_sn; }

    public String getDisplay_name() { return display_name; }

    public String getPhone_number() { return phone_number; }

    public String getBranch_co() { return branch_co; }

    public String getLoan_category_name() { return loan_category_name; }

    public String getLast_disbursed_time() { return last_disbursed_time; }

    public String getEnd_date() { return end_date; }

    public String getDisbursed_principal() { return disbursed_principal; }

    public String getPrincipal_balance() { return principal_balance; }

    public String getCurrency() { return currency; }

    public String getComplete_period_num() { return complete_period_num; }

    public String getTotal_period_num() { return total_period_num; }

    public String getLoan_age() { return loan_age; }

    public String getTotal_overdue() { return total_overdue; }

    public String getScheme_due_date() { return scheme_due_date; }

    public String getScheme_due_amount() { return scheme_due_amount; }

    public String getSupport_by() { return support_by; }

    public String getSupport_expired() { return support_expired; }

    public String getLast_add_log_by() { return last_add_log_by; }

    public String getLast_add_log_date() { return last_add_log_date; }

    public String getAsset_sn() { return asset_sn; }

    public String getAsset_name() { return asset_name; }

    public String getAsset_frame_no() { return asset_frame_no; }

    public String getAsset_year() { return asset_year; }

    public String getAsset_colour() { return asset_colour; }

    public String getAsset_cert_type_msg() { return asset_cert_type_msg; }

    public String getAddress_detail() { return address_detail; }

    public String getVehicle_result_msg() { return vehicle_result_msg; }

    public String getNext_visit_date() { return next_visit_date; }

    public int getVehicle_log() { return vehicle_log; }

    public int getOverdue_log() { return overdue_log; }

    public int getFalling_log() { return falling_log; }
}
