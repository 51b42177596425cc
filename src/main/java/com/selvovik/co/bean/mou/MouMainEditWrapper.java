/*
 * Read-only wrapper for an MOU's main data: only its uid and logo, inside info, which may be null.
 */
package com.selvovik.co.bean.mou;

/**
 * Current values of an MOU's main data.
 */
public class MouMainEditWrapper {
    private InfoBean info;

    public InfoBean getInfo() { return info; }

    public static class InfoBean {
        private String uid;
        private String mou_logo;

        public String getUid() { return uid; }

        public String getMou_logo() { return mou_logo; }
    }
}
