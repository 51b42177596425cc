/*
 * Holds a promotion's detail as read-only strings: client, phone, address, loan amount with
 * currency, state, four ids each with its own text, address group, street, house number and the
 * follow-up logs. The state keeps its code as text, so checks must compare strings such as "20"
 * rather than numbers.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * A promotion with its address and follow-up logs; state "10" pending, "20" rejected, "30" approved.
 */
public class PromotionDetailBean {
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String full_text;
    /**
     * loan_amount is a string, so arithmetic on it needs parsing and must handle empty or null
     * text.
     */
    private String loan_amount;
    private String currency;
    private String state;
    /**
     * Each of id1 to id4 pairs with the _text field of the same number, so code showing one id
     * reads the matching text field.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    /**
     * address_group, street and house_number are separate from full_text; nothing here keeps them
     * in step.
     */
    private String address_group;
    private String street;
    private String house_number;
    /**
     * getDetail_list returns this list itself, and the list stays null until something fills it.
     */
    private List<PromotionLogBean> detail_list;

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getFull_text() {
        return full_text;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getState() {
        return state;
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

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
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

    public List<PromotionLogBean> getDetail_list() {
        return detail_list;
    }
}
