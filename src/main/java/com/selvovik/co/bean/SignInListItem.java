/*
 * Holds one day of the sign-in list as three display strings set by code. No dates are parsed
 * here, so each text shows exactly as it was given.
 */
package com.selvovik.co.bean;

/**
 * One day of check-ins: its time, month and day texts.
 */
public class SignInListItem {
    /**
     * signInTime is text, so ordering days by it compares strings, not times.
     */
    private String signInTime;
    private String signInMonth;
    private String signInDay;

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInMonth() {
        return signInMonth;
    }

    public void setSignInMonth(String signInMonth) {
        this.signInMonth = signInMonth;
    }

    public String getSignInDay() {
        return signInDay;
    }

    public void setSignInDay(String signInDay) {
        this.signInDay = signInDay;
    }
}
