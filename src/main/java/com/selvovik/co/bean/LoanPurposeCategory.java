package com.selvovik.co.bean;

import android.content.Context;
import android.text.TextUtils;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.widget.editor.ISelectItem;
import org.json.JSONObject;

/**
 * A loan purpose from "loan_purpose_category"; pid "0" marks a top-level purpose.
 */
public class LoanPurposeCategory implements ISelectItem {
    private String uid;
    private String pid;
    private String category_name;
    private String category_name_json;

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String getValue() {
        return uid;
    }

    /**
     * The name for GlobalModel.LANGMODEL from category_name_json, else category_name.
     */
    @Override
    public String getText(Context context) {
        try {
            String text = new JSONObject(category_name_json).optString(GlobalModel.LANGMODEL);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        } catch (Exception e) {
            // no translations: fall back to the plain name
        }
        return category_name;
    }
}
