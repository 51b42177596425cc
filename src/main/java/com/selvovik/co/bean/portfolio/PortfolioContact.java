/*
 * Models an alert's contact data as Gson maps it: one VisitInfo and a list of DetailItem hits,
 * each with its repayment periods. DetailItem implements IPortfolioDetail and adds one piece of
 * view state, showMore, which decides how many RepaymentBehavior entries getShowBehaviorList
 * returns. The folded view shows at most five periods; after setShowMore(true), the next call
 * returns all of them. showMore is transient, so it is never read from JSON and starts false on
 * each parsed hit.
 */
package com.selvovik.co.bean.portfolio;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A portfolio client's alert: the visit made for it and the credit bureau hits it lists.
 */
public class PortfolioContact {
    @SerializedName("visit_info")
    private VisitInfo visitInfo;
    @SerializedName("detail_list")
    private List<DetailItem> detailList;

    public VisitInfo getVisitInfo() { return visitInfo; }

    public List<DetailItem> getDetailList() { return detailList; }

    /** cbc_visit_id is 0 and visit_state 0 until the client is visited. */
    public static class VisitInfo {
        /**
         * These are primitive ints, so a missing cbc_visit_id or visit_state reads as 0, the same
         * as not yet visited.
         */
        @SerializedName("cbc_visit_id")
        private int cbcVisitId;
        @SerializedName("visit_state")
        private int visitState;
        @SerializedName("hit_by_all")
        private String hitByAll;
        @SerializedName("query_status_all")
        private String queryStatusAll;

        public int getCbcVisitId() { return cbcVisitId; }

        public int getVisitState() { return visitState; }

        public String getHitByAll() { return hitByAll; }

        public String getQueryStatusAll() { return queryStatusAll; }
    }

    public static class DetailItem implements IPortfolioDetail {
        /** Periods shown while folded: one row of the five-column grid. */
        private static final int FOLDED_PERIODS = 5;

        @SerializedName("visit_id")
        private String visitId;
        @SerializedName("alert_id")
        private String alertId;
        @SerializedName("alert_data_id")
        private String alertDataID;
        @SerializedName("credit_classification")
        private String creditClassification;
        @SerializedName("evaluation_real_estate")
        private String evaluationRealEstate;
        @SerializedName("hit_date")
        private String hitDate;
        @SerializedName("account_id")
        private String accountId;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("phone_num")
        private String phoneNum;
        private String location;
        @SerializedName("loan_amount")
        private String loanAmount;
        private String currency;
        private String penalty;
        @SerializedName("enquiry_type")
        private String enquiryType;
        private String institution;
        @SerializedName("product_type")
        private String productType;
        @SerializedName("cbc_currency")
        private String cbcCurrency;
        @SerializedName("cbc_amount")
        private String cbcAmount;
        @SerializedName("is_main_borrower")
        private String isMainBorrower;
        @SerializedName("member_id")
        private String memberId;
        @SerializedName("credit_request_id")
        private String creditRequestId;
        /**
         * May be null when the key is absent; getShowBehaviorList copes with that.
         */
        @SerializedName("repayment_behavior")
        private List<RepaymentBehavior> repaymentBehavior;
        /**
         * transient keeps Gson from reading or writing this field, so the fold state exists only
         * in memory for the object's lifetime.
         */
        private transient boolean showMore;

        @Override
        public String getVisitId() { return visitId; }

        @Override
        public String getAlertId() { return alertId; }

        @Override
        public String getAlertDataID() { return alertDataID; }

        @Override
        public String getCreditClassification() { return creditClassification; }

        @Override
        public String getEvaluationRealEstate() { return evaluationRealEstate; }

        @Override
        public String getHitDate() { return hitDate; }

        @Override
        public String getAccountId() { return accountId; }

        @Override
        public String getClientName() { return clientName; }

        @Override
        public String getPhoneNum() { return phoneNum; }

        @Override
        public String getLocation() { return location; }

        @Override
        public String getLoanAmount() { return loanAmount; }

        @Override
        public String getCurrency() { return currency; }

        @Override
        public String getPenalty() { return penalty; }

        @Override
        public String getEnquiryType() { return enquiryType; }

        @Override
        public String getInstitution() { return institution; }

        @Override
        public String getProductType() { return productType; }

        @Override
        public String getCBCCurrency() { return cbcCurrency; }

        @Override
        public String getCBCAmount() { return cbcAmount; }

        @Override
        public String getIsMainBorrower() { return isMainBorrower; }

        @Override
        public String getMemberId() { return memberId; }

        @Override
        public String getCreditRequestId() { return creditRequestId; }

        @Override
        public boolean showMoreState() { return showMore; }

        /**
         * Only affects later getShowBehaviorList calls; lists already handed out stay as they
         * were.
         */
        @Override
        public void setShowMore(boolean showMore) { this.showMore = showMore; }

        @Override
        public List<IRepaymentBehavior> getShowBehaviorList() {
            // A fresh list on every call, so callers may change it without touching
            // repaymentBehavior.
            List<IRepaymentBehavior> list = new ArrayList<>();
            // Null data gives an empty list, never null.
            if (repaymentBehavior == null) return list;
            // Folded, 12 periods give 5 and 3 give 3; unfolded, 12 give 12. The min keeps subList
            // from running past the end.
            int count = showMore ? repaymentBehavior.size() : Math.min(FOLDED_PERIODS, repaymentBehavior.size());
            // subList is only a view of the source, so addAll copies its entries into the fresh
            // list, and that list is what gets returned.
            list.addAll(repaymentBehavior.subList(0, count));
            return list;
        }
    }

    /**
     * One period's score, with the period as text; a missing score reads as 0.
     */
    public static class RepaymentBehavior implements IRepaymentBehavior {
        private String period;
        private int score;

        @Override
        public String getPeriod() { return period; }

        @Override
        public int getScore() { return score; }
    }
}
