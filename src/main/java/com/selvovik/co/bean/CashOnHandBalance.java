/*
 * Serializable amount in one currency, both settable and readable. The amount is a double and the
 * currency a string, with no checks between them.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class CashOnHandBalance implements Serializable {
    private String currency;
    private double amount;

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
}
