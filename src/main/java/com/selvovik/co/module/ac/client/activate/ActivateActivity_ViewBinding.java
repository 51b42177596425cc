/*
 * Attaches ActivateActivity's fields and click handling to its layout, and later detaches them.
 * The constructor looks up eleven required views and casts them into the activity's fields. It
 * then finds seven more views, the back button and six status rows, gives each a debounced
 * listener that forwards to target.onViewClicked, and keeps those seven in private fields. unbind
 * nulls the activity fields, removes the seven listeners and can succeed only once.
 */
package com.selvovik.co.module.ac.client.activate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ActivateActivity_ViewBinding<T extends ActivateActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the View fields after it hold only the seven clicked views, so that unbind can
   * remove their listeners.
   */
  private View view2131296556;

  private View view2131297375;

  private View view2131297376;

  private View view2131297377;

  private View view2131297922;

  private View view2131297921;

  private View view2131297919;

  /**
   * Must run on the main thread. Each lookup throws if its id is missing from source or has the
   * wrong type, and the quoted text describes the binding in that error.
   */
  @UiThread
  public ActivateActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlActivate = Utils.findRequiredViewAsType(source, R.id.rl_activate_page, "field 'mRlActivate'", RelativeLayout.class);
    target.ivAccountState = Utils.findRequiredViewAsType(source, R.id.iv_activate_account_state, "field 'ivAccountState'", ImageView.class);
    target.ivAvatarState = Utils.findRequiredViewAsType(source, R.id.iv_activate_avatar_state, "field 'ivAvatarState'", ImageView.class);
    target.ivIdCardState = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_state, "field 'ivIdCardState'", ImageView.class);
    target.ivTradingPwdState = Utils.findRequiredViewAsType(source, R.id.iv_activate_trading_pwd_state, "field 'ivTradingPwdState'", ImageView.class);
    target.ivPhoneState = Utils.findRequiredViewAsType(source, R.id.iv_activate_phone_number_state, "field 'ivPhoneState'", ImageView.class);
    target.ivFingerprintState = Utils.findRequiredViewAsType(source, R.id.iv_activate_fingerprint_state, "field 'ivFingerprintState'", ImageView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.ivIdCardHandheld = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_handheld, "field 'ivIdCardHandheld'", ImageView.class);
    // btn_topbar_left is found only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    // The debouncing listener ignores repeated taps while a click is being handled, and passes the
    // clicked view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six status rows follow the same pattern, each forwarding to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_activate_account, "method 'onViewClicked'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activate_avatar, "method 'onViewClicked'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activate_id_card, "method 'onViewClicked'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_trading_pwd, "method 'onViewClicked'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_phone, "method 'onViewClicked'");
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_fingerprint, "method 'onViewClicked'");
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard rejects any later call even if a step below
    // throws.
    this.target = null;

    // Removes the activity's references to the views of the bound layout.
    target.mTvTitle = null;
    target.mRlActivate = null;
    target.ivAccountState = null;
    target.ivAvatarState = null;
    target.ivIdCardState = null;
    target.ivTradingPwdState = null;
    target.ivPhoneState = null;
    target.ivFingerprintState = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivIdCardHandheld = null;

    // Removing each listener drops the anonymous instance that captured target, so the views no
    // longer keep the activity reachable.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
  }
}
