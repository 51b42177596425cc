/*
 * Read-only saved location; create_time is kept as an unparsed string.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A saved location of the officer's location library (coord_x longitude, coord_y latitude).
 */
public class LocationLib implements Serializable {
    private String uid;
    /**
     * Primitive doubles, so a location that was never given coordinates reads 0.0, 0.0 and cannot
     * be told apart from a real zero.
     */
    private double coord_x;
    private double coord_y;
    private String location;
    private String remark;
    private String create_time;

    public String getUid() {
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

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
