/*
 * Connects a TestNetActivity to its inflated view tree. The constructor looks up each required
 * view by id and stores it in the activity's fields, and it routes clicks on the back button and
 * the test button to the activity's single onClick. unbind undoes all of this. The constructor
 * must run before the activity reads those fields, and unbind can succeed only once per binding.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TestNetActivity_ViewBinding<T extends TestNetActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach this button's listener; the activity field for the same view
     * is cleared separately.
     */
    private View btnTopbarLeftView;
    private View btnTestNetView;

    @UiThread
    public TestNetActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // The listener passes each accepted click to doClick and filters out rapid repeat taps, so
        // onClick sees one call per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_test_net, "method 'onClick'");
        btnTestNetView = view;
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
        // The first unbind clears target at its end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnTestNetView.setOnClickListener(null);
        btnTestNetView = null;
        this.target = null;
    }
}
