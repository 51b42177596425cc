package com.selvovik.co.bean.common;

import java.io.Serializable;

/**
 * One extended field shown read-only: its label and the value filled in.
 */
public class CommonExtendBean implements Serializable {
    private String field_name;
    private String field_label;
    private String field_value;

    public String getField_name() { return field_name; }

    public String getField_label() { return field_label; }

    public String getField_value() { return field_value; }
}
