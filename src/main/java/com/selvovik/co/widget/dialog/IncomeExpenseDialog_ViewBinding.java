/*
 * Finds the income and expense dialog's back button, relative dropdown, four text fields and
 * search button in a root view and assigns them to the dialog's fields. unbind nulls them and
 * rejects a second call. No click handling is set here, because the dialog attaches its own
 * listeners in onCreate.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeExpenseDialog_ViewBinding<T extends IncomeExpenseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeExpenseDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's class does not match; the quoted text
    // names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_dialog_income_back, "field 'btnBack'", ImageView.class);
    target.selectRelative = Utils.findRequiredViewAsType(source, R.id.select_dialog_income_relative, "field 'selectRelative'", DownSelectEditor.class);
    target.etWorkName = Utils.findRequiredViewAsType(source, R.id.et_dialog_income_name, "field 'etWorkName'", EditText.class);
    target.etTerm = Utils.findRequiredViewAsType(source, R.id.et_dialog_income_term, "field 'etTerm'", EditText.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_dialog_income_income, "field 'etIncome'", EditText.class);
    target.etExpense = Utils.findRequiredViewAsType(source, R.id.et_dialog_income_expense, "field 'etExpense'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_dialog_income_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the still-bound flag: it is nulled at the end, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.selectRelative = null;
    target.etWorkName = null;
    target.etTerm = null;
    target.etIncome = null;
    target.etExpense = null;
    target.btnSearch = null;

    this.target = null;
  }
}
