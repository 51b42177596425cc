/*
 * Adapts an institution to ISelectItem: institution_id is the value and institution_name the shown
 * text, both mapped by Gson from those keys.
 */
package com.selvovik.co.bean.portfolio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * An institution a visit can be requested by.
 */
public class InstitutionListItem implements ISelectItem {
    @SerializedName("institution_id")
    private String institutionId;
    @SerializedName("institution_name")
    private String institutionName;

    @Override
    public String getValue() { return institutionId; }

    /**
     * Ignores the context and returns the name unchanged, possibly null.
     */
    @Override
    public String getText(Context context) { return institutionName; }
}
