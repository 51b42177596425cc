/*
 * Serializable record of one business by name and income, both kept as strings. uid has a getter
 * but no setter.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class AddBusiness implements Serializable {
    private String uid;
    private String business_name;
    private String business_income;

    public String getUid() { return uid; }
    public String getBusiness_name() { return business_name; }
    public void setBusiness_name(String business_name) { this.business_name = business_name; }
    public String getBusiness_income() { return business_income; }
    public void setBusiness_income(String business_income) { this.business_income = business_income; }
}
