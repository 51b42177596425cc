/*
 * Describes a credit officer with branch id and code, usable directly as a picker item and through
 * Java serialization.
 */
package com.selvovik.co.bean.task;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * A credit officer to pick; the value is his uid.
 */
public class OfficerBean implements ISelectItem, Serializable {
    private String uid;
    private String user_name;
    private String branch_id;
    private String branch_code;

    public String getUid() { return uid; }

    public String getUser_name() { return user_name; }

    public String getBranch_id() { return branch_id; }

    public String getBranch_code() { return branch_code; }

    @Override
    public String getValue() { return uid; }

    /**
     * Context is unused; the label is user_name as received, so a missing name yields null.
     */
    @Override
    public String getText(Context context) { return user_name; }
}
