/*
 * One row of a contract list, mapped by Gson from snake_case JSON keys and exposed through
 * ICustomContractListItem. Most getters return the raw field. The two money getters turn the
 * stored numeric string into display text, with grouping, a currency-dependent number of decimals
 * and the currency code in brackets. They also write defaults back into null fields, so calling
 * them changes the object's state.
 */
package com.selvovik.co.bean.custom;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CustomContractListItem implements ICustomContractListItem {
    private String classification;
    @SerializedName("contract_id")
    private String contractID;
    @SerializedName("contract_sn")
    private String contractSn;
    private String currency;
    @SerializedName("disbursable_date")
    private String disbursableDate;
    /**
     * Numeric string; the formatting getters treat null as "0".
     */
    @SerializedName("disbursed_principal")
    private String disbursedPrincipal;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("member_id")
    private String memberID;
    @SerializedName("obj_guid")
    private String objGuid;
    @SerializedName("overdue_state")
    private String overdueState;
    @SerializedName("principal_balance")
    private String principalBalance;
    @SerializedName("request_id")
    private String requestID;
    @SerializedName("request_status")
    private String requestStatus;
    @SerializedName("state")
    private String state;

    @Override
    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    @Override
    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    @Override
    public String getContractSn() {
        return contractSn;
    }

    /**
     * The interface's disbursed balance is the formatted disbursed principal, not the raw field.
     */
    @Override
    public String getDisbursedBalance() {
        return getDisbursablePrincipal();
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getDisbursableDate() {
        return disbursableDate;
    }

    public void setDisbursableDate(String disbursableDate) {
        this.disbursableDate = disbursableDate;
    }

    /**
     * Parses disbursedPrincipal with BigDecimal, so a non-numeric string throws
     * NumberFormatException. The pattern groups digits in threes, and DecimalFormat rounds
     * half-even using the default locale's separators. Example: "1234567.891" with USD gives
     * "1,234,567.89 (USD)", and "1234567.5" with EUR gives "1,234,568 (EUR)".
     */
    public String getDisbursablePrincipal() {
        // Null fields are replaced in place, so later plain getters see "0" and "USD" too.
        if (disbursedPrincipal == null) disbursedPrincipal = "0";
        if (currency == null) currency = "USD";
        BigDecimal bd = new BigDecimal(disbursedPrincipal);
        DecimalFormat df = null;
        // USD keeps two decimals; any other currency is shown with none.
        if (currency != null && currency.equals("USD")) {
            df = new DecimalFormat(",###,##0.00");
        } else {
            df = new DecimalFormat(",###,##0");
        }
        return df.format(bd) + " (" + currency + ")";
    }

    public void setDisbursablePrincipal(String disbursablePrincipal) {
        this.disbursedPrincipal = disbursablePrincipal;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    @Override
    public String getObjGuid() {
        return objGuid;
    }

    public void setObjGuid(String objGuid) {
        this.objGuid = objGuid;
    }

    public String getOverdueState() {
        return overdueState;
    }

    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }

    /**
     * Formats principalBalance the same way as getDisbursablePrincipal. The result differs in one
     * detail, a trailing space after the closing bracket, e.g. "0.00 (USD) " when both fields are
     * null.
     */
    @Override
    public String getPrincipalBalance() {
        if (principalBalance == null) principalBalance = "0";
        if (currency == null) currency = "USD";
        BigDecimal bd = new BigDecimal(principalBalance);
        DecimalFormat df = null;
        if (currency != null && currency.equals("USD")) {
            df = new DecimalFormat(",###,##0.00");
        } else {
            df = new DecimalFormat(",###,##0");
        }
        return df.format(bd) + " (" + currency + ") ";
    }

    public void setPrincipalBalance(String principalBalance) {
        this.principalBalance = principalBalance;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    @Override
    public String getRequestStatus() {
        return requestStatus;
    }

    /**
     * Interface name for the request id; delegates to getRequestID.
     */
    @Override
    public String getRequestId() {
        return getRequestID();
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
