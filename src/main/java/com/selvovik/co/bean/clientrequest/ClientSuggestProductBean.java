/*
 * Carries the suggested product's fee and rate values twice, once as plain fields and once with a
 * _khr suffix, giving one set per currency. Amounts are kept as strings while each *_type flag is
 * an int, and the interest rate and operation fee carry a unit string instead of a type flag.
 */
package com.selvovik.co.bean.clientrequest;

/**
 * The fees and rates of a product suggested for a credit request, in USD and KHR; a *_type above 0 means a fixed amount, else a percentage.
 */
public class ClientSuggestProductBean {
    private String loan_fee;
    /**
     * An int field reads 0 when never set, and 0 falls into the percentage reading given in the
     * class comment.
     */
    private int loan_fee_type;
    private String admin_fee;
    private int admin_fee_type;
    private String interest_rate;
    private String interest_rate_unit;
    private String operation_fee;
    private String operation_fee_unit;
    private String annual_fee;
    private int annual_fee_type;
    /**
     * The _khr fields mirror the ten fields above one for one, so adding a fee to one currency
     * means adding its twin to the other.
     */
    private String loan_fee_khr;
    private int loan_fee_type_khr;
    private String admin_fee_khr;
    private int admin_fee_type_khr;
    private String interest_rate_khr;
    private String interest_rate_unit_khr;
    private String operation_fee_khr;
    private String operation_fee_unit_khr;
    private String annual_fee_khr;
    /**
     * The getters below follow the same field order, USD set first and KHR set second.
     */
    private int annual_fee_type_khr;

    public String getLoan_fee() { return loan_fee; }

    public int getLoan_fee_type() { return loan_fee_type; }

    public String getAdmin_fee() { return admin_fee; }

    public int getAdmin_fee_type() { return admin_fee_type; }

    public String getInterest_rate() { return interest_rate; }

    public String getInterest_rate_unit() { return interest_rate_unit; }

    public String getOperation_fee() { return operation_fee; }

    public String getOperation_fee_unit() { return operation_fee_unit; }

    public String getAnnual_fee() { return annual_fee; }

    public int getAnnual_fee_type() { return annual_fee_type; }

    public String getLoan_fee_khr() { return loan_fee_khr; }

    public int getLoan_fee_type_khr() { return loan_fee_type_khr; }

    public String getAdmin_fee_khr() { return admin_fee_khr; }

    public int getAdmin_fee_type_khr() { return admin_fee_type_khr; }

    public String getInterest_rate_khr() { return interest_rate_khr; }

    public String getInterest_rate_unit_khr() { return interest_rate_unit_khr; }

    public String getOperation_fee_khr() { return operation_fee_khr; }

    public String getOperation_fee_unit_khr() { return operation_fee_unit_khr; }

    public String getAnnual_fee_khr() { return annual_fee_khr; }

    public int getAnnual_fee_type_khr() { return annual_fee_type_khr; }
}
