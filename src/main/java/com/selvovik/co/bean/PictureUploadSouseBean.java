package com.selvovik.co.bean;

/**
 * A row of the picture source dialog: its text and the SELECT_ code it stands for.
 */
public class PictureUploadSouseBean {
    private String itemName;
    private int itemPosition;

    public String getItemName() {
        return itemName;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public PictureUploadSouseBean(String itemName, int itemPosition) {
        this.itemName = itemName;
        this.itemPosition = itemPosition;
    }
}
