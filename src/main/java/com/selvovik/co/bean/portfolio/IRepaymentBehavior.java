package com.selvovik.co.bean.portfolio;

/**
 * The repayment score of one period.
 */
public interface IRepaymentBehavior {
    String getPeriod();

    int getScore();
}
