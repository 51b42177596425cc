package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * Title option for a picker, serializable so it can travel inside ExtendAttachment. Its uid is the
 * value and its title is the label.
 */
public class ExtendAttachmentTitleListBean implements ISelectItem, Serializable {
    private String uid;
    private String title;

    public String getUid() { return uid; }

    /**
     * Returns the same uid as getUid.
     */
    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return title; }
}
