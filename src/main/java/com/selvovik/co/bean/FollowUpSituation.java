package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * Follow-up situation option for a picker, with uid as the value and title as the label.
 */
public class FollowUpSituation implements ISelectItem {
    private String uid;
    private String title;

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return title; }
}
