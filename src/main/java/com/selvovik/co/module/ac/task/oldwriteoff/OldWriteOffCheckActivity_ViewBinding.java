/*
 * Connects OldWriteOffCheckActivity's annotated fields and its click handler to views under a
 * given layout root, using ButterKnife helpers. The constructor looks up each required view, casts
 * it and stores it on the target. For the five clickable views it also installs a listener that
 * forwards to onViewClicked, and keeps those views here so unbind can detach the listeners. unbind
 * releases everything and may be called only once.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class OldWriteOffCheckActivity_ViewBinding<T extends OldWriteOffCheckActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Kept only so unbind can clear the click listeners set on them.
     */
    private View btnTopbarLeftView;
    private View tvCheckingView;
    private View tvDoneView;
    private View tvTopbarRightView;
    private View tvPromiseView;

    @UiThread
    public OldWriteOffCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the id is missing under
        // source, so a wrong layout fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // reset, so rapid repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call, which throws if the view has
        // an unexpected type.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
        target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        tvCheckingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        tvDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain View fields need no cast, so the found view is assigned directly.
        target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
        target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        tvTopbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
        view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
        target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        tvPromiseView = view;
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
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        {
            target.btnTopbarLeft = null;
            target.tvTopbarTitle = null;
            target.tvChecking = null;
            target.tvDone = null;
            target.viewChecking = null;
            target.viewDone = null;
            target.tvTopbarRight = null;
            target.viewPromise = null;
            target.tvPromise = null;

            // Clearing the listeners stops these views from holding the target through the
            // anonymous listeners after unbind.
            btnTopbarLeftView.setOnClickListener(null);
            btnTopbarLeftView = null;
            tvCheckingView.setOnClickListener(null);
            tvCheckingView = null;
            tvDoneView.setOnClickListener(null);
            tvDoneView = null;
            tvTopbarRightView.setOnClickListener(null);
            tvTopbarRightView = null;
            tvPromiseView.setOnClickListener(null);
            tvPromiseView = null;

        }
        // Clearing target last marks this binding as released.
        this.target = null;
    }
}
