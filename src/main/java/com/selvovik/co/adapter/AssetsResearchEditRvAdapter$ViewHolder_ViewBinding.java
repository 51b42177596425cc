/*
 * Looks up the six widgets of an industry-info editing row and stores them in the holder's fields:
 * the name label, text label, description editor, checkbox, single-select editor and multi-select
 * editor. unbind nulls every field and then the target. Clearing the target makes a repeated
 * unbind throw.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetsResearchEditRvAdapter$ViewHolder_ViewBinding<T extends AssetsResearchEditRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AssetsResearchEditRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup casts to the field's exact type, so a layout that declares a different
        // widget class at one of these ids fails when the row is created.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_indutry_info_name_item, "field 'mTvName'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_indutry_info_text_item, "field 'mTvText'", TextView.class);
        target.mEditDescription = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_description_item, "field 'mEditDescription'", EditText.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_indutry_info_checkbox_item, "field 'mCheckBox'", CheckBox.class);
        // The two select fields use the project's own editor classes. The layout must therefore
        // declare DownSelectEditor and DownMultiSelectEditor at these ids.
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.down_indutry_info_select_item, "field 'mSelect'", DownSelectEditor.class);
        target.mMultiSelect = Utils.findRequiredViewAsType(source, R.id.down_indutry_info_multi_select_item, "field 'mMultiSelect'", DownMultiSelectEditor.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end, so this check turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mTvText = null;
        target.mEditDescription = null;
        target.mCheckBox = null;
        target.mSelect = null;
        // Every field is cleared before the target, so no view stays reachable from the holder
        // through this binding.
        target.mMultiSelect = null;

        this.target = null;
    }
}
