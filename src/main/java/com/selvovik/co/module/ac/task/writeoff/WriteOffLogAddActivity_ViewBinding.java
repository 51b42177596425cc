/*
 * Connects WriteOffLogAddActivity's annotated fields to the views of its layout and routes clicks
 * on five views to its onViewClicked. The constructor looks up each view by id through the
 * ButterKnife Utils helpers, which throw when a required view is missing or of the wrong type. It
 * keeps each clickable view so unbind can later detach its listener. unbind clears every field on
 * the activity and every listener, then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class WriteOffLogAddActivity_ViewBinding<T extends WriteOffLogAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners; the activity has no fields for
     * btn_topbar_left or btn_submit.
     */
    private View tvTopBarRightView;
    private View btnSubmitView;
    private View btnTopbarLeftView;
    private View tvPaidOnView;
    private View tvLocationView;

    @UiThread
    public WriteOffLogAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editLog = Utils.findRequiredViewAsType(source, R.id.edit_log, "field 'editLog'", EditText.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, then given the listener. The description text appears in the error if the id
        // is missing.
        View view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopBarRight' and method 'onViewClicked'");
        target.tvTopBarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopBarRight'", TextView.class);
        tvTopBarRightView = view;
        // DebouncingOnClickListener lets one click through and drops further clicks until the next
        // main-thread frame. This keeps a double tap on btn_submit from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
        target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_paid_on, "field 'tvPaidOn' and method 'onViewClicked'");
        target.tvPaidOn = Utils.castView(view, R.id.tv_paid_on, "field 'tvPaidOn'", TextView.class);
        tvPaidOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two ids get a listener only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check turns a double unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.editLog = null;
        target.rvImageShowPhoto = null;
        target.tvTopBarRight = null;
        target.tvLocation = null;

        target.editPossibility = null;
        target.editReason = null;
        target.editPromise = null;
        target.editPaidAmount = null;
        target.tvPaidOn = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        tvTopBarRightView.setOnClickListener(null);
        tvTopBarRightView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        tvPaidOnView.setOnClickListener(null);
        tvPaidOnView = null;
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
