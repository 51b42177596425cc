/*
 * Mutable row with member_category_id, category_name, credit_usd and credit_khr as strings plus
 * its LoanProductBean choices; getLoanSlaveProductJson turns only the four scalar fields into a
 * JSONObject, leaving the choice list out.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slave product row of a credit request; loanProductBeanList holds the products it may pick.
 */
public class LoanSlaveProductBean implements Serializable {
    private String member_category_id;
    private String category_name;
    private String credit_usd;
    private String credit_khr;
    /**
     * Serializing a row also serializes this list, so the list and its LoanProductBean items must
     * be serializable; LoanProductBean implements Serializable.
     */
    private List<LoanProductBean> loanProductBeanList;

    public String getMember_category_id() {
        return member_category_id;
    }

    public void setMember_category_id(String member_category_id) {
        this.member_category_id = member_category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCredit_usd() {
        return credit_usd;
    }

    public void setCredit_usd(String credit_usd) {
        this.credit_usd = credit_usd;
    }

    public String getCredit_khr() {
        return credit_khr;
    }

    public void setCredit_khr(String credit_khr) {
        this.credit_khr = credit_khr;
    }

    public List<LoanProductBean> getLoanProductBeanList() {
        return loanProductBeanList;
    }

    public void setLoanProductBeanList(List<LoanProductBean> loanProductBeanList) {
        this.loanProductBeanList = loanProductBeanList;
    }

    /**
     * The row as sent in "slave_category_list".
     */
    public JSONObject getLoanSlaveProductJson() {
        JSONObject json = new JSONObject();
        // org.json's put with a null value drops the key, so a null field is simply absent from
        // the result rather than sent as a JSON null.
        try {
            json.put("member_category_id", member_category_id);
            json.put("category_name", category_name);
            json.put("credit_usd", credit_usd);
            json.put("credit_khr", credit_khr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
