/*
 * Read-only settings for a client request form, giving int show and require flags for the income
 * source and loan purpose fields, plus a purpose string.
 */
package com.selvovik.co.bean;

public class ClientRequestSettingInfoBean {
    /**
     * The show and require flags are kept as ints, not booleans, so callers compare them against
     * their own values.
     */
    private int income_source_is_show;
    private int income_source_is_require;
    private int loan_purpose_is_show;
    private int loan_purpose_is_require;
    private String purpose;

    public int getIncome_source_is_show() { return income_source_is_show; }
    public int getIncome_source_is_require() { return income_source_is_require; }
    public int getLoan_purpose_is_show() { return loan_purpose_is_show; }
    public int getLoan_purpose_is_require() { return loan_purpose_is_require; }
    public String getPurpose() { return purpose; }
}
