/*
 * Read-only branch code with two double coordinates, plus a combined text form of them.
 */
package com.selvovik.co.bean;

public class BizLocationBean {
    private String branch_code;
    private double coord_x;
    private double coord_y;

    public String getBranch_code() { return branch_code; }
    public double getCoord_x() { return coord_x; }
    public double getCoord_y() { return coord_y; }

    /**
     * Puts coord_y first: coord_y 11.5 and coord_x 104.9 give "11.5,104.9", and unset coordinates
     * give "0.0,0.0".
     */
    public String getCoord_code() { return coord_y + "," + coord_x; }
}
