/*
 * Holds one page of contracts due for audit post-check, plus contract and client totals.
 */
package com.selvovik.co.bean.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of contracts due for audit post-check, with totals.
 */
public class AuditPostCheckListWrapper {
    /**
     * Each SerializedName ties an input key to a differently named field. The Java names can
     * change freely, but the quoted keys must match the input exactly.
     */
    @SerializedName("list")
    private List<AuditPostCheckBean> auditPostCheckList;
    @SerializedName("pageNumber")
    private int currentPage;
    @SerializedName("pageTotal")
    private int totalPage;
    @SerializedName("total_contract_num")
    private int totalContractNum;
    @SerializedName("total_client_num")
    private int totalClientNum;

    public List<AuditPostCheckBean> getAuditPostCheckList() { return auditPostCheckList; }

    public int getCurrentPage() { return currentPage; }

    public int getTotalPage() { return totalPage; }

    public int getTotalContractNum() { return totalContractNum; }

    public int getTotalClientNum() { return totalClientNum; }
}
