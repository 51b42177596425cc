/*
 * Option for a picker that implements ISelectItem and is built in code from a label and a value.
 * It is Serializable so it can be passed between components.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

public class DownSelectBean implements ISelectItem, Serializable {
    private String text;
    private String value;

    /**
     * The label comes first and the value second, so swapping them would show the value as the
     * label.
     */
    public DownSelectBean(String text, String value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public String getValue() { return value; }

    @Override
    public String getText(Context context) { return text; }
}
