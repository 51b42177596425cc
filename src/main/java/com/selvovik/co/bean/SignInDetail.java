/*
 * Records one check-in: a long id, the two coordinates as doubles, and the location text.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * One check-in of a day: where the officer signed in.
 */
public class SignInDetail implements Serializable {
    private long uid;
    /**
     * coordX and coordY default to 0.0, so a check-in whose coordinates were never set reads as 0,
     * 0 rather than as missing.
     */
    private double coordX;
    private double coordY;
    private String location;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getCoordX() {
        return coordX;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public double getCoordY() {
        return coordY;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
