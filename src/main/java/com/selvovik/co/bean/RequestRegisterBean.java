/*
 * Holds a registered loan request as read-only data: the client, phone with country, amount with
 * currency, purpose, id number, address text, four ids, group, street and house number, plus
 * images and businesses.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * A registered loan request (a lead) of the request register.
 */
public class RequestRegisterBean {
    private String uid;
    private String client_name;
    private String phone_country;
    private String phone_number;
    /**
     * loan_amount is a string, so any arithmetic needs parsing and must handle empty or null text.
     */
    private String loan_amount;
    private String currency;
    private String purpose;
    private String id_sn;
    private String full_text;
    /**
     * id1 to id4 come with no text fields here, unlike the promotion detail, so their display
     * names have to be found some other way.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String address_group;
    private String street;
    private String house_number;
    private List<ImageListBean> image_list;
    /**
     * getBusiness_list returns this list itself, and it stays null when nothing filled it.
     */
    private List<AddBusiness> business_list;

    public String getUid() {
        return uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getId_sn() {
        return id_sn;
    }

    public String getFull_text() {
        return full_text;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public String getId4() {
        return id4;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<AddBusiness> getBusiness_list() {
        return business_list;
    }
}
