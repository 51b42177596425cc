/*
 * Wires the eleven views of one industry-info row into the matching fields of an
 * IndustryInfoRvAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view by id in source, checks its type and assigns it to the target's field.
 * Utils.findRequiredViewAsType fails at once if a view is missing or has the wrong type, so the
 * row layout must contain all eleven ids. unbind nulls every field and then drops target, so it
 * can run only once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class IndustryInfoRvAdapter$ViewHolder_ViewBinding<T extends IndustryInfoRvAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * The holder whose fields were filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public IndustryInfoRvAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // The quoted field name is used only in the error message when this id is absent from source
    // or is not a LinearLayout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indutry_info_item, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_indutry_info_key_item, "field 'mTvKey'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_indutry_info_type_item, "field 'mTvType'", TextView.class);
    target.mEditDescriptionClient = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_description_client_item, "field 'mEditDescriptionClient'", EditText.class);
    target.mEditIncomeClient = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_income_client_item, "field 'mEditIncomeClient'", EditText.class);
    target.mEditExpenseClient = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_expense_client_item, "field 'mEditExpenseClient'", EditText.class);
    // The client checkbox must really be a CheckBox, because the adapter attaches an
    // OnCheckedChangeListener to it.
    target.mCheckBoxClient = Utils.findRequiredViewAsType(source, R.id.cb_indutry_info_checkbox_client_item, "field 'mCheckBoxClient'", CheckBox.class);
    target.mEditDescription = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_description_item, "field 'mEditDescription'", EditText.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_income_item, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_indutry_info_expense_item, "field 'mEditExpense'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_indutry_info_checkbox_item, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently nulling fields
    // again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mTvKey = null;
    target.mTvType = null;
    target.mEditDescriptionClient = null;
    target.mEditIncomeClient = null;
    target.mEditExpenseClient = null;
    target.mCheckBoxClient = null;
    target.mEditDescription = null;
    target.mEditIncome = null;
    target.mEditExpense = null;
    target.mCheckBox = null;
    // Dropping the reference here, after the fields are cleared, is what makes the guard above
    // trip on a repeated call.
    this.target = null;
  }
}
