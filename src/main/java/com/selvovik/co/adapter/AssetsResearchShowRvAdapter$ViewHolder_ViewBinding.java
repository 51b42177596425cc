/*
 * Attaches the five row views of the research list holder to its fields by id and detaches them
 * again. The constructor looks up each view inside the row view and stores it on the target
 * holder. unbind nulls those fields and then the target reference, so the holder no longer keeps
 * the views alive.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsResearchShowRvAdapter$ViewHolder_ViewBinding<T extends AssetsResearchShowRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetsResearchShowRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong class fails here rather than leaving
    // the field null.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_indutry_info_key_item, "field 'mTvKey'", TextView.class);
    target.mEditDescription = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_description_item, "field 'mEditDescription'", TextView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_income_item, "field 'mEditIncome'", TextView.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_expense_item, "field 'mEditExpense'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_indutry_info_checkbox_item, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvKey = null;
    target.mEditDescription = null;
    target.mEditIncome = null;
    target.mEditExpense = null;
    target.mCheckBox = null;

    this.target = null;
  }
}
