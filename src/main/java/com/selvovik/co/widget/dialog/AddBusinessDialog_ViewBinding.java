/*
 * Connects AddBusinessDialog's root layout and two text fields to views under a source view, and
 * sends clicks on the cancel icon and the next button to the dialog's onClick. unbind reverses
 * this by clearing the fields, removing both click listeners and dropping the target. After that,
 * a further unbind throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddBusinessDialog_ViewBinding<T extends AddBusinessDialog> implements Unbinder {
  /**
   * Null once unbind has run, which the guard in unbind relies on.
   */
  protected T target;

  /**
   * The two click sources are kept so that unbind can detach their listeners.
   */
  private View view2131297169;

  private View view2131296347;

  @UiThread
  public AddBusinessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type; the string names the
    // field in the error.
    target.rlAddBusinessDialog = Utils.findRequiredViewAsType(source, R.id.rl_add_business_dialog, "field 'rlAddBusinessDialog'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_add_business_name, "field 'mEtName'", EditText.class);
    target.mEtIncome = Utils.findRequiredViewAsType(source, R.id.et_add_business_income, "field 'mEtIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_business_cancel, "method 'onClick'");
    view2131297169 = view;
    // The debouncing listener forwards the view to target.onClick, which tells cancel from next by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_business_next, "method 'onClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddBusinessDialog = null;
    target.mEtName = null;
    target.mEtIncome = null;

    // Detaches the listeners so the views no longer point back to the dialog.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
