package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A teller of the officer's branch that cash can be transferred to.
 */
public class Teller implements ISelectItem {
    private String uid;
    private String user_name;

    @Override
    public String getValue() {
        return uid;
    }

    @Override
    public String getText(Context context) {
        return user_name;
    }
}
