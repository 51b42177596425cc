package com.selvovik.co.bean.common;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

/**
 * An extended field or search option: field_name is its key, field_label its text, field_value
 * the value filled in. hide_vehicle_result_arr lists the vehicle results hidden by a visit result.
 */
public class CommonExtendFiledBean implements ISelectItem, Serializable {
    private String field_name;
    private String field_label;
    private String field_value;
    private int is_default;
    private List<Integer> hide_vehicle_result_arr;

    public CommonExtendFiledBean() {
    }

    public CommonExtendFiledBean(String fieldName, String fieldLabel) {
        field_name = fieldName;
        field_label = fieldLabel;
    }

    /** The "All" option carries an empty key. */
    public static CommonExtendFiledBean createAllOption() {
        return new CommonExtendFiledBean("", "All");
    }

    public String getField_name() { return field_name; }

    public String getField_label() { return field_label; }

    public String getField_value() { return field_value; }

    public int getIs_default() { return is_default; }

    /** Same value as getIs_default(). */
    public int getIsDefault() { return is_default; }

    public List<Integer> getHide_vehicle_result_arr() { return hide_vehicle_result_arr; }

    @Override
    public String getValue() { return field_name; }

    @Override
    public String getText(Context context) { return field_label; }
}
