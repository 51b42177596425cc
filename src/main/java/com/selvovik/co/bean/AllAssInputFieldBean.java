/*
 * Describes one input field of an asset form: its name, label, type, optional select choices, and
 * required and search flags held as ints. uploadStr is a freely settable string kept with the
 * field. SelectListBean adapts each choice to ISelectItem, so it can be handed to code that works
 * with that interface.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

public class AllAssInputFieldBean implements Serializable {
    private String field_name;
    private String field_label;
    private String field_type;
    private List<SelectListBean> select_list;
    /**
     * value_type can be set but has no getter.
     */
    private String value_type;
    private int is_required;
    private int is_search;
    private String uploadStr;

    public String getField_name() { return field_name; }
    public void setField_name(String field_name) { this.field_name = field_name; }
    public String getField_label() { return field_label; }
    public void setField_label(String field_label) { this.field_label = field_label; }
    public String getField_type() { return field_type; }
    public void setField_type(String field_type) { this.field_type = field_type; }
    public List<SelectListBean> getSelect_list() { return select_list; }
    public void setSelect_list(List<SelectListBean> select_list) { this.select_list = select_list; }
    public void setValue_type(String value_type) { this.value_type = value_type; }
    public int getIs_required() { return is_required; }
    public void setIs_required(int is_required) { this.is_required = is_required; }
    public int getIs_search() { return is_search; }
    public void setIs_search(int is_search) { this.is_search = is_search; }
    public String getUploadStr() { return uploadStr; }
    public void setUploadStr(String uploadStr) { this.uploadStr = uploadStr; }

    /**
     * Also Serializable, so the select list does not stop the enclosing bean from being
     * serialized.
     */
    public static class SelectListBean implements ISelectItem, Serializable {
        private String value;
        private String text;

        @Override
        public String getValue() { return value; }

        @Override
        public String getText(Context context) { return text; }
    }
}
