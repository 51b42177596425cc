/*
 * Finds the four views of a certification list row inside the row's view and stores them in the
 * holder. unbind clears them and the binding's target, and a second unbind throws
 * IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileRvAdapter$ViewHolder_ViewBinding<T extends PersonalFileRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalFileRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // No click listener is attached here; the holder attaches its own to this row container after
    // binding.
    target.mRlPersonalFile = Utils.findRequiredViewAsType(source, R.id.rl_personal_file_item, "field 'mRlPersonalFile'", RelativeLayout.class);
    target.mIvIocn = Utils.findRequiredViewAsType(source, R.id.iv_personal_file_item, "field 'mIvIocn'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_title_item, "field 'mTvTitle'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_personal_file_state_item, "field 'mIvState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is refused, so the holder's fields are cleared only while this binding still
    // owns them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPersonalFile = null;
    target.mIvIocn = null;
    target.mTvTitle = null;
    target.mIvState = null;

    this.target = null;
  }
}
