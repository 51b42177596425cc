/*
 * Wraps one page of advance-tracking items with per-currency totals of disbursed advances and
 * pending documents.
 */
package com.selvovik.co.bean.task;

import java.util.List;
import java.util.Map;

/**
 * One page of advance-tracking items; the totals are keyed by currency.
 */
public class AdvanceTrackingListWrapper {
    /**
     * Page counters are ints, so a missing value reads as 0 rather than null, and a caller cannot
     * tell that apart from an explicit zero.
     */
    private int page_number;
    private int page_total;
    private List<AdvanceTrackingListItemBean> list;
    private Map<String, AdvanceTrackingTotalBean> total_advance_disbursed_data;
    private Map<String, AdvanceTrackingTotalBean> total_pending_doc_data;

    public int getPage_number() { return page_number; }

    public int getPage_total() { return page_total; }

    public List<AdvanceTrackingListItemBean> getList() { return list; }

    public Map<String, AdvanceTrackingTotalBean> getTotal_advance_disbursed_data() { return total_advance_disbursed_data; }

    public Map<String, AdvanceTrackingTotalBean> getTotal_pending_doc_data() { return total_pending_doc_data; }
}
