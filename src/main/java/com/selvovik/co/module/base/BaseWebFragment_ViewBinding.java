/*
 * Fills the three @BindView fields of BaseWebFragment from the inflated view by id and clears them
 * on unbind. The constructor throws if any of the three views is missing or of the wrong type.
 */
package com.selvovik.co.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;

public class BaseWebFragment_ViewBinding<T extends BaseWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fg_web_webView, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.npb_fg_web_progress, "field 'mNumberProgressBar'", NumberProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_fg_web_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mNumberProgressBar = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
