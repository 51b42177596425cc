/*
 * Looks up the views of a GuaranteeFileDetailActivity layout by id, stores them in the activity's
 * fields, and sends clicks on the top-bar left button and the submit button to the activity's
 * onClick. The constructor does every lookup at once and stops at the first id that is absent or
 * has the wrong view type. unbind then clears every field and both listeners, and it may run only
 * once for each binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class GuaranteeFileDetailActivity_ViewBinding<T extends GuaranteeFileDetailActivity> implements Unbinder {
  /**
   * Held so unbind can clear the same activity. It is set to null at the end of unbind, which is
   * why a second unbind throws.
   */
  protected T target;

  /**
   * The two clickable views are kept apart from the activity's fields so that unbind can still
   * remove their listeners after those fields are set to null.
   */
  private View btnTopbarLeftView;

  private View btnPersonalFileSubmitView;

  @UiThread
  public GuaranteeFileDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_file, "field 'mLinearLayout'", LinearLayout.class);
    // Looked up as a plain View first because the same view feeds both the mBtnLeft field and the
    // click listener; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread has handled
    // the previous one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_file_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_personal_file_submit, "field 'mBtnSub'", SimpleButton.class);
    btnPersonalFileSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvCommonData = null;
    target.mRvImageData = null;
    target.mBtnSub = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnPersonalFileSubmitView.setOnClickListener(null);
    btnPersonalFileSubmitView = null;

    this.target = null;
  }
}
