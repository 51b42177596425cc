/*
 * Wraps one page of MouContractListItemBean rows with pageNumber and pageTotal; the ints read 0
 * and the list null when never set.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of an MOU's contracts.
 */
public class MouContractListWrapper {
    private List<MouContractListItemBean> list;
    private int pageNumber;
    private int pageTotal;

    public List<MouContractListItemBean> getList() { return list; }

    public int getPageNumber() { return pageNumber; }

    public int getPageTotal() { return pageTotal; }
}
