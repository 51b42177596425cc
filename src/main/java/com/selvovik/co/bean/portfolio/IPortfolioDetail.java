package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * One credit bureau hit of a portfolio client, with the client's repayment behaviour.
 */
public interface IPortfolioDetail {
    String getVisitId();

    String getAlertId();

    String getAlertDataID();

    String getCreditClassification();

    String getEvaluationRealEstate();

    String getHitDate();

    String getAccountId();

    String getClientName();

    String getPhoneNum();

    String getLocation();

    String getLoanAmount();

    String getCurrency();

    String getPenalty();

    String getEnquiryType();

    String getInstitution();

    String getProductType();

    String getCBCCurrency();

    String getCBCAmount();

    String getIsMainBorrower();

    String getMemberId();

    String getCreditRequestId();

    boolean showMoreState();

    void setShowMore(boolean showMore);

    /** The whole repayment behaviour when showing more, else only its first row of periods. */
    List<IRepaymentBehavior> getShowBehaviorList();
}
