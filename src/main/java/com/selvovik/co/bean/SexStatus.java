/*
 * Offers a gender choice to pickers through ISelectItem: sexId is the value and sexName the text.
 * Both are set by hand and read only through the interface methods.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class SexStatus implements ISelectItem {
    private String sexId;
    private String sexName;

    public void setSexId(String sexId) {
        this.sexId = sexId;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    @Override
    public String getValue() {
        return sexId;
    }

    @Override
    public String getText(Context context) {
        return sexName;
    }
}
