/*
 * Branch offered as an ISelectItem. The uid serves as both the value and the branch id, and
 * branch_code is the shown text whatever context is passed.
 */
package com.selvovik.co.bean;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

public class Branch implements ISelectItem {
    private String uid;
    private String branch_code;

    public String getUid() { return uid; }
    public String getBranch_code() { return branch_code; }

    public Branch(String uid, String branchCode) {
        this.uid = uid;
        this.branch_code = branchCode;
    }

    public String getBranchId() { return uid; }

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return branch_code; }
}
