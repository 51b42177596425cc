package com.selvovik.co.bean;

/**
 * The map location of a member's place of residence (coord_x longitude, coord_y latitude).
 */
public class MemberResidenceLocation {
    private int uid;
    private double coord_x;
    private double coord_y;
    private String location;

    public int getUid() {
        return uid;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public String getLocation() {
        return location;
    }
}
