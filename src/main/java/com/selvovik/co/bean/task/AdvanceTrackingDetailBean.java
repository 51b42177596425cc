/*
 * Holds one detail record that mixes several kinds of field: plain String fields, primitive double
 * amounts, nested lists of repayment, fee and flow-user beans, and seven Object-typed fields. Each
 * Object-typed field stores whatever value it is given and is turned into text only when its
 * getter runs, through the private objectToString helper. A caller therefore always reads a String
 * or null, whether a String or a Number was stored. List fields are assigned and returned as the
 * same instance, with no copying or null replacement. There is no constructor logic, so every
 * field starts at null or 0.0.
 */
package com.selvovik.co.bean.task;

import java.io.Serializable;
import java.util.List;

public class AdvanceTrackingDetailBean implements Serializable {
    /**
     * Declared as Object so a numeric or textual id can be stored unchanged, with conversion to
     * text deferred to getUid. member_id, loan_contract_id, contract_id, credit_terms,
     * first_repayment_date and credit_request_id follow the same pattern.
     */
    private Object uid;
    private Object member_id;
    private Object loan_contract_id;
    private Object contract_id;
    private String contract_sn;
    private String member_cid;
    private String client_name;
    private String phone_number;
    private String category_name;
    private String sub_product_name;
    private String loan_cycle_type_desc;
    /**
     * The getter hands back this same list instance, so changes a caller makes to it show up in
     * this bean.
     */
    private List<AdvanceTrackingRepayContractBean> repay_contract_json;
    private String currency;
    /**
     * A primitive amount that reads 0.0 when never set, so an absent value and a real zero look
     * the same to callers. interest_rate, operation_fee_rate and both total amounts behave the
     * same way.
     */
    private double credit;
    private Object credit_terms;
    private double interest_rate;
    private double operation_fee_rate;
    private Object first_repayment_date;
    private String remark;
    private String state_msg;
    private String credit_request_process_state_msg;
    private String creator_name;
    private String create_time;
    private String branch_code;
    private String co_code;
    private String co_name;
    /**
     * Set independently of ifc_list; no code here derives the total from the list or checks one
     * against the other.
     */
    private double ifc_total_amount;
    private double upfront_fee_list_total_amount;
    private List<AdvanceTrackingFeeBean> ifc_list;
    private List<AdvanceTrackingFeeBean> upfront_fee_list;
    private List<AdvanceTrackingFlowUserBean> quick_responsible_user_list;
    private List<AdvanceTrackingFlowUserBean> quick_voter_list;
    private List<AdvanceTrackingFlowUserBean> responsible_user_list;
    private List<AdvanceTrackingFlowUserBean> last_voter;
    private Object credit_request_id;


    /**
     * Returns null when uid was never set or was set to null. A Long 1001 and a Double 1001.0 both
     * come back as "1001", and a String comes back unchanged.
     */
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

    public String getContract_id() {
        return objectToString(contract_id);
    }

    public void setContract_id(Object contract_id) {
        this.contract_id = contract_id;
    }

    public String getContract_sn() { return contract_sn; }

    public void setContract_sn(String contract_sn) { this.contract_sn = contract_sn; }

    public String getMember_cid() { return member_cid; }

    public void setMember_cid(String member_cid) { this.member_cid = member_cid; }

    public String getClient_name() { return client_name; }

    public void setClient_name(String client_name) { this.client_name = client_name; }

    public String getPhone_number() { return phone_number; }

    public void setPhone_number(String phone_number) { this.phone_number = phone_number; }

    public String getCategory_name() { return category_name; }

    public void setCategory_name(String category_name) { this.category_name = category_name; }

    public String getSub_product_name() { return sub_product_name; }

    public void setSub_product_name(String sub_product_name) { this.sub_product_name = sub_product_name; }

    public String getLoan_cycle_type_desc() { return loan_cycle_type_desc; }

    public void setLoan_cycle_type_desc(String loan_cycle_type_desc) { this.loan_cycle_type_desc = loan_cycle_type_desc; }

    public List<AdvanceTrackingRepayContractBean> getRepay_contract_json() { return repay_contract_json; }

    public void setRepay_contract_json(List<AdvanceTrackingRepayContractBean> repay_contract_json) { this.repay_contract_json = repay_contract_json; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public double getCredit() { return credit; }

    public void setCredit(double credit) { this.credit = credit; }

    /**
     * Uses the same conversion as getUid: a stored Double 36.0 reads "36", while 6.5 reads "6.5".
     */
    public String getCredit_terms() { return objectToString(credit_terms); }

    public void setCredit_terms(Object credit_terms) { this.credit_terms = credit_terms; }

    public double getInterest_rate() { return interest_rate; }

    public void setInterest_rate(double interest_rate) { this.interest_rate = interest_rate; }

    public double getOperation_fee_rate() { return operation_fee_rate; }

    public void setOperation_fee_rate(double operation_fee_rate) { this.operation_fee_rate = operation_fee_rate; }

    /**
     * Any stored object is accepted; a value that is neither a String nor a Number is returned
     * through its own toString.
     */
    public String getFirst_repayment_date() { return objectToString(first_repayment_date); }

    public void setFirst_repayment_date(Object first_repayment_date) { this.first_repayment_date = first_repayment_date; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public String getState_msg() { return state_msg; }

    public void setState_msg(String state_msg) { this.state_msg = state_msg; }

    public String getCredit_request_process_state_msg() { return credit_request_process_state_msg; }

    public void setCredit_request_process_state_msg(String credit_request_process_state_msg) { this.credit_request_process_state_msg = credit_request_process_state_msg; }

    public String getCreator_name() { return creator_name; }

    public void setCreator_name(String creator_name) { this.creator_name = creator_name; }

    public String getCreate_time() { return create_time; }

    public void setCreate_time(String create_time) { this.create_time = create_time; }

    public String getBranch_code() { return branch_code; }

    public void setBranch_code(String branch_code) { this.branch_code = branch_code; }

    public String getCo_code() { return co_code; }

    public void setCo_code(String co_code) { this.co_code = co_code; }

    public String getCo_name() { return co_name; }

    public void setCo_name(String co_name) { this.co_name = co_name; }

    public double getIfc_total_amount() { return ifc_total_amount; }

    public void setIfc_total_amount(double ifc_total_amount) { this.ifc_total_amount = ifc_total_amount; }

    public double getUpfront_fee_list_total_amount() { return upfront_fee_list_total_amount; }

    public void setUpfront_fee_list_total_amount(double upfront_fee_list_total_amount) { this.upfront_fee_list_total_amount = upfront_fee_list_total_amount; }

    public List<AdvanceTrackingFeeBean> getIfc_list() { return ifc_list; }

    public void setIfc_list(List<AdvanceTrackingFeeBean> ifc_list) { this.ifc_list = ifc_list; }

    public List<AdvanceTrackingFeeBean> getUpfront_fee_list() { return upfront_fee_list; }

    public void setUpfront_fee_list(List<AdvanceTrackingFeeBean> upfront_fee_list) { this.upfront_fee_list = upfront_fee_list; }

    public List<AdvanceTrackingFlowUserBean> getQuick_responsible_user_list() { return quick_responsible_user_list; }

    public void setQuick_responsible_user_list(List<AdvanceTrackingFlowUserBean> quick_responsible_user_list) { this.quick_responsible_user_list = quick_responsible_user_list; }

    public List<AdvanceTrackingFlowUserBean> getQuick_voter_list() { return quick_voter_list; }

    public void setQuick_voter_list(List<AdvanceTrackingFlowUserBean> quick_voter_list) { this.quick_voter_list = quick_voter_list; }

    public List<AdvanceTrackingFlowUserBean> getResponsible_user_list() { return responsible_user_list; }

    public void setResponsible_user_list(List<AdvanceTrackingFlowUserBean> responsible_user_list) { this.responsible_user_list = responsible_user_list; }

    public List<AdvanceTrackingFlowUserBean> getLast_voter() { return last_voter; }

    public void setLast_voter(List<AdvanceTrackingFlowUserBean> last_voter) { this.last_voter = last_voter; }

    public String getCredit_request_id() {
        return objectToString(credit_request_id);
    }

    public void setCredit_request_id(Object credit_request_id) {
        this.credit_request_id = credit_request_id;
    }

    // Whole numbers are rendered without a fractional part (e.g. 12.0 -> "12").
    private static String objectToString(Object value) {
        // Null passes through as null rather than the four-letter text "null", which
        // String.valueOf would produce.
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Checked after the String case, so text such as "12.0" is returned untouched and never
        // reformatted.
        if (value instanceof Number) {
            Number number = (Number) value;
            double doubleValue = number.doubleValue();
            long longValue = number.longValue();
            // Trace for 7.25: doubleValue is 7.25 and longValue is 7, and 7.25 != 7.0, so this
            // branch is skipped and the Double prints as "7.25". For 1e20, longValue saturates at
            // Long.MAX_VALUE, whose double form is not 1e20, so the value falls through to
            // "1.0E20". -0.0 compares equal to 0.0 and gives "0".
            if (doubleValue == (double) longValue) {
                return String.valueOf(longValue);
            }
        }
        // Reached for non-integral numbers, NaN, infinities and any non-Number type such as
        // Boolean; each is rendered with its own toString.
        return String.valueOf(value);
    }
}
