/*
 * Describes one contract row of an MOU's history with display messages for type, state and date
 * state, its primary and partner clients, amounts, dates, and the branch code and user name. Every
 * value is a string except the two client lists and mou_cycle, which is an int.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One MOU contract of an MOU's history.
 */
public class MouContractListItemBean {
    private String uid;
    private String type_msg;
    private String state_msg;
    private String date_state_msg;
    /**
     * The primary and partner client lists are kept separate, and each may be null or empty.
     */
    private List<MouClientInfoBean> primary_client_list;
    private List<MouClientInfoBean> partner_client_list;
    /**
     * limit_amount and interest_rate stay strings here, while MouDetailWrapper.InfoBean holds
     * limit_amount as a double.
     */
    private String limit_amount;
    private String interest_rate;
    private String start_date;
    private String end_date;
    private String term;
    private String total_location;
    private String total_staff;
    /**
     * mou_cycle reads 0 when never set.
     */
    private int mou_cycle;
    private String branch_code;
    private String user_name;

    public String getUid() { return uid; }

    public String getType_msg() { return type_msg; }

    public String getState_msg() { return state_msg; }

    public String getDate_state_msg() { return date_state_msg; }

    public List<MouClientInfoBean> getPrimary_client_list() { return primary_client_list; }

    public List<MouClientInfoBean> getPartner_client_list() { return partner_client_list; }

    public String getLimit_amount() { return limit_amount; }

    public String getInterest_rate() { return interest_rate; }

    public String getStart_date() { return start_date; }

    public String getEnd_date() { return end_date; }

    public String getTerm() { return term; }

    public String getTotal_location() { return total_location; }

    public String getTotal_staff() { return total_staff; }

    public int getMou_cycle() { return mou_cycle; }

    public String getBranch_code() { return branch_code; }

    public String getUser_name() { return user_name; }
}
