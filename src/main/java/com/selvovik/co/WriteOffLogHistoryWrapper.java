/*
 * Holds one page of written-off log history as Gson parses it: the entries on that page plus the
 * paging figures. SerializedName maps each field from its JSON key, so the Java names may differ
 * from the keys.
 */
package com.selvovik.co;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.WriteOffLogHistoryBean;

import java.util.List;

/**
 * <p>
 * 已经核销的日志历史数据
 * </p>
 */
public class WriteOffLogHistoryWrapper {

    /**
     * Entries on this page only. Gson leaves this null when the JSON has no list key, so check it
     * before iterating.
     */
    @SerializedName("list")
    private List<WriteOffLogHistoryBean> logHistorys;
    /**
     * Count across all pages, unlike the size of the list above.
     */
    @SerializedName("total")
    private int totalHistoryCount;
    @SerializedName("pageTotal")
    private int pageCount;
    @SerializedName("pageNumber")
    private int currentPage;
    @SerializedName("pageSize")
    private int CountPerPage;

    public List<WriteOffLogHistoryBean> getLogHistorys() {
        return logHistorys;
    }

    public void setLogHistorys(List<WriteOffLogHistoryBean> logHistorys) {
        this.logHistorys = logHistorys;
    }

    public int getTotalHistoryCount() {
        return totalHistoryCount;
    }

    public void setTotalHistoryCount(int totalHistoryCount) {
        this.totalHistoryCount = totalHistoryCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCountPerPage() {
        return CountPerPage;
    }

    public void setCountPerPage(int countPerPage) {
        CountPerPage = countPerPage;
    }
}
