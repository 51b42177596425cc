/*
 * Holds the option lists behind the search controls of the advance-tracking index: loan cycle,
 * request states, sort order, currency and officers. A list the input leaves out stays null rather
 * than empty, so callers must check before iterating.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Search options of the advance-tracking index.
 */
public class AdvanceTrackingIndexBean {
    private List<CommonSelectBean> loan_cycle_type_list;
    private List<CommonSelectBean> quick_request_state_list;
    private List<CommonSelectBean> credit_request_process_state_list;
    private List<CommonSelectBean> order_by_type_list;
    private List<CommonSelectBean> currency_list;
    /**
     * Officers are OfficerBean items, so a picker can offer them directly as selectable entries.
     */
    private List<OfficerBean> user_list;

    public List<CommonSelectBean> getLoan_cycle_type_list() { return loan_cycle_type_list; }

    public List<CommonSelectBean> getQuick_request_state_list() { return quick_request_state_list; }

    public List<CommonSelectBean> getCredit_request_process_state_list() { return credit_request_process_state_list; }

    public List<CommonSelectBean> getOrder_by_type_list() { return order_by_type_list; }

    public List<CommonSelectBean> getCurrency_list() { return currency_list; }

    public List<OfficerBean> getUser_list() { return user_list; }
}
