/*
 * Models one certificate type of a personal file: its name, icon, results and expiry, plus the
 * text fields and picture slots its form shows. Through ISelectItem the same object serves as a
 * picker choice, with the type as the value and the name as the text. InputFieldListBean is
 * Serializable like the outer class, so a certificate carries its entered texts with it when
 * passed as one object.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

/**
 * A certificate of a member's or relative's personal file, with its form fields and pictures.
 */
public class PersonalFile implements Serializable, ISelectItem {
    private int type;
    private String type_name;
    private String type_icon;
    /**
     * member_cert_result is an int while relative_cert_result is a String, so code comparing the
     * two results must convert one of them.
     */
    private int member_cert_result;
    private String relative_cert_result;
    private String cert_expire_time;
    private List<InputFieldListBean> input_field_list;
    private List<UploadImageListBean> upload_image_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    /** As a choice of the certification type picker: its type, shown by its name. */
    @Override
    public String getValue() {
        // String.valueOf turns the int type into the picker value: type 3 gives "3", and a type
        // that was never set gives "0".
        return String.valueOf(type);
    }

    @Override
    public String getText(Context context) {
        // The picker text is type_name as stored, which is null when no name was set.
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_icon() {
        return type_icon;
    }

    public int getMember_cert_result() {
        return member_cert_result;
    }

    public String getRelative_cert_result() {
        return relative_cert_result;
    }

    public void setRelative_cert_result(String relative_cert_result) {
        this.relative_cert_result = relative_cert_result;
    }

    public String getCert_expire_time() {
        return cert_expire_time;
    }

    public List<InputFieldListBean> getInput_field_list() {
        return input_field_list;
    }

    public List<UploadImageListBean> getUpload_image_list() {
        return upload_image_list;
    }

    /**
     * A text field of the certificate form; uploadStr holds what the officer entered.
     */
    public static class InputFieldListBean implements Serializable {
        private String field_name;
        private String field_label;
        private String field_type;
        private int is_required;
        /**
         * uploadStr is the only field of a text field that a caller can change, so entered text is
         * recorded through setUploadStr.
         */
        private String uploadStr;

        public String getField_name() {
            return field_name;
        }

        public String getField_label() {
            return field_label;
        }

        public String getField_type() {
            return field_type;
        }

        public int getIs_required() {
            return is_required;
        }

        public String getUploadStr() {
            return uploadStr;
        }

        /**
         * Overwrites any earlier entry; there is no check against is_required or field_type here.
         */
        public void setUploadStr(String uploadStr) {
            this.uploadStr = uploadStr;
        }
    }

    /**
     * A picture slot of the certificate form with its sample; fill_image is the picture already on file.
     */
    public static class UploadImageListBean extends UploadBean {
        private String field_name;
        /**
         * The accessor is spelled getFiled_label, unlike the text field bean's getField_label, so
         * code handling both bean types must use both names.
         */
        private String filed_label;
        private int is_required;
        private String sample_image;
        /**
         * fill_image is the only writable field of a picture slot, so replacing a picture goes
         * through setFill_image.
         */
        private String fill_image;

        public String getField_name() {
            return field_name;
        }

        public String getFiled_label() {
            return filed_label;
        }

        public int getIs_required() {
            return is_required;
        }

        public String getSample_image() {
            return sample_image;
        }

        public String getFill_image() {
            return fill_image;
        }

        public void setFill_image(String fill_image) {
            this.fill_image = fill_image;
        }
    }
}
