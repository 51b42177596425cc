/*
 * Holds the answers of one social survey as plain String fields, each read through a getter and
 * most written through a setter. Implementing Serializable lets the whole record go through Java
 * serialization, which works because every field is a String.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A social survey of a credit request: a neighbour or other respondent asked about the client.
 */
public class SurveyBean implements Serializable {
    private String respondent_name;
    private String respondent_type;
    private String country_code;
    private String phone_number;
    /**
     * contact_phone has a getter but no setter in this class, so it is filled only by code that
     * sets fields directly; country_code and phone_number above are kept apart and are not
     * combined into it here.
     */
    private String contact_phone;
    private String evaluation;
    private String client_attitude;
    private String remark;
    /**
     * creator_name is read-only here too, with no setter.
     */
    private String creator_name;

    public String getRespondent_name() {
        return respondent_name;
    }

    public void setRespondent_name(String respondent_name) {
        this.respondent_name = respondent_name;
    }

    public String getRespondent_type() {
        return respondent_type;
    }

    public void setRespondent_type(String respondent_type) {
        this.respondent_type = respondent_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getClient_attitude() {
        return client_attitude;
    }

    public void setClient_attitude(String client_attitude) {
        this.client_attitude = client_attitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreator_name() {
        return creator_name;
    }
}
