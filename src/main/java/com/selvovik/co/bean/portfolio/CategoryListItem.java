/*
 * Adapts a visit category to the ISelectItem editor interface: the value comes from cate_id and
 * the shown text from category_name, both mapped by Gson.
 */
package com.selvovik.co.bean.portfolio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A survey category to file a visit under.
 */
public class CategoryListItem implements ISelectItem {
    @SerializedName("cate_id")
    private String cateId;
    @SerializedName("category_name")
    private String categoryName;

    @Override
    public String getValue() { return cateId; }

    /**
     * The context is not used; the name is returned as received, possibly null.
     */
    @Override
    public String getText(Context context) { return categoryName; }
}
