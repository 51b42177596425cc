/*
 * Connects LaguageActivity's annotated fields and its onClick method to the views in its layout.
 * The constructor finds each required view in source and casts it into the target's field. For the
 * back button, the three language buttons and the confirm button, it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps those five views in its
 * own fields. unbind reverses this: it nulls the target's fields, removes the five listeners and
 * drops the target. It may be called only once.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The bound T may be any subclass of LaguageActivity, since only the annotated fields and onClick
 * are used.
 */
public class LaguageActivity_ViewBinding<T extends LaguageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here because the confirm button has no field on the target, and
   * unbind needs every one of them to remove its listener.
   */
  private View view2131296556;

  private View view2131296463;

  private View view2131296464;

  private View view2131296461;

  private View view2131296462;

  @UiThread
  public LaguageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if source lacks the id, and castView
    // throws if the view is not an ImageButton, so the layout must contain every id bound here
    // with the right type.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only stored, with no click listener attached.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_language_en, "field 'mBtnEnglish' and method 'onClick'");
    target.mBtnEnglish = Utils.castView(view, R.id.btn_language_en, "field 'mBtnEnglish'", RadioButton.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_language_kh, "field 'mBtnKhmer' and method 'onClick'");
    target.mBtnKhmer = Utils.castView(view, R.id.btn_language_kh, "field 'mBtnKhmer'", RadioButton.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_language_ch, "field 'mBtnChinese' and method 'onClick'");
    target.mBtnChinese = Utils.castView(view, R.id.btn_language_ch, "field 'mBtnChinese'", RadioButton.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field on the target; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_language_confirm, "method 'onClick'");
    view2131296462 = view;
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
    // target is set to null at the end of unbind, so a second call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mBtnEnglish = null;
    target.mBtnKhmer = null;
    target.mBtnChinese = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity alive.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    this.target = null;
  }
}
