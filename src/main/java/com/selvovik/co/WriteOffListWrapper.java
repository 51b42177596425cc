/*
 * Gson model of one page of write-off results: the JSON keys list, pageNumber and notify fill the
 * three fields, and only getters expose them.
 */
package com.selvovik.co;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.WriteOffBean;
import java.util.List;

/**
 * One page of write-off contracts, with the badge count of the tab.
 */
public class WriteOffListWrapper {
    @SerializedName("list")
    private List<WriteOffBean> writeOffBeans;
    @SerializedName("pageNumber")
    private int currentPage;
    /**
     * Kept as the raw string from the response; nothing here turns it into a number.
     */
    @SerializedName("notify")
    private String notify;

    public List<WriteOffBean> getWriteOffBeans() {
        return writeOffBeans;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getNotify() {
        return notify;
    }
}
