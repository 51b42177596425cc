/*
 * Guarantee-relationship choice: getValue returns itemCode, while getText asks
 * InitUtil.jsonLanguage for a name taken from itemNameJson and otherwise falls back to the plain
 * itemName.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.utils.InitUtil;
import com.selvovik.co.widget.editor.ISelectItem;

public class InitGuaranteeRelationship implements ISelectItem {
    private String itemCode;
    private String itemName;
    private String itemNameJson;

    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setItemNameJson(String itemNameJson) { this.itemNameJson = itemNameJson; }

    @Override
    public String getValue() { return itemCode; }

    @Override
    public String getText(Context context) {
        String name = InitUtil.jsonLanguage(context, itemNameJson);
        // TextUtils.isEmpty treats both null and "" as empty, so any missing localized name falls
        // back to itemName, which may itself be null.
        return TextUtils.isEmpty(name) ? itemName : name;
    }
}
