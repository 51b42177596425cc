/*
 * Describes one installment falling due on a contract: contract and product, branch and officer,
 * client name and phone, due date and schedule index. It also holds the balances and installment
 * parts, repayment behaviour, today's promise, the last follow-up log and the support assignment.
 * Two fields use SerializedName to map snake_case keys to camelCase names; the rest take their key
 * straight from the field name. All values stay as received text.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;

/**
 * An installment falling due, as listed and as shown in detail. Amounts come as display text.
 */
public class FallingDueBean {
    private String uid;
    private String member_id;
    private String credit_request_id;
    private String contract_detail_url;
    private String contract_sn;
    private String product_name;
    @SerializedName("branch_code")
    private String branchCode;
    private String co_name;
    private String display_name;
    private String phone_id;
    private String phone_number;
    private String currency;
    private String due_date;
    private String scheme_idx;
    /**
     * score and scheme_idx are numbers carried as text, and sorting them as strings puts 10 before
     * 9, so parse them before comparing.
     */
    private String score;
    private String settlement_balance;
    private String principal;
    private String interest;
    private String operation_fee;
    private String penalty;
    /**
     * total_installment_amount is received as is, not computed here from principal, interest,
     * operation_fee and penalty, so it need not equal their sum.
     */
    private String total_installment_amount;
    private String principal_balance;
    private String repayment_behavior_desc;
    private String today_promise;
    private String last_log_add_user_name;
    private String last_log_add_time;
    /**
     * fully_paid_date is read into fullyPaidDate; it stays null for any installment the input
     * gives no date for.
     */
    @SerializedName("fully_paid_date")
    private String fullyPaidDate;
    private String support_by;
    private String support_expired;

    public String getUid() { return uid; }

    public String getMember_id() { return member_id; }

    public String getCredit_request_id() { return credit_request_id; }

    public String getContract_detail_url() { return contract_detail_url; }

    public String getContract_sn() { return contract_sn; }

    public String getProduct_name() { return product_name; }

    public String getBranchCode() { return branchCode; }

    public String getCo_name() { return co_name; }

    public String getDisplay_name() { return display_name; }

    public String getPhone_id() { return phone_id; }

    public String getPhone_number() { return phone_number; }

    public String getCurrency() { return currency; }

    public String getDue_date() { return due_date; }

    public String getScheme_idx() { return scheme_idx; }

    public String getScore() { return score; }

    public String getSettlement_balance() { return settlement_balance; }

    public String getPrincipal() { return principal; }

    public String getInterest() { return interest; }

    public String getOperation_fee() { return operation_fee; }

    public String getPenalty() { return penalty; }

    public String getTotal_installment_amount() { return total_installment_amount; }

    public String getPrincipal_balance() { return principal_balance; }

    public String getRepayment_behavior_desc() { return repayment_behavior_desc; }

    public String getToday_promise() { return today_promise; }

    public String getLast_log_add_user_name() { return last_log_add_user_name; }

    public String getLast_log_add_time() { return last_log_add_time; }

    public String getFullyPaidDate() { return fullyPaidDate; }

    public String getSupport_by() { return support_by; }

    public String getSupport_expired() { return support_expired; }
}
