/*
 * getValue returns uid and getText returns title, whatever Context is passed. Being Serializable
 * lets chosen results travel inside serialized objects.
 */
package com.selvovik.co.bean.task;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * One choice of a follow-up log's result list.
 */
public class ResultBean implements ISelectItem, Serializable {
    private String uid;
    private String title;

    public String getUid() { return uid; }

    public String getTitle() { return title; }

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return title; }
}
