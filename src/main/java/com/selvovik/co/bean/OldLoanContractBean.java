package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * An active contract of the member that a new credit request may repay; is_choose 1 when ticked.
 */
public class OldLoanContractBean implements Serializable {
    private String uid;
    private String contract_sn;
    private String currency;
    private String principal_balance;
    private int is_choose;

    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }
}
