/*
 * Connects BusinessNameDialog's annotated fields and click handler to the views inside a given
 * source view. The constructor looks up the text field and the next button and stores them in the
 * dialog. It then routes clicks on the next button and the cancel icon to the dialog's onClick
 * through debouncing listeners. unbind undoes all of this.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class BusinessNameDialog_ViewBinding<T extends BusinessNameDialog> implements Unbinder {
  protected T target;

  private View nextButtonView;
  private View cancelButtonView;

  @UiThread
  public BusinessNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is missing, and the description string appears in
    // the error message.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_business_name, "field 'mEditName'", EditText.class);
    View nextButtonView = Utils.findRequiredView(source, R.id.btn_business_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(nextButtonView, R.id.btn_business_next, "field 'btnNext'", SimpleButton.class);
    this.nextButtonView = nextButtonView;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished, so a double tap does not send two results.
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelButtonView = Utils.findRequiredView(source, R.id.iv_business_cancel, "method 'onClick'");
    this.cancelButtonView = cancelButtonView;
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditName = null;
    target.btnNext = null;

    // The listeners are detached so the views no longer call into the dialog.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
