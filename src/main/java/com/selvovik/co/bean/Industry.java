/*
 * Selectable industry: getValue yields the uid and getText the industry_name, ignoring the Context
 * argument.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class Industry implements ISelectItem {
    private String uid;
    private String industry_name;

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return industry_name; }
}
