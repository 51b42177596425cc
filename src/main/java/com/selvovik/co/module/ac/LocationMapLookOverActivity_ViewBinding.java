/*
 * Connects a LocationMapLookOverActivity to its inflated layout. The constructor looks up each
 * required view in source, stores the typed ones in the activity's fields, and sends clicks on
 * four views to the activity's single onClick. Every click goes through a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed into one. The constructor must run
 * before the activity reads those fields. unbind undoes this once, dropping the field references
 * and listeners so the views no longer point back into the activity.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LocationMapLookOverActivity_ViewBinding<T extends LocationMapLookOverActivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are kept here as well as in the target so unbind can detach their
   * listeners; the top-bar left button and the current-location view have no target field at all.
   */
  private View viewTopbarRight;

  private View viewLocationLast;

  private View viewTopbarLeft;

  private View viewLocationCur;

  @UiThread
  public LocationMapLookOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    View view;
    // One lookup serves both the field and the click handler; findRequiredView throws an exception
    // naming this description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLocatiion = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocatiion'", RelativeLayout.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast' and method 'onClick'");
    target.mTvLocationLast = Utils.castView(view, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast'", TextView.class);
    viewLocationLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_map_location_hint, "field 'mTvHint'", TextView.class);
    // Only a click handler is bound for this id, so viewTopbarLeft is the only reference kept to
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_cur, "method 'onClick'");
    viewLocationCur = view;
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
    // The first unbind leaves target null, so a second call throws and a binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mRlLocatiion = null;
    target.mTvLocationAddress = null;
    target.mTvLocationLast = null;
    target.mTvHint = null;

    // Listeners are removed before the references are dropped so the views stop holding anonymous
    // listeners that capture target.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewLocationLast.setOnClickListener(null);
    viewLocationLast = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewLocationCur.setOnClickListener(null);
    viewLocationCur = null;

    this.target = null;
  }
}
