/*
 * Read-only client list entry. Identity, names, icon and phone parts are strings, credit and
 * credit_balance are doubles, member_state is an int, and client_credit_handle_state is a string.
 */
package com.selvovik.co.bean;

public class ClientItem {
    private String uid;
    private String obj_guid;
    private String login_code;
    private String kh_display_name;
    private String member_icon;
    private String phone_country;
    private String phone_number;
    /**
     * The numeric credit fields read 0.0 until assigned, and nothing in this class relates the two
     * values.
     */
    private double credit;
    private double credit_balance;
    private int member_state;
    private String client_credit_handle_state;

    public String getUid() { return uid; }
    public String getObj_guid() { return obj_guid; }
    public String getLogin_code() { return login_code; }
    public String getKh_display_name() { return kh_display_name; }
    public String getMember_icon() { return member_icon; }
    public String getPhone_country() { return phone_country; }
    public String getPhone_number() { return phone_number; }
    public double getCredit() { return credit; }
    public double getCredit_balance() { return credit_balance; }
    public int getMember_state() { return member_state; }
    public String getClient_credit_handle_state() { return client_credit_handle_state; }
}
