/*
 * Pairs a work type code with its display name.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * As an ISelectItem, the code is the selected value and the name the shown text; getText ignores
 * its Context argument.
 */
public class WorkType implements ISelectItem {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public String getText(Context context) {
        return name;
    }
}
