/*
 * Turns a staff entry into an ISelectItem, using the numeric uid as the value and user_name as the
 * label.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class CoListBean implements ISelectItem {
    private int uid;
    private String user_name;
    private String branch_id;

    /**
     * The constructor does not set branch_id, so it stays null on objects built in code.
     */
    public String getBranchId() { return branch_id; }

    public CoListBean(int uid, String userName) {
        this.uid = uid;
        this.user_name = userName;
    }

    /**
     * The int uid becomes its decimal string, so uid 42 gives "42".
     */
    @Override
    public String getValue() { return String.valueOf(uid); }

    @Override
    public String getText(Context context) { return user_name; }
}
