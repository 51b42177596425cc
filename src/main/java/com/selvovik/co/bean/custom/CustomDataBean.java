/*
 * Describes one custom code field and the value it holds: text and number answers in input_value,
 * chosen select ids in code_extend_id, and the choices in extend. is_required arrives as a string,
 * and getIsRequiredValue is its only accessor, turning it into an int.
 */
package com.selvovik.co.bean.custom;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A custom code field. data_type: "1" number, "2" text, "3" single select, "4" date, "5" multi select; code_extend_id holds the chosen extend ids.
 */
public class CustomDataBean implements Serializable {
    @SerializedName("contract_code_id")
    private String contractCodeId;
    @SerializedName("category_code")
    private String categoryCode;
    private String title;
    @SerializedName("title_kh")
    private String titleKh;
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("is_required")
    private String isRequired;
    @SerializedName("input_value")
    private String inputValue;
    @SerializedName("code_extend_id")
    private String codeExtendId;
    private List<CustomExtendBean> extend;

    public String getContractCodeId() { return contractCodeId; }

    public String getCategoryCode() { return categoryCode; }

    public String getTitle() { return title; }

    public String getTitleKh() { return titleKh; }

    public String getDataType() { return dataType; }

    public String getInputValue() { return inputValue; }

    public String getCodeExtendId() { return codeExtendId; }

    public List<CustomExtendBean> getExtend() { return extend; }

    /** is_required as a number; 0 when absent or not a number. */
    public int getIsRequiredValue() {
        if (TextUtils.isEmpty(isRequired)) return 0;
        try {
            // Parsing as a double before the int cast accepts forms such as "1.0" and " 1 ". The
            // cast truncates, so "1.9" gives 1 and "-0.5" gives 0.
            return (int) Double.parseDouble(isRequired.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
