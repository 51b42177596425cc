/*
 * Mutable implementation of IncomeExpenseInterf: plain setters fill the name, income, expense,
 * terms and relative fields, and the interface getters read them back unchanged. getIncomeValue
 * and getExpenseValue return the stored BigDecimal objects, so either is null when its setter was
 * never called.
 */
package com.selvovik.co.bean;

import java.math.BigDecimal;

public class IncomeExpenseBean implements IncomeExpenseInterf {
    private String name;
    private BigDecimal income;
    private BigDecimal expense;
    /**
     * terms is a primitive int, so it reads 0 when never set, unlike the nullable BigDecimal
     * amounts.
     */
    private int terms;
    private String relative_id;
    private String relative_name;

    public void setName(String name) { this.name = name; }
    public void setIncome(BigDecimal income) { this.income = income; }
    public void setExpense(BigDecimal expense) { this.expense = expense; }
    public void setTerms(int terms) { this.terms = terms; }
    public void setRelative_id(String relative_id) { this.relative_id = relative_id; }
    public void setRelative_name(String relative_name) { this.relative_name = relative_name; }

    @Override
    public String getName() { return name; }

    @Override
    public BigDecimal getIncomeValue() { return income; }

    @Override
    public BigDecimal getExpenseValue() { return expense; }

    @Override
    public int getTerms() { return terms; }

    @Override
    public String getRelativeId() { return relative_id; }
}
