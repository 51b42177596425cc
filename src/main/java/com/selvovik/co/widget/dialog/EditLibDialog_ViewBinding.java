/*
 * Binds EditLibDialog's three views from a source view and routes clicks on the phone-code label,
 * cancel icon and confirm button to onViewClicked through DebouncingOnClickListener, which ignores
 * repeat clicks made in quick succession. The fields view2131298699, view2131297172 and
 * view2131296357 keep the clickable views so unbind can detach their listeners. unbind then clears
 * the target's view fields and may be called only once per binding.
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

public class EditLibDialog_ViewBinding<T extends EditLibDialog> implements Unbinder {
  protected T target;

  private View view2131298699;

  private View view2131297172;

  private View view2131296357;

  @UiThread
  public EditLibDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent from
    // source or the view has a different type.
    target.editLibName = Utils.findRequiredViewAsType(source, R.id.edit_lib_name, "field 'editLibName'", EditText.class);
    // The phone-code label is both a bound field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_edit_lib_phone_code, "field 'tvEditLibPhoneCode' and method 'onViewClicked'");
    target.tvEditLibPhoneCode = Utils.castView(view, R.id.tv_edit_lib_phone_code, "field 'tvEditLibPhoneCode'", TextView.class);
    view2131298699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLibPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_lib_phone_num, "field 'editLibPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_lib_cancel, "method 'onViewClicked'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_lib_confirm, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editLibName = null;
    target.tvEditLibPhoneCode = null;
    target.editLibPhoneNum = null;

    // Removing the listeners stops the views from keeping references to the target dialog.
    view2131298699.setOnClickListener(null);
    view2131298699 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
