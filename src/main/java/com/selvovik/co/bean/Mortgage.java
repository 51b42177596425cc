/*
 * Holds a mortgage item's uid, categoryName, itemCode, itemName and itemNameJson, each written
 * through its own setter; the class itself never parses itemNameJson.
 */
package com.selvovik.co.bean;

public class Mortgage {
    private String uid;
    private String categoryName;
    private String itemCode;
    private String itemName;
    private String itemNameJson;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameJson(String itemNameJson) {
        this.itemNameJson = itemNameJson;
    }
}
