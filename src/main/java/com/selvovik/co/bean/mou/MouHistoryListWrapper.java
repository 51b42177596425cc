/*
 * Wraps one page of MouHistoryListItemBean rows with pageNumber and pageTotal; the ints read 0 and
 * the list null when never set.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of MOU change history.
 */
public class MouHistoryListWrapper {
    private List<MouHistoryListItemBean> list;
    private int pageNumber;
    private int pageTotal;

    public List<MouHistoryListItemBean> getList() { return list; }

    public int getPageNumber() { return pageNumber; }

    public int getPageTotal() { return pageTotal; }
}
