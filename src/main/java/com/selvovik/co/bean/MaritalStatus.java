/*
 * Marital-status choice whose getValue returns itemCode; getText looks up a localized name in
 * itemNameJson and otherwise returns itemName. All three fields are written only through their
 * setters.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.text.TextUtils;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.widget.editor.ISelectItem;
import org.json.JSONObject;

public class MaritalStatus implements ISelectItem {
    private String itemName;
    private String itemNameJson;
    private String itemCode;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameJson(String itemNameJson) {
        this.itemNameJson = itemNameJson;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Override
    public String getValue() {
        return itemCode;
    }

    /**
     * The name for GlobalModel.LANGMODEL from item_name_json, else item_name.
     */
    @Override
    public String getText(Context context) {
        try {
            // Any exception from parsing itemNameJson is caught below, and optString returns ""
            // for a missing key, so both cases reach the itemName fallback, which may itself be
            // null.
            String text = new JSONObject(itemNameJson).optString(GlobalModel.LANGMODEL);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        } catch (Exception e) {
            // no translations: fall back to the plain name
        }
        return itemName;
    }
}
