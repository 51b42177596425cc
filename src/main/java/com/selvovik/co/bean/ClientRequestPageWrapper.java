package com.selvovik.co.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps one page of client requests onto this holder, with the JSON key "list" filling data
 * and an int flag saying whether a new request can be added.
 */
public class ClientRequestPageWrapper {
    private int is_can_add_new_request;
    private int pageNumber;
    private int pageTotal;
    @SerializedName("list")
    private List<ClientRequest> data;

    /**
     * The flag is returned as a raw int, not a boolean, so callers decide which values mean yes.
     */
    public int getIs_can_add_new_request() { return is_can_add_new_request; }
    public int getPageNumber() { return pageNumber; }
    public int getPageTotal() { return pageTotal; }
    public List<ClientRequest> getData() { return data; }
}
