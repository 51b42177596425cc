/*
 * Implements IPortfolioClient over fields that Gson fills from the snake_case keys named on them.
 * Every getter returns its field as received; showDetail is the only derived value.
 */
package com.selvovik.co.bean.portfolio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A portfolio client with today's alert; sub_items are the client's earlier alerts.
 */
public class PortfolioClientListItem implements IPortfolioClient {
    @SerializedName("alert_id")
    private String alertId;
    @SerializedName("alert_data_id")
    private String alertDataID;
    private String avatar;
    @SerializedName("member_id")
    private String memberID;
    @SerializedName("client_name")
    private String clientName;
    @SerializedName("client_kh_name")
    private String clientKhName;
    @SerializedName("client_id")
    private String clientId;
    /**
     * 0 means the visit is pending and any other value means visited. Because this is an int, a
     * missing key also reads as pending.
     */
    @SerializedName("client_state")
    private int clientState;
    @SerializedName("support_by")
    private String supportBy;
    @SerializedName("support_expired")
    private String supportExpired;
    /**
     * Null and empty sub_items both make showDetail false, so a client without earlier alerts
     * starts folded; a single sub item makes it true.
     */
    @SerializedName("sub_items")
    private List<PortfolioClientListSubItem> subItems;

    @Override
    public String getAlertId() { return alertId; }

    @Override
    public String getAlertDataID() { return alertDataID; }

    @Override
    public String getAvatar() { return avatar; }

    @Override
    public String getMemberID() { return memberID; }

    @Override
    public String getClientName() { return clientName; }

    @Override
    public String getClientKhName() { return clientKhName; }

    @Override
    public String getClientId() { return clientId; }

    @Override
    public int getClientState() { return clientState; }

    @Override
    public String getSupportBy() { return supportBy; }

    @Override
    public String getSupportExpired() { return supportExpired; }

    /** Unfolded when the client has earlier alerts to show. */
    @Override
    public boolean showDetail() { return subItems != null && !subItems.isEmpty(); }

    @Override
    public List<PortfolioClientListSubItem> getSubItems() { return subItems; }
}
