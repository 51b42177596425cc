/*
 * Records one change to an MOU record: the operation type, table, time and user, plus a map from
 * field name to FieldDataBean. SerializedName maps the snake_case keys onto the camelCase fields.
 */
package com.selvovik.co.bean.mou;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One change of an MOU record: field_data maps each changed field to its old and new value.
 */
public class MouHistoryListItemBean {
    @SerializedName("operate_type")
    private String operateType;
    @SerializedName("ref_table")
    private String refTable;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("create_user_name")
    private String createUserName;
    /**
     * Keys are the changed fields' names, and the map is null when field_data is never set.
     */
    @SerializedName("field_data")
    private Map<String, FieldDataBean> fieldData;

    public String getOperateType() { return operateType; }

    public String getRefTable() { return refTable; }

    public String getCreateTime() { return createTime; }

    public String getCreateUserName() { return createUserName; }

    public Map<String, FieldDataBean> getFieldData() { return fieldData; }

    /** type is "add", "edit", "delete" or "original"; the *_title values are the display texts. */
    public static class FieldDataBean {
        /**
         * type stays a plain string, so the four values in the class comment are matched by string
         * comparison.
         */
        private String type;
        private String title;
        /**
         * Raw values and their display titles are kept apart, so a view can show the title while
         * comparisons use the raw value.
         */
        @SerializedName("old_value")
        private String oldValue;
        @SerializedName("old_value_title")
        private String oldValueTitle;
        @SerializedName("new_value")
        private String newValue;
        @SerializedName("new_value_title")
        private String newValueTitle;

        public String getType() { return type; }

        public String getTitle() { return title; }

        public String getOldValue() { return oldValue; }

        public String getOldValueTitle() { return oldValueTitle; }

        public String getNewValue() { return newValue; }

        public String getNewValueTitle() { return newValueTitle; }
    }
}
