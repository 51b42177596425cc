/*
 * Describes one image entry on top of UploadBean, adding keys, owner ids and the reference the
 * image is attached to. It also keeps image_url in step with the upload path value it inherits
 * from UploadBean whenever that value is set through the parent's setter.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class ImageListBean extends UploadBean implements Serializable {

    private String image_key;
    private String uid;
    private String rental_id;
    private String image_url;
    private String ref_type; //关联ID类型
    private String ref_id; //关联ID
    private String show_image_key;
    /**
     * image_source and is_sample start at 0, so a bean whose setters are never called reports 0
     * for both.
     */
    private int image_source = 0;
    private int is_sample = 0; //是否样本

    public String getRef_type() {
        return ref_type;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String getShow_image_key() {
        return show_image_key;
    }

    public void setShow_image_key(String show_image_key) {
        this.show_image_key = show_image_key;
    }

    public int getIs_sample() {
        return is_sample;
    }

    public void setIs_sample(int is_sample) {
        this.is_sample = is_sample;
    }

    public String getImage_key() {
        return image_key;
    }

    public void setImage_key(String image_key) {
        this.image_key = image_key;
    }

    public int getImage_source() {
        return image_source;
    }

    public void setImage_source(int image_source) {
        this.image_source = image_source;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRental_id() {
        return rental_id;
    }

    public void setRental_id(String rental_id) {
        this.rental_id = rental_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Passes the value to UploadBean first and then copies it into image_url. Calling setImage_url
     * directly does not reach the parent, so the two values can differ when only that setter is
     * used.
     */
    @Override
    public void setImageUrlPathValue(String _imageUrlPathValue) {
        super.setImageUrlPathValue(_imageUrlPathValue);
        setImage_url(_imageUrlPathValue);

    }

    /**
     * Prints the parent's path value through its getter next to image_url, so any mismatch between
     * them shows up. ref_type, ref_id, show_image_key and is_sample are left out of the text.
     */
    @Override
    public String toString() {
        return "ImageListBean{" +
                "image_key='" + image_key + '\'' +
                ", uid='" + uid + '\'' +
                ", rental_id='" + rental_id + '\'' +
                ", image_url='" + image_url + '\'' +
                ", imageUrlPathValue='" + getImageUrlPathValue() + '\'' +
                ", image_source=" + image_source +
                '}';
    }
}
