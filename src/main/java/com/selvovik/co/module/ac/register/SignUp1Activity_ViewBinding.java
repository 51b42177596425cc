/*
 * Wires SignUp1Activity's annotated fields and handlers to views found under the given source
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * assigns it to the matching target field, and attaches listeners. These are debounced click
 * listeners that forward to onClick, plus a TextWatcher whose onTextChanged forwards to the
 * activity. References to the listened views are kept so unbind can detach exactly those
 * listeners, and target is nulled last so a second unbind fails.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class SignUp1Activity_ViewBinding<T extends SignUp1Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its already-cleared check.
   */
  protected T target;

  private View btnTopbarLeftView;

  private View tvPhoneCodeView;

  private View editPhoneView;
  /**
   * Kept so unbind can remove this exact watcher instance from the phone field.
   */
  private TextWatcher editPhoneTextWatcher;

  private View btnSignUp1NextView;

  @UiThread
  public SignUp1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.mLlSignUp1 = Utils.findRequiredViewAsType(source, R.id.ll_sign_up1, "field 'mLlSignUp1'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // Clicks pass through DebouncingOnClickListener, which drops quick repeat clicks, before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'mTvPhoneCode'", TextView.class);
    tvPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber' and method 'onTextChanged'");
    target.mEditPhoneNumber = Utils.castView(view, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber'", EditText.class);
    editPhoneView = view;
    // Only the text-changed callback forwards; the before and after callbacks do nothing.
    editPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneTextWatcher);
    target.mTvPhoneUserTextHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up1_phone_user_text_hint, "field 'mTvPhoneUserTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up1_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_sign_up1_next, "field 'mBtnNext'", SimpleButton.class);
    btnSignUp1NextView = view;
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
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before listeners are removed. The listeners only reference target, which
    // stays set until the final line.
    target.mLlSignUp1 = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mTvPhoneUserTextHint = null;
    target.mBtnNext = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvPhoneCodeView.setOnClickListener(null);
    tvPhoneCodeView = null;
    ((TextView) editPhoneView).removeTextChangedListener(editPhoneTextWatcher);
    editPhoneTextWatcher = null;
    editPhoneView = null;
    btnSignUp1NextView.setOnClickListener(null);
    btnSignUp1NextView = null;

    this.target = null;
  }
}
