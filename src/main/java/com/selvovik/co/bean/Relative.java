/*
 * Models a relative as a picker choice: through ISelectItem the uid is the value and the name is
 * the text. Setters let code build one by hand, not only read it.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A relative of a member; is_business_owner 1 when the relative owns the asset or business.
 */
public class Relative implements ISelectItem {
    private String uid;
    private String name;
    /**
     * is_business_owner is an int rather than a boolean, so tests compare it with 1.
     */
    private int is_business_owner;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_business_owner() {
        return is_business_owner;
    }

    public void setIs_business_owner(int is_business_owner) {
        this.is_business_owner = is_business_owner;
    }

    @Override
    public String getValue() {
        return uid;
    }

    @Override
    public String getText(Context context) {
        // Returns name as stored, so a relative without a name gives null text.
        return name;
    }
}
