/*
 * Binds the five view fields of a custom form row holder to views found by id, and clears them
 * again. The fields are the title, the read-only text, the edit field, and the single-select and
 * multi-select editors. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or
 * a wrong view class fails during binding with the field named in the message. unbind nulls every
 * field and then target, and a second call throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class CustomContractInfoRvAdapter$ViewHolder_ViewBinding<T extends CustomContractInfoRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomContractInfoRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.form_text, "field 'fromText'", TextView.class);
    target.formEdit = Utils.findRequiredViewAsType(source, R.id.form_edit, "field 'formEdit'", EditText.class);
    target.formSelect = Utils.findRequiredViewAsType(source, R.id.form_select, "field 'formSelect'", DownSelectEditor.class);
    target.formMultiSelect = Utils.findRequiredViewAsType(source, R.id.form_multi_select, "field 'formMultiSelect'", DownMultiSelectEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.fromText = null;
    target.formEdit = null;
    target.formSelect = null;
    target.formMultiSelect = null;

    this.target = null;
  }
}
