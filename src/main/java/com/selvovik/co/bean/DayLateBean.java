/*
 * Option for a picker that implements ISelectItem, with item_key as the value, item_title as the
 * label and an int default flag.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class DayLateBean implements ISelectItem {
    private String item_key;
    private String item_title;
    private int is_default;

    /**
     * Returns the raw int, and the class does not decide which value marks the default.
     */
    public int getIsDefault() { return is_default; }

    @Override
    public String getValue() { return item_key; }

    @Override
    public String getText(Context context) { return item_title; }
}
