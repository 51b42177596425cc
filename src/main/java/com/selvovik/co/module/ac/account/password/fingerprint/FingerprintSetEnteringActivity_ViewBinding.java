/*
 * Connects the enrolment screen's views to its fields. The constructor looks up each required view
 * by id, casts it into place, and gives the top-bar left button a debouncing click listener that
 * forwards to the activity's onClick. unbind clears all of this. It works once: the target is set
 * to null at the end, so a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetEnteringActivity_ViewBinding<T extends FingerprintSetEnteringActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public FingerprintSetEnteringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method and appears in the error if the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    // Kept so that unbind can remove the click listener.
    btnTopbarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_set2_head, "field 'mIvHead'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_set2_phone, "field 'mTvPhone'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_set2_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mIvFingerprint = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_set2_fingerprint, "field 'mIvFingerprint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvPhone = null;
    target.mTvErrorTip = null;
    target.mIvFingerprint = null;

    // Removing the listener drops the anonymous listener's reference to the activity, and clearing
    // the field releases the view.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
