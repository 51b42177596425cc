/*
 * Carries the contract and installment figures of an overdue task as read from JSON, with the
 * task's member and remark in the nested TaskDetail. There are getters but no setters or
 * constructor, so every value comes only from the deserializer. Amounts and dates stay strings
 * exactly as sent, so no number or date parsing happens here.
 */
package com.selvovik.co.event;

import com.google.gson.annotations.SerializedName;

/**
 * The contract and installment of an overdue task.
 */
public class OverdueDetailBean {
    private String credit_request_id;
    private String contract_detail_url;
    private String reason_late;
    private String contract_sn;
    private String category_name;
    private String scheme_name;
    private String display_name;
    private String phone_id;
    private String currency;
    /**
     * Principal, interest, operation fee, payable and paid amounts are text in the units of
     * currency. A caller that sums them must parse each one and handle a missing key, which leaves
     * the field null.
     */
    private String receivable_principal;
    private String receivable_interest;
    private String receivable_operation_fee;
    private String ref_amount;
    private String actual_payment_amount;
    private String payable_amount;
    private String penalty;
    private String amount;
    private String receivable_date;
    private String classification;
    private String day_late;
    private String loan_balance;
    private String support_by;
    private String support_expired;
    private String additional_air;
    /**
     * These are the only fields whose Java name differs from the JSON key. The annotation binds
     * fully_paid_date here, while every other field is matched by its own name, so renaming any of
     * them breaks its binding.
     */
    @SerializedName("fully_paid_date")
    private String fullyPaidDate;
    /**
     * This is an int rather than a boolean, and a missing key leaves it 0.
     */
    @SerializedName("is_show_done_btn")
    private int isShowDoneBtn;
    /**
     * This is null when the response has no task_detail object, so callers need a null check
     * before reading member_id or remark.
     */
    private TaskDetail task_detail;

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getScheme_name() {
        return scheme_name;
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

    public String getReceivable_principal() {
        return receivable_principal;
    }

    public String getReceivable_interest() {
        return receivable_interest;
    }

    public String getReceivable_operation_fee() {
        return receivable_operation_fee;
    }

    public String getRef_amount() {
        return ref_amount;
    }

    public String getActual_payment_amount() {
        return actual_payment_amount;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceivable_date() {
        return receivable_date;
    }

    public String getClassification() {
        return classification;
    }

    public String getDay_late() {
        return day_late;
    }

    public String getLoan_balance() {
        return loan_balance;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }

    public String getAdditional_air() {
        return additional_air;
    }

    public String getFullyPaidDate() {
        return fullyPaidDate;
    }

    public int getIsShowDoneBtn() {
        return isShowDoneBtn;
    }

    public TaskDetail getTask_detail() {
        return task_detail;
    }

    public static class TaskDetail {
        private String member_id;
        private String remark;

        public String getMember_id() {
            return member_id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
