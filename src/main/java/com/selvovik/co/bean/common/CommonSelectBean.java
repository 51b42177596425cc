/*
 * Selectable key/title pair that feeds the editor's selection widgets through ISelectItem, with
 * the title as display text and the key as value. It is built by hand, through the constructors or
 * the createAllOption factory, or filled through setters, for example from parsed JSON.
 * findDefaultKey picks the preselected entry from a list.
 */
package com.selvovik.co.bean.common;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class CommonSelectBean implements ISelectItem {
    private String item_key;
    private String item_title;
    /**
     * Default marker; only the value 1 counts as default in findDefaultKey.
     */
    private int is_default;

    public CommonSelectBean() {
    }

    public CommonSelectBean(String key, String title) {
        item_key = key;
        item_title = title;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    /**
     * Same field as getIs_default, read under a second name.
     */
    public int getIsDefault() {
        return is_default;
    }

    /**
     * The context is not used; the stored title is returned unchanged.
     */
    @Override
    public String getText(Context context) {
        return item_title;
    }

    @Override
    public String getValue() {
        return item_key;
    }

    /**
     * Catch-all entry whose value is an empty key with the fixed English label "All".
     */
    public static CommonSelectBean createAllOption() {
        return new CommonSelectBean("", "All");
    }

    /**
     * Returns the key of the first item whose is_default is 1, so a list with several such items
     * yields the earliest. It returns null for a null or empty list or when no item is marked.
     */
    public static String findDefaultKey(List<CommonSelectBean> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (CommonSelectBean item : items) {
            if (item.getIs_default() == 1) {
                return item.getItem_key();
            }
        }
        return null;
    }
}
