package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Tables whose change history can be shown, and the one picked first.
 */
public class MouHistoryIndexDataWrapper {
    private List<CommonSelectBean> ref_table_list;
    private String ref_table;

    public List<CommonSelectBean> getRef_table_list() { return ref_table_list; }

    public String getRef_table() { return ref_table; }
}
