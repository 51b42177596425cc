package com.selvovik.co.widget.editor;

import android.content.Context;

/**
 * One choice of a DownSelectEditor / DownMultiSelectEditor: the value it stands for and the text
 * it shows.
 */
public interface ISelectItem {
    String getValue();

    String getText(Context context);
}
