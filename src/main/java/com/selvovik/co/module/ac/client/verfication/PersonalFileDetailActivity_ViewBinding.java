/*
 * ButterKnife binding for PersonalFileDetailActivity. The constructor finds each annotated view in
 * source by id, casts it into the matching activity field and sends clicks on three views to
 * target.onClick. The required lookups throw if an id is missing from the layout or has the wrong
 * type. unbind undoes the work: it nulls the fields, removes the listeners and drops target, so a
 * second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileDetailActivity_ViewBinding<T extends PersonalFileDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views so unbind can detach their listeners after the
   * activity fields have been cleared.
   */
  private View view2131299319;

  private View view2131296434;

  private View view2131296556;

  @UiThread
  public PersonalFileDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131299319 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSeal = Utils.findRequiredViewAsType(source, R.id.iv_file_info_upload_seal, "field 'mIvSeal'", ImageView.class);
    target.mTvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_file_info_upload_hint, "field 'mTvUploadHint'", TextView.class);
    target.mTvRemaek = Utils.findRequiredViewAsType(source, R.id.tv_file_info_remark, "field 'mTvRemaek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit' and method 'onClick'");
    target.mBtnUploadOrEdit = Utils.castView(view, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit'", SimpleButton.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tv_file_cert_expire_time, "field 'mTvExpire'", TextView.class);
    // The back button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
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
    // The null check makes a repeated unbind fail loudly instead of throwing a
    // NullPointerException on the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvSeal = null;
    target.mTvUploadHint = null;
    target.mTvRemaek = null;
    target.mBtnUploadOrEdit = null;
    target.mTvExpire = null;

    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
