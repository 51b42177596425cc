/*
 * Exposes a select choice through ISelectItem, with extendId as the stored value and a title
 * chosen by language.
 */
package com.selvovik.co.bean.custom;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * One choice of a select-type custom code; shown in English or Khmer by the app language.
 */
public class CustomExtendBean implements ISelectItem, Serializable {
    @SerializedName("extend_id")
    private String extendId;
    private String title;
    @SerializedName("title_kh")
    private String titleKh;

    public String getExtendId() { return extendId; }

    public String getTitle() { return title; }

    public String getTitleKh() { return titleKh; }

    @Override
    public String getValue() { return extendId; }

    /**
     * Only the exact string "en" in GlobalModel.LANGMODEL picks title. Any other value, null
     * included, returns titleKh, even when titleKh is null.
     */
    @Override
    public String getText(Context context) { return "en".equals(GlobalModel.LANGMODEL) ? title : titleKh; }
}
