/*
 * Holds one row of an MOU list: identifiers, title and logo, the primary member's name and phone,
 * branch, date range, a state message and the contract's loan count and limit figures. It has only
 * getters, so callers can read a row but not change it. Each field keeps its Java default (null
 * for text, 0 for numbers) unless it is filled from outside.
 */
package com.selvovik.co.bean.mou;

/**
 * One MOU of the index list with its current contract's figures.
 */
public class MouListItemBean {
    private String uid;
    private String mou_contract_id;
    private String mou_logo;
    private String mou_title;
    private String obj_guid;
    private String primary_member_id;
    private String primary_client_name;
    private String primary_phone_id;
    private String user_name;
    private String branch_code;
    private String start_date;
    private String end_date;
    private String state_msg;
    /**
     * An int, so a missing count reads as 0, not null.
     */
    private int active_loan_num;
    /**
     * The three limit figures are carried side by side as doubles; nothing here computes one from
     * another.
     */
    private double limit_outstanding;
    private double limit_amount;
    private double limit_amount_balance;

    public String getUid() { return uid; }

    public String getMou_contract_id() { return mou_contract_id; }

    public String getMou_logo() { return mou_logo; }

    public String getMou_title() { return mou_title; }

    public String getObj_guid() { return obj_guid; }

    public String getPrimary_member_id() { return primary_member_id; }

    public String getPrimary_client_name() { return primary_client_name; }

    public String getPrimary_phone_id() { return primary_phone_id; }

    public String getUser_name() { return user_name; }

    public String getBranch_code() { return branch_code; }

    public String getStart_date() { return start_date; }

    public String getEnd_date() { return end_date; }

    public String getState_msg() { return state_msg; }

    public int getActive_loan_num() { return active_loan_num; }

    public double getLimit_outstanding() { return limit_outstanding; }

    public double getLimit_amount() { return limit_amount; }

    public double getLimit_amount_balance() { return limit_amount_balance; }
}
