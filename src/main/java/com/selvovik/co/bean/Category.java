/*
 * ISelectItem entry where uid is the value and name the text, whatever the context. pid is kept
 * alongside and can only be read through its getter.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class Category implements ISelectItem {
    private String uid;
    private String pid;
    private String name;

    public String getUid() { return uid; }
    public String getPid() { return pid; }

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return name; }
}
