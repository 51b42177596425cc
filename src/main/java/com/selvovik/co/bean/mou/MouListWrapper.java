/*
 * Carries one page of MOU rows with its page number and page total; the list may be null if never
 * filled.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of MOUs.
 */
public class MouListWrapper {
    private List<MouListItemBean> list;
    private int page_number;
    private int page_total;

    public List<MouListItemBean> getList() { return list; }

    public int getPage_number() { return page_number; }

    public int getPage_total() { return page_total; }
}
