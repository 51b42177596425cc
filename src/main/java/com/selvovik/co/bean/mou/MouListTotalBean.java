/*
 * Read-only totals for a search result: MOU count, loan count and principal balance, each 0 when
 * not filled.
 */
package com.selvovik.co.bean.mou;

/**
 * Totals over the MOUs the search finds.
 */
public class MouListTotalBean {
    private int total_mou;
    private int total_loan;
    private double total_principal_balance;

    public int getTotal_mou() { return total_mou; }

    public int getTotal_loan() { return total_loan; }

    public double getTotal_principal_balance() { return total_principal_balance; }
}
