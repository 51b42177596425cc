/*
 * Gathers a new client's sign-up data over several steps: phone with country code, a verification
 * id and code, login code and password, personal details, work and industry codes, a member image,
 * location and address. Every field has a getter and a setter and starts as null, so each step
 * fills its own part and reads back what earlier steps left. It is Serializable, so the whole
 * record can be written out and passed on at once.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A client being signed up, filled screen by screen and sent by SignUpAPI.userSignIn.
 */
public class SignUpMember implements Serializable {
    private String countryCode;
    private String phone;
    /**
     * verifyId and verifyCode are stored side by side and set independently, so a new verifyId
     * does not clear an older verifyCode.
     */
    private String verifyId;
    private String verifyCode;
    private String loginCode;
    private String password;
    private String maritalStatus;
    private String gender;
    /**
     * birthday is a string, so its date format is whatever the caller writes; nothing here parses
     * or checks it.
     */
    private String birthday;
    /**
     * workTypeCode and industryCode hold only code strings, so a screen that shows them needs
     * their labels from elsewhere.
     */
    private String workTypeCode;
    private String industryCode;
    /**
     * signUpMemberImage holds a single image string, so choosing a new picture replaces the old
     * one.
     */
    private String signUpMemberImage;
    /**
     * Longitude and latitude are strings; the latitude accessors are spelled
     * getSignUpAdrressLatitude and setSignUpAdrressLatitude, so a search for "Address" misses
     * them.
     */
    private String signUpAddressLongitude;
    private String signUpAdrressLatitude;
    /**
     * signUpAddress is independent of id1 to id4, addressGroup, street and houseNumber, so setting
     * one leaves the others unchanged.
     */
    private String signUpAddress;
    private String englishName;
    /**
     * idNumber is a string, so leading zeros, as in "0012", are kept.
     */
    private String idNumber;
    /**
     * id1 to id4 are four separate fields with no shared check; a step that sets a new id1 leaves
     * id2 to id4 as they were, so it must reset any that no longer fit.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String addressGroup;
    private String street;
    /**
     * houseNumber is text, so values such as "12A" fit without conversion.
     */
    private String houseNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWorkTypeCode() {
        return workTypeCode;
    }

    public void setWorkTypeCode(String workTypeCode) {
        this.workTypeCode = workTypeCode;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getSignUpMemberImage() {
        return signUpMemberImage;
    }

    public void setSignUpMemberImage(String signUpMemberImage) {
        this.signUpMemberImage = signUpMemberImage;
    }

    public String getSignUpAddressLongitude() {
        return signUpAddressLongitude;
    }

    public void setSignUpAddressLongitude(String signUpAddressLongitude) {
        this.signUpAddressLongitude = signUpAddressLongitude;
    }

    public String getSignUpAdrressLatitude() {
        return signUpAdrressLatitude;
    }

    public void setSignUpAdrressLatitude(String signUpAdrressLatitude) {
        this.signUpAdrressLatitude = signUpAdrressLatitude;
    }

    public String getSignUpAddress() {
        return signUpAddress;
    }

    public void setSignUpAddress(String signUpAddress) {
        this.signUpAddress = signUpAddress;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
    }

    public String getAddressGroup() {
        return addressGroup;
    }

    public void setAddressGroup(String addressGroup) {
        this.addressGroup = addressGroup;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
