/*
 * Gson maps one page of asset selection results onto this holder, with the JSON key "list" filling
 * data through @SerializedName.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientRequestAssetPageWrapper {
    private int pageNumber;
    private int pageTotal;
    @SerializedName("list")
    private List<ClientRequestAssetSelectBean> data;

    public int getPageNumber() { return pageNumber; }
    public int getPageTotal() { return pageTotal; }
    public List<ClientRequestAssetSelectBean> getData() { return data; }
}
