/*
 * Holds one page of audit post-check logs; pageNumber matches its input key directly and needs no
 * name mapping.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of audit post-check logs.
 */
public class AuditPostCheckHistoryWrapper {
    private List<AuditPostCheckBean> list;
    private int pageNumber;

    public List<AuditPostCheckBean> getList() { return list; }

    public int getPageNumber() { return pageNumber; }
}
