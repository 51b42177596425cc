package com.selvovik.co.bean.asset;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A business location to pick; its value is the business uid.
 */
public class BusinessBean implements ISelectItem {
    private String uid;
    private String business_name;

    @Override
    public String getValue() { return uid; }

    @Override
    public String getText(Context context) { return business_name; }
}
