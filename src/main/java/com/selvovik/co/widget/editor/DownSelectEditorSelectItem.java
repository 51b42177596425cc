/*
 * An ISelectItem with a fixed value and a display text chosen per language: getText reads the
 * language key from GlobalModel.LANGMODEL on each call and falls back to the default text.
 */
package com.selvovik.co.widget.editor;

import android.content.Context;

import com.selvovik.co.common.GlobalModel;

import java.util.HashMap;

public class DownSelectEditorSelectItem implements ISelectItem {
    private String value;
    private String defaultLangText;
    private HashMap<String, String> langText;

    public DownSelectEditorSelectItem(String value, String defaultText, KeyValuePair<String, String>... langText) {

        this.value = value;
        this.defaultLangText = defaultText;
        this.langText = new HashMap<>();
        // A later pair with the same key overwrites an earlier one.
        for (KeyValuePair<String, String> pair : langText) {
            this.langText.put(pair.getKey(), pair.getValue());
        }
    }

    /**
     * Uses the value as the text, with no per-language entries.
     */
    public DownSelectEditorSelectItem(String value) {
        this(value, value);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getText(Context context) {
        String lang = GlobalModel.LANGMODEL;
        if (langText.containsKey(lang)) {
            return langText.get(lang);
        }
        return defaultLangText;
    }
}
