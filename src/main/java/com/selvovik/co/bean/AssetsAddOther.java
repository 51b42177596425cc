/*
 * UploadBean with three extra image strings. imageUrlPathKey and imageEditKey can only be set,
 * while imageEditValue can be both set and read.
 */
package com.selvovik.co.bean;

public class AssetsAddOther extends UploadBean {
    private String imageUrlPathKey;
    private String imageEditKey;
    private String imageEditValue;

    public void setImageUrlPathKey(String imageUrlPathKey) { this.imageUrlPathKey = imageUrlPathKey; }
    public void setImageEditKey(String imageEditKey) { this.imageEditKey = imageEditKey; }
    public String getImageEditValue() { return imageEditValue; }
    public void setImageEditValue(String imageEditValue) { this.imageEditValue = imageEditValue; }
}
