/*
 * Count and summed credit of advance-tracking items in one currency; the wrapper keys these by
 * that currency.
 */
package com.selvovik.co.bean.task;

public class AdvanceTrackingTotalBean {
    private String currency;
    private int num;
    private double credit;

    public String getCurrency() { return currency; }

    public int getNum() { return num; }

    public double getCredit() { return credit; }
}
