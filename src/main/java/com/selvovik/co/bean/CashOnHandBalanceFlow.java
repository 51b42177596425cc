/*
 * Read-only cash flow entry: trading type text, remark and creation time as strings, with credit
 * and debit as separate doubles in one currency. A side never set reads 0.0.
 */
package com.selvovik.co.bean;

public class CashOnHandBalanceFlow {
    private String trading_type_lang;
    private String t_remark;
    private String create_time;
    private double credit;
    private double debit;
    private String currency;

    public String getTrading_type_lang() { return trading_type_lang; }
    public String getT_remark() { return t_remark; }
    public String getCreate_time() { return create_time; }
    public double getCredit() { return credit; }
    public double getDebit() { return debit; }
    public String getCurrency() { return currency; }
}
