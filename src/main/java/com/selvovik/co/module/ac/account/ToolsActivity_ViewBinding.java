/*
 * Connects a ToolsActivity to its layout. It fills the activity's three title-bar fields from
 * required views and routes clicks on the back button and the loan installment entry to onClick.
 * unbind clears those fields, detaches both listeners and drops the target, and after that it
 * refuses to run again.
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

public class ToolsActivity_ViewBinding<T extends ToolsActivity> implements Unbinder {
    protected T target;

    private View btnTopbarLeftView;
    /**
     * No activity field holds this view because the activity only handles its clicks, so the
     * binding keeps it here for unbind.
     */
    private View loanInstallmentSchemaView;

    @UiThread
    public ToolsActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views are bound for the activity's use but get no listener, so unbind only
        // nulls them.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // This is fetched without a cast because only its click matters; a layout missing this id
        // makes findRequiredView throw with this description in the message.
        view = Utils.findRequiredView(source, R.id.tv_tool_loan_installment_schema, "method 'onClick'");
        loanInstallmentSchemaView = view;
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
        // target becomes null at the end of a successful unbind, so a repeated call is rejected
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        // Removing the listener stops a later tap from calling onClick on an activity whose fields
        // are already null.
        loanInstallmentSchemaView.setOnClickListener(null);
        loanInstallmentSchemaView = null;
        this.target = null;
    }
}
