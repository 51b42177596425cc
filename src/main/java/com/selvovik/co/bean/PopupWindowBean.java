package com.selvovik.co.bean;

/**
 * A row of the top-right popup menu: icon, text and the id its click reports.
 */
public class PopupWindowBean {
    private int drawableImageId;
    private int drawableNameId;
    private int windowPosition;

    public int getDrawableImageId() {
        return drawableImageId;
    }

    public void setDrawableImageId(int drawableImageId) {
        this.drawableImageId = drawableImageId;
    }

    public int getDrawableNameId() {
        return drawableNameId;
    }

    public void setDrawableNameId(int drawableNameId) {
        this.drawableNameId = drawableNameId;
    }

    public int getWindowPosition() {
        return windowPosition;
    }

    public void setWindowPosition(int windowPosition) {
        this.windowPosition = windowPosition;
    }
}
