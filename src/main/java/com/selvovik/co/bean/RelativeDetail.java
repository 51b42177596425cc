/*
 * Holds a guarantor or co-borrower for reading and editing: every field except uid and
 * residence_place has a setter, so a form can fill or change it field by field. SerializedName
 * maps the JSON keys sort_index and id1 to id4 onto differently named fields, so those Java names
 * can change while the keys stay fixed. The current residence comes as a read-only nested
 * ResidencePlace, kept apart from the editable address fields.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A guarantor or co-borrower of a member, as shown and edited.
 */
public class RelativeDetail {
    /**
     * uid has no setter, so a relative built in code keeps a null uid.
     */
    private String uid;
    private String relation_type;
    private String relation_name;
    /**
     * relation_name_code and relation_name are stored and set separately, so updating one does not
     * update the other.
     */
    private String relation_name_code;
    @SerializedName("sort_index")
    private String sortIndex;
    private String name;
    private String gender;
    private String civil_status;
    /**
     * country_code and phone_number are separate strings, so building a full number means joining
     * them.
     */
    private String country_code;
    private String phone_number;
    private String headshot;
    @SerializedName("id1")
    private String id_address1;
    @SerializedName("id2")
    private String id_address2;
    @SerializedName("id3")
    private String id_address3;
    @SerializedName("id4")
    private String id_address4;
    /**
     * address_group, street and house_number are plain strings with setters, kept apart from the
     * four id fields; nothing here derives one from the other.
     */
    private String address_group;
    private String street;
    private String house_number;
    /**
     * residence_place has no setter, so it only holds what was read in; address edits go through
     * the id_address, group, street and house number fields instead.
     */
    private ResidencePlace residence_place;

    public String getUid() {
        return uid;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRelation_name_code() {
        return relation_name_code;
    }

    public void setRelation_name_code(String relation_name_code) {
        this.relation_name_code = relation_name_code;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCivil_status() {
        return civil_status;
    }

    public void setCivil_status(String civil_status) {
        this.civil_status = civil_status;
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

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public String getId_address1() {
        return id_address1;
    }

    public void setId_address1(String id_address1) {
        this.id_address1 = id_address1;
    }

    public String getId_address2() {
        return id_address2;
    }

    public void setId_address2(String id_address2) {
        this.id_address2 = id_address2;
    }

    public String getId_address3() {
        return id_address3;
    }

    public void setId_address3(String id_address3) {
        this.id_address3 = id_address3;
    }

    public String getId_address4() {
        return id_address4;
    }

    public void setId_address4(String id_address4) {
        this.id_address4 = id_address4;
    }

    public String getAddress_group() {
        return address_group;
    }

    public void setAddress_group(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public ResidencePlace getResidence_place() {
        return residence_place;
    }

    /**
     * Carries the residence as full text plus four ids, all read-only, with no street or house
     * number of its own.
     */
    public static class ResidencePlace {
        private String full_text;
        private String id1;
        private String id2;
        private String id3;
        private String id4;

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
    }
}
