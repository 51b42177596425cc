/*
 * Binds the gesture-setting activity's views from the layout, including the root layout used for
 * error hints and the button that cancels or restarts. It sends clicks on the back button and on
 * that button to the activity's onClick. unbind clears the activity's fields, detaches both
 * listeners and sets the target to null, so it may run only once. The gesture lock view itself is
 * looked up by the activity, not here.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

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
import com.selvovik.co.widget.SimpleButton;

public class GesttureSetInputActivity_ViewBinding<T extends GesttureSetInputActivity> implements Unbinder {
    protected T target;

    private View mBtnLeftView;
    private View mBtnCancalOrAgainView;

    @UiThread
    public GesttureSetInputActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The root layout has no click handler and is bound only so the activity can show error
        // hints in it.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mLinearLayout'", LinearLayout.class);

        View view;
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
        target.mTvGestureTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_gesture2_title, "field 'mTvGestureTitle'", TextView.class);

        // The view is cast to SimpleButton, so a view of another type with this id makes the
        // binding fail.
        view = Utils.findRequiredView(source, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain' and method 'onClick'");
        target.mBtnCancalOrAgain = Utils.castView(view, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain'", SimpleButton.class);
        mBtnCancalOrAgainView = view;
        // Clicks are debounced before they reach the activity, which decides between cancel and
        // restart from its isOnce state.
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
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvGestureTitle = null;
        target.mBtnCancalOrAgain = null;

        mBtnLeftView.setOnClickListener(null);
        mBtnLeftView = null;
        mBtnCancalOrAgainView.setOnClickListener(null);
        mBtnCancalOrAgainView = null;

        this.target = null;
    }
}
