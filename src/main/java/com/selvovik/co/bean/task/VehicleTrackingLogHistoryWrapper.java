/*
 * Holds one page of logs: list carries the items and pageNumber the page they belong to, with no
 * page total given.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of vehicle tracking logs.
 */
public class VehicleTrackingLogHistoryWrapper {
    private List<VehicleTrackingLogDetailBean> list;
    private int pageNumber;

    public List<VehicleTrackingLogDetailBean> getList() { return list; }

    public int getPageNumber() { return pageNumber; }
}
