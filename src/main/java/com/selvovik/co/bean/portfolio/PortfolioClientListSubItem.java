/*
 * Carries one earlier alert as Gson maps it: ids from alert_id and alert_data_id, plus a title and
 * time as text.
 */
package com.selvovik.co.bean.portfolio;

import com.google.gson.annotations.SerializedName;

/**
 * An earlier alert of a portfolio client; it opens read-only.
 */
public class PortfolioClientListSubItem {
    @SerializedName("alert_id")
    private String alterId;
    @SerializedName("alert_data_id")
    private String alterDataId;
    /**
     * These have no annotation, so Gson maps them from keys of the same name.
     */
    private String title;
    private String time;

    public String getAlterId() { return alterId; }

    public String getAlterDataId() { return alterDataId; }

    public String getTitle() { return title; }

    public String getTime() { return time; }
}
