/*
 * Connects AddLibDialog's title, name field, phone-code text, phone field and confirm button to
 * views under a source view. It sends clicks on the code text, the confirm button and the cancel
 * icon to the dialog's onClick. The code text and the confirm button are both fields and click
 * sources, so each is looked up once and cast. unbind clears every field, removes the three
 * listeners and drops the target, and a second call throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AddLibDialog_ViewBinding<T extends AddLibDialog> implements Unbinder {
  /**
   * Cleared to null by unbind; the guard there checks for that.
   */
  protected T target;

  /**
   * The three click sources are kept so that unbind can remove their listeners.
   */
  private View view2131297172;

  private View view2131298359;

  private View view2131296357;

  @UiThread
  public AddLibDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups fail if the view is missing or of another type; the string names the field in the
    // error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_lib_title, "field 'mTvTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_add_lib_name, "field 'mEditName'", EditText.class);
    // One lookup serves both the mTvPhoneCode field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_lib_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_add_lib_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_add_lib_phone_num, "field 'mEditPhoneNum'", EditText.class);
    // The confirm button is handled the same way: found once, cast to SimpleButton, then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_add_lib_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_add_lib_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel icon has no field; it is only a click source.
    view = Utils.findRequiredView(source, R.id.iv_add_lib_cancel, "method 'onClick'");
    view2131297172 = view;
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
    // Prevents a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNum = null;
    target.mBtnConfirm = null;

    // Detaches each listener so the views no longer reference the dialog.
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;

    this.target = null;
  }
}
