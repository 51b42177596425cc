/*
 * Connects a CollectFingerprintAdapter.CollectViewHolder to one row. It finds the fingerprint
 * image, the sequence text and the success icon and stores them on the holder, and it sets no
 * click listeners. unbind clears the three fields and throws if it is called twice.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CollectFingerprintAdapter$CollectViewHolder_ViewBinding<T extends CollectFingerprintAdapter.CollectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectFingerprintAdapter$CollectViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvFingerprint = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_item, "field 'mIvFingerprint'", ImageView.class);
    // mIvSequence is a TextView, and the type passed here must match the field or the lookup
    // throws.
    target.mIvSequence = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence_item, "field 'mIvSequence'", TextView.class);
    target.mIvCollectSuccess = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success_item, "field 'mIvCollectSuccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFingerprint = null;
    target.mIvSequence = null;
    target.mIvCollectSuccess = null;

    this.target = null;
  }
}
