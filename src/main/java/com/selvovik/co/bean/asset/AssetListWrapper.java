/*
 * Holds one page of assets with its page counters; pageTotal, pageNumber and list can be read
 * back, while total and pageSize are write-only here.
 */
package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.AllAssetsBeam;

import java.util.List;

/**
 * One page of a client's assets, filled by hand from the "list" paging object and
 * asset_page_data.
 */
public class AssetListWrapper {
    /**
     * total is a String while the page counters are ints, so it is stored as given and never used
     * in arithmetic here.
     */
    private String total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<AllAssetsBeam> list;

    public void setTotal(String total) { this.total = total; }

    public int getPageTotal() { return pageTotal; }

    public void setPageTotal(int pageTotal) { this.pageTotal = pageTotal; }

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public List<AllAssetsBeam> getList() { return list; }

    public void setList(List<AllAssetsBeam> list) { this.list = list; }
}
