/*
 * Holds one follow-up log as Gson fills it through the @SerializedName keys, read through getters
 * only.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A follow-up log of a written-off contract.
 */
public class WriteOffLogDetailBean {
    /**
     * Several JSON keys are renamed: reason_late becomes reason, promise_paid_amount becomes
     * amount and promise_paid_date becomes paidDate.
     */
    @SerializedName("reason_late")
    private String reason;
    @SerializedName("promise")
    private String promise;
    /**
     * The promised amount and date are Strings as sent; nothing here parses them.
     */
    @SerializedName("promise_paid_amount")
    private String amount;
    @SerializedName("promise_paid_date")
    private String paidDate;
    @SerializedName("remark")
    private String remark;
    @SerializedName("possibility")
    private String possibility;
    /**
     * coordX and coordY are doubles, so a missing coordinate reads 0.0, which cannot be told from
     * a real 0.0 position.
     */
    @SerializedName("coord_x")
    private double coordX;
    @SerializedName("coord_y")
    private double coordY;
    @SerializedName("image_list")
    private List<String> imageList;

    public String getReason() {
        return reason;
    }

    public String getPromise() {
        return promise;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getPossibility() {
        return possibility;
    }

    public double getCoordX() {
        return coordX;
    }

    public double getCoordY() {
        return coordY;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
