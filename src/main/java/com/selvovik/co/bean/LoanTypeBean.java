package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A loan cycle type from "loan_cycle_type_list"; is_require_old_loan: -1 hides old loans, 0 optional, 1 required.
 */
public class LoanTypeBean implements ISelectItem {
    private String type;
    private String name;
    private int is_require_old_loan;

    public int isIs_require_old_loan() {
        return is_require_old_loan;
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
