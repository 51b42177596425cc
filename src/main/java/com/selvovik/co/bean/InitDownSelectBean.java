/*
 * Generic type/name choice: getValue returns type and getText returns name regardless of the
 * Context, and both stay null until the setters are called.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class InitDownSelectBean implements ISelectItem {
    private String type;
    private String name;

    public void setType(String type) { this.type = type; }
    public void setName(String name) { this.name = name; }

    @Override
    public String getValue() { return type; }

    @Override
    public String getText(Context context) { return name; }
}
