/*
 * Gson maps a page of clients onto this holder, reading the JSON keys "list" and "pageTotal" into
 * clientList and totalPage.
 */
package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientWrapper {
    @SerializedName("list")
    private List<ClientItem> clientList;
    @SerializedName("pageTotal")
    private int totalPage;

    public List<ClientItem> getClientList() { return clientList; }
    public int getTotalPage() { return totalPage; }
}
