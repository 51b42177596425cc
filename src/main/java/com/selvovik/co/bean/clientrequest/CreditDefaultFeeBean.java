/*
 * Groups the default fee data of a loan category: the category's special key, one FeeSettingBean
 * per currency, the edit and required flags of the interest and operator fee inputs, and a service
 * fee table per currency. Every nested class is static and holds plain fields with getters, and
 * none assigns its own server fields, so unset objects, lists and strings stay null and ints stay
 * 0.
 */
package com.selvovik.co.bean.clientrequest;

import java.util.List;

/**
 * Default fees of a loan category for a credit request, per currency, and which fee fields may be edited.
 */
public class CreditDefaultFeeBean {
    private CategoryInfoBean category_info;
    private FeeSettingBean fee_setting;
    /**
     * This field has the same shape as fee_setting but holds the KHR values, and the currency is
     * chosen only by which of the two fields is read.
     */
    private FeeSettingBean fee_khr_setting;
    private FeeFieldSettingBean fee_field_setting;
    /**
     * interest_list and interest_khr_list mirror each other by currency, and either may be null.
     */
    private List<InterestListBean> interest_list;
    private List<InterestListBean> interest_khr_list;

    public CategoryInfoBean getCategory_info() { return category_info; }

    public FeeSettingBean getFee_setting() { return fee_setting; }

    public FeeSettingBean getFee_khr_setting() { return fee_khr_setting; }

    public FeeFieldSettingBean getFee_field_setting() { return fee_field_setting; }

    public List<InterestListBean> getInterest_list() { return interest_list; }

    public List<InterestListBean> getInterest_khr_list() { return interest_khr_list; }

    /** special_key "fix_repayment_date" selects the service-fee layout. */
    public static class CategoryInfoBean {
        private String special_key;

        public String getSpecial_key() { return special_key; }
    }

    /** A *_type above 0 means a fixed amount, else a percentage. */
    public static class FeeSettingBean {
        private String loan_fee;
        private int loan_fee_type;
        private String admin_fee;
        private int admin_fee_type;
        /**
         * annual_fee is a double while the other fees are strings, so an unset value reads as 0.0
         * rather than null.
         */
        private double annual_fee;
        private int annual_fee_type;
        private String default_interest_rate;
        private String default_interest_rate_unit;
        private String default_operation_fee;
        private String default_operation_fee_unit;

        public String getLoan_fee() { return loan_fee; }

        public int getLoan_fee_type() { return loan_fee_type; }

        public String getAdmin_fee() { return admin_fee; }

        public int getAdmin_fee_type() { return admin_fee_type; }

        public double getAnnual_fee() { return annual_fee; }

        public int getAnnual_fee_type() { return annual_fee_type; }

        public String getDefault_interest_rate() { return default_interest_rate; }

        public String getDefault_interest_rate_unit() { return default_interest_rate_unit; }

        public String getDefault_operation_fee() { return default_operation_fee; }

        public String getDefault_operation_fee_unit() { return default_operation_fee_unit; }
    }

    /**
     * Holds per-field flags for the USD and KHR interest and operator fee inputs. A missing entry
     * makes its getter return null, so the flags must be reached through a null check.
     */
    public static class FeeFieldSettingBean {
        private FieldSettingBean interest;
        private FieldSettingBean operator_fee;
        private FieldSettingBean interest_khr;
        private FieldSettingBean operator_fee_khr;

        public FieldSettingBean getInterest() { return interest; }

        public FieldSettingBean getOperator_fee() { return operator_fee; }

        public FieldSettingBean getInterest_khr() { return interest_khr; }

        public FieldSettingBean getOperator_fee_khr() { return operator_fee_khr; }
    }

    /**
     * is_editable and is_required are plain ints that read 0 when never set.
     */
    public static class FieldSettingBean {
        private int is_editable;
        private int is_required;

        public int getIs_editable() { return is_editable; }

        public int getIs_required() { return is_required; }
    }

    /** A service fee by loan size; the titles are set only on the header row the screen adds. */
    public static class InterestListBean {
        private String loan_size_min;
        private String loan_size_max;
        private String service_fee;
        private int service_fee_type;
        /**
         * transient keeps these two titles out of serialization by default, so they are never
         * filled from the response and only their setters give them a value.
         */
        private transient String loanSizeTitle;
        private transient String serviceFeeTitle;

        public String getLoan_size_min() { return loan_size_min; }

        public String getLoan_size_max() { return loan_size_max; }

        public String getService_fee() { return service_fee; }

        public int getService_fee_type() { return service_fee_type; }

        public String getLoanSizeTitle() { return loanSizeTitle; }

        public String getServiceFeeTitle() { return serviceFeeTitle; }

        /**
         * Setters exist only for the two title fields, which leaves the loan size and fee values
         * read-only.
         */
        public void setLoanSizeTitle(String loanSizeTitle) { this.loanSizeTitle = loanSizeTitle; }

        public void setServiceFeeTitle(String serviceFeeTitle) { this.serviceFeeTitle = serviceFeeTitle; }
    }
}
