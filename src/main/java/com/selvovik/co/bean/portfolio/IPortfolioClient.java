package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A client of the officer's portfolio with a credit bureau alert to visit for.
 */
public interface IPortfolioClient {
    String getAlertId();

    String getAlertDataID();

    String getAvatar();

    String getMemberID();

    String getClientName();

    String getClientKhName();

    String getClientId();

    /** 0 while the visit is pending, otherwise visited. */
    int getClientState();

    String getSupportBy();

    String getSupportExpired();

    /** Whether the row starts with its sub-items unfolded. */
    boolean showDetail();

    List<PortfolioClientListSubItem> getSubItems();
}
