package com.selvovik.co.bean;

/**
 * Contract exposing the ids, contract number, display name and creation time of a follow-up.
 */
public interface IFollowUp {
    String getUid();

    String getCid();

    String getContractSn();

    String getObjGuid();

    String displayName();

    String createTime();
}
