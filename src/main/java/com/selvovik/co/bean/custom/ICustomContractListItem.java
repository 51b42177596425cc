package com.selvovik.co.bean.custom;

/**
 * A contract in the list of contracts whose custom codes can be edited.
 */
public interface ICustomContractListItem {
    String getClassification();

    String getContractID();

    String getContractSn();

    String getDisbursedBalance();

    String getCurrency();

    String getDisbursableDate();

    String getDisplayName();

    String getMemberID();

    String getObjGuid();

    String getPrincipalBalance();

    String getRequestStatus();

    String getRequestId();
}
