/*
 * Holds a loan purpose uid, an item name and en, zh and kh name strings, each written through its
 * own setter.
 */
package com.selvovik.co.bean;

public class InitLoanPurpose {
    private String uid;
    private String itemName;
    private String en;
    private String zh;
    private String kh;

    public void setUid(String uid) { this.uid = uid; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setEn(String en) { this.en = en; }
    public void setZh(String zh) { this.zh = zh; }
    public void setKh(String kh) { this.kh = kh; }
}
