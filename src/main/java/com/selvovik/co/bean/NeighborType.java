/*
 * Respondent-type choice that returns type from both getType and getValue and name from both
 * getName and getText, ignoring the Context.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A social survey respondent type from "social_respondent_type".
 */
public class NeighborType implements ISelectItem {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return type;
    }

    @Override
    public String getText(Context context) {
        return name;
    }
}
