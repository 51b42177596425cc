/*
 * Read-only view of a named income/expense entry with a term count and relative id; extending
 * Serializable makes every implementation serializable.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public interface IncomeExpenseInterf extends Serializable {
    String getName();

    BigDecimal getIncomeValue();

    BigDecimal getExpenseValue();

    int getTerms();

    String getRelativeId();
}
