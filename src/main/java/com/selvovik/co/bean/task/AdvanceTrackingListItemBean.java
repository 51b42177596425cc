/*
 * Holds one row of list data, shaped like the detail record plus tracking fields such as the last
 * disbursement and transaction dates, an int day count and a process state. Ids and the process
 * state are stored as Object and converted only when read. Ids become text through objectToString,
 * while getProcess_state turns that text into an int, with 0 as the fallback. The private
 * objectToString repeats AdvanceTrackingDetailBean's helper line for line, so a change to its
 * rules has to be made in both classes to keep ids formatted alike.
 */
package com.selvovik.co.bean.task;

import java.io.Serializable;
import java.util.List;

public class AdvanceTrackingListItemBean implements Serializable {
    private Object uid;
    private Object member_id;
    private Object loan_contract_id;
    private Object credit_request_id;
    private String obj_guid;
    private String login_code;
    private String contract_sn;
    private String client_name;
    private String loan_cycle_type_desc;
    private List<AdvanceTrackingRepayContractBean> repay_contract_json;
    private String currency;
    private double credit;
    private String last_disbursed_time;
    private String last_trx_date;
    private String remark;
    private String state_msg;
    private String credit_request_process_state_msg;
    /**
     * Stored raw; getProcess_state reads it and returns a number rather than text.
     */
    private Object process_state;
    /**
     * A plain int, unlike process_state, so it reads 0 when never set.
     */
    private int pending_days;
    private String co_code;
    private String co_name;
    private String branch_code;

    public String getUid() {
        return objectToString(uid);
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public String getMember_id() {
        return objectToString(member_id);
    }

    public void setMember_id(Object member_id) {
        this.member_id = member_id;
    }

    public String getLoan_contract_id() {
        return objectToString(loan_contract_id);
    }

    public void setLoan_contract_id(Object loan_contract_id) {
        this.loan_contract_id = loan_contract_id;
    }

    public String getCredit_request_id() {
        return objectToString(credit_request_id);
    }

    public void setCredit_request_id(Object credit_request_id) {
        this.credit_request_id = credit_request_id;
    }

    public String getObj_guid() { return obj_guid; }

    public void setObj_guid(String obj_guid) { this.obj_guid = obj_guid; }

    public String getLogin_code() { return login_code; }

    public void setLogin_code(String login_code) { this.login_code = login_code; }

    public String getContract_sn() { return contract_sn; }

    public void setContract_sn(String contract_sn) { this.contract_sn = contract_sn; }

    public String getClient_name() { return client_name; }

    public void setClient_name(String client_name) { this.client_name = client_name; }

    public String getLoan_cycle_type_desc() { return loan_cycle_type_desc; }

    public void setLoan_cycle_type_desc(String loan_cycle_type_desc) { this.loan_cycle_type_desc = loan_cycle_type_desc; }

    public List<AdvanceTrackingRepayContractBean> getRepay_contract_json() { return repay_contract_json; }

    public void setRepay_contract_json(List<AdvanceTrackingRepayContractBean> repay_contract_json) { this.repay_contract_json = repay_contract_json; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public double getCredit() { return credit; }

    public void setCredit(double credit) { this.credit = credit; }

    public String getLast_disbursed_time() { return last_disbursed_time; }

    public void setLast_disbursed_time(String last_disbursed_time) { this.last_disbursed_time = last_disbursed_time; }

    public String getLast_trx_date() { return last_trx_date; }

    public void setLast_trx_date(String last_trx_date) { this.last_trx_date = last_trx_date; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public String getState_msg() { return state_msg; }

    public void setState_msg(String state_msg) { this.state_msg = state_msg; }

    public String getCredit_request_process_state_msg() { return credit_request_process_state_msg; }

    public void setCredit_request_process_state_msg(String credit_request_process_state_msg) { this.credit_request_process_state_msg = credit_request_process_state_msg; }

    /**
     * Returns 0 for null, empty or non-numeric values. A stored Double 2.0 becomes "2" and then 2,
     * and a String " 4.7 " trims to 4.7 and truncates to 4.
     */
    public int getProcess_state() {
        String processStateStr = objectToString(process_state);
        // Whitespace-only text passes this check, then trims to "" and makes parseDouble throw, so
        // it still ends as 0 through the catch.
        if (processStateStr == null || processStateStr.isEmpty()) {
            return 0;
        }
        try {
            // parseDouble is used instead of parseInt so that decimal text such as "3.0" is
            // accepted. The cast truncates toward zero (-2.9 becomes -2) and clamps values outside
            // the int range to Integer.MAX_VALUE or Integer.MIN_VALUE.
            return (int) Double.parseDouble(processStateStr.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Takes any object and checks nothing; unusable input only shows up later, as 0 from the
     * getter.
     */
    public void setProcess_state(Object process_state) { this.process_state = process_state; }

    public int getPending_days() { return pending_days; }

    public void setPending_days(int pending_days) { this.pending_days = pending_days; }

    public String getCo_code() { return co_code; }

    public void setCo_code(String co_code) { this.co_code = co_code; }

    public String getCo_name() { return co_name; }

    public void setCo_name(String co_name) { this.co_name = co_name; }

    public String getBranch_code() { return branch_code; }

    public void setBranch_code(String branch_code) { this.branch_code = branch_code; }

    // Whole numbers are rendered without a fractional part (e.g. 12.0 -> "12").
    private static String objectToString(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Integer and Long values always pass the equality check below; only floating-point values
        // such as Double can fail it and fall through.
        if (value instanceof Number) {
            Number number = (Number) value;
            double doubleValue = number.doubleValue();
            long longValue = number.longValue();
            if (doubleValue == (double) longValue) {
                return String.valueOf(longValue);
            }
        }
        return String.valueOf(value);
    }
}
