/*
 * Holds one page of library pictures, the total the data reports and this page's number, all
 * read-only.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of the picture library.
 */
public class PictureLibPageWrapper {
    private List<PictureLib> data;
    private int total;
    private int pageNumber;

    public List<PictureLib> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
