/*
 * Binds the gesture-confirm activity's views from the layout and wires the back button and the
 * forgot-pattern button to the activity's onClick, then undoes all of it in unbind. The gesture
 * lock view is not bound here, because the activity finds it itself in initViews. It keeps
 * references to the two clickable views only so unbind can remove their listeners.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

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

public class GesttureConfirmActivity_ViewBinding<T extends GesttureConfirmActivity> implements Unbinder {
    protected T target;

    private View mBtnLeftView;
    private View mForgotView;

    @UiThread
    public GesttureConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, so the description names both.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        mBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvHint'", TextView.class);
        target.mRlGestureConfirm = Utils.findRequiredViewAsType(source, R.id.rl_gesture_confirm, "field 'mRlGestureConfirm'", RelativeLayout.class);

        // The forgot button has no activity field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.btn_login_gesture_forgot, "method 'onClick'");
        mForgotView = view;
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
        // Guards against a second unbind, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvHint = null;
        target.mRlGestureConfirm = null;

        // Detaching the listeners removes the link from the views back to the activity held by the
        // handlers.
        mBtnLeftView.setOnClickListener(null);
        mBtnLeftView = null;
        mForgotView.setOnClickListener(null);
        mForgotView = null;

        this.target = null;
    }
}
