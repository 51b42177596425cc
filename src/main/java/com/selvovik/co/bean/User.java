/*
 * Holds the officer's identity, session token, profile values and two stored unlock codes, each
 * filled through a setter; userEmail and userPhone can be set but have no getter here.
 */
package com.selvovik.co.bean;

/**
 * The logged-in credit officer: session token and profile from officer.login.
 */
public class User {
    private String uid;
    /**
     * token is held as given; nothing in this class checks, expires or clears it.
     */
    private String token;
    private String userCode;
    private String userName;
    private String userEmail;
    private String userImage;
    private String userPhone;
    private String user_position;
    /**
     * isSetTradingPassword is an int, not a boolean, so it reads 0 until a setter stores another
     * value.
     */
    private int isSetTradingPassword;
    /**
     * fingerprintPwdCode and gesturePwdCode are separate strings, each with its own getter and
     * setter; this class does not compare or check them.
     */
    private String fingerprintPwdCode;
    private String gesturePwdCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public int getIsSetTradingPassword() {
        return isSetTradingPassword;
    }

    public void setIsSetTradingPassword(int isSetTradingPassword) {
        this.isSetTradingPassword = isSetTradingPassword;
    }

    public String getFingerprintPwdCode() {
        return fingerprintPwdCode;
    }

    public void setFingerprintPwdCode(String fingerprintPwdCode) {
        this.fingerprintPwdCode = fingerprintPwdCode;
    }

    public String getGesturePwdCode() {
        return gesturePwdCode;
    }

    public void setGesturePwdCode(String gesturePwdCode) {
        this.gesturePwdCode = gesturePwdCode;
    }
}
