/*
 * Binds a PersonalFileAddActivity's top bar buttons, title, two CustomRecyclerViews and submit
 * button to views under a source view. The left and submit buttons each come from one lookup that
 * fills the field and attaches a debouncing listener calling the target's onClick, whose switch
 * tells them apart by view id. unbind clears every field, detaches both listeners and can run only
 * once.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileAddActivity_ViewBinding<T extends PersonalFileAddActivity> implements Unbinder {
  protected T target;

  /**
   * Left button view, held so unbind can detach its click listener.
   */
  private View view2131296556;

  private View view2131296503;

  @UiThread
  public PersonalFileAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is bound as a field only; no click handler is attached to it.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_file_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_personal_file_submit, "field 'mBtnSub'", SimpleButton.class);
    view2131296503 = view;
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
    // Throws if unbind already ran, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvCommonData = null;
    target.mRvImageData = null;
    target.mBtnSub = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
