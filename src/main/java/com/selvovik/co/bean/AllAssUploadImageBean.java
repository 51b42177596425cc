/*
 * Upload entry for an asset form image. On top of UploadBean it adds the field name and label, a
 * required flag, a sample image string, and an only_show_arr holder of two string lists. The label
 * field is spelled filed_label, and its accessors follow that spelling.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class AllAssUploadImageBean extends UploadBean {
    private String field_name;
    private String filed_label;
    private int is_required;
    private String sample_image;
    /**
     * only_show_arr has a getter only, and its lists asset_cert_type and asset_id_card_ownership
     * are likewise read-only.
     */
    private OnlyShowArrBean only_show_arr;
    /**
     * imageUrlPathKey can be set but cannot be read back through this class.
     */
    private String imageUrlPathKey;

    public String getField_name() { return field_name; }
    public void setField_name(String field_name) { this.field_name = field_name; }
    public String getFiled_label() { return filed_label; }
    public void setFiled_label(String filed_label) { this.filed_label = filed_label; }
    public int getIs_required() { return is_required; }
    public void setIs_required(int is_required) { this.is_required = is_required; }
    public String getSample_image() { return sample_image; }
    public void setSample_image(String sample_image) { this.sample_image = sample_image; }
    public OnlyShowArrBean getOnly_show_arr() { return only_show_arr; }
    public void setImageUrlPathKey(String imageUrlPathKey) { this.imageUrlPathKey = imageUrlPathKey; }

    public static class OnlyShowArrBean implements Serializable {
        private List<String> asset_cert_type;
        private List<String> asset_id_card_ownership;

        public List<String> getAsset_cert_type() { return asset_cert_type; }
        public List<String> getAsset_id_card_ownership() { return asset_id_card_ownership; }
    }
}
