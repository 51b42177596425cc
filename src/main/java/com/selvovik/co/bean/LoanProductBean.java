package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;
import java.io.Serializable;

/**
 * A loan product (member category) the member may apply for.
 */
public class LoanProductBean implements Serializable, ISelectItem {
    private String uid;
    private String category_name;

    @Override
    public String getValue() {
        return uid;
    }

    @Override
    public String getText(Context context) {
        return category_name;
    }
}
