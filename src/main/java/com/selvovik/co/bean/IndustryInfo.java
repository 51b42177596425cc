/*
 * Mutable key/value description with a type, an optional list of DownSelectBean choices and two
 * edit values held as strings. Every field has a plain getter and setter with no validation or
 * defaults, so all six may be null; when the object is serialized, selectList and its items must
 * serialize too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryInfo implements Serializable {
    private String key;
    private String value;
    private String type;
    private List<DownSelectBean> selectList;
    private String edit;
    private String editClient;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public List<DownSelectBean> getSelectList() { return selectList; }
    public void setSelectList(List<DownSelectBean> selectList) { this.selectList = selectList; }
    public String getEdit() { return edit; }
    public void setEdit(String edit) { this.edit = edit; }
    public String getEditClient() { return editClient; }
    public void setEditClient(String editClient) { this.editClient = editClient; }
}
