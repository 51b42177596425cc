/*
 * Binds the views of the contract edit screen to fields of a MemberMouContractEditActivity and
 * sends clicks on four views to its handlers. The constructor looks up each view by id in source,
 * checks its type and stores it on target. unbind later sets those same fields to null and removes
 * the four click listeners. Between the two calls the binding holds both the target and the four
 * clickable views, so unbind must run once, after construction, before the activity is discarded.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * T lets the same binding serve the activity type or a subclass of it.
 */
public class MemberMouContractEditActivity_ViewBinding<T extends MemberMouContractEditActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value here marks the binding
     * as already released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this view's click listener; the other three View fields serve
     * the same purpose for their views.
     */
    private View btnTopbarLeftView;
    private View btnSubmitView;
    private View llStartDateView;
    private View llEndDateView;

    /**
     * Must run on the main thread. A missing id makes the lookup throw IllegalStateException, with
     * the quoted text naming the field or method, so the layout must contain every id used here.
     */
    @UiThread
    public MemberMouContractEditActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The untyped lookup is used here because the view is needed both as a field and as a
        // click source; castView then checks that it is an ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // The debouncing listener drops a repeat tap that arrives before it resets, so a double
        // tap calls onViewClicked only once. The clicked view is passed on so the handler can tell
        // back from submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in one step.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.downType = Utils.findRequiredViewAsType(source, R.id.down_type, "field 'downType'", DownSelectEditor.class);
        target.downBranch = Utils.findRequiredViewAsType(source, R.id.down_branch, "field 'downBranch'", DownSelectEditor.class);
        target.downCo = Utils.findRequiredViewAsType(source, R.id.down_co, "field 'downCo'", DownSelectEditor.class);
        target.downState = Utils.findRequiredViewAsType(source, R.id.down_state, "field 'downState'", DownSelectEditor.class);
        target.etMouTitle = Utils.findRequiredViewAsType(source, R.id.et_mou_title, "field 'etMouTitle'", EditText.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.etLimitAmount = Utils.findRequiredViewAsType(source, R.id.et_limit_amount, "field 'etLimitAmount'", EditText.class);
        target.tvLimitAmountDisplay = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount_display, "field 'tvLimitAmountDisplay'", TextView.class);
        target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.et_interest_rate, "field 'etInterestRate'", EditText.class);
        target.etLoanTerm = Utils.findRequiredViewAsType(source, R.id.et_loan_term, "field 'etLoanTerm'", EditText.class);
        target.etTotalInitVehicle = Utils.findRequiredViewAsType(source, R.id.et_total_init_vehicle, "field 'etTotalInitVehicle'", EditText.class);
        target.etTotalInitStaff = Utils.findRequiredViewAsType(source, R.id.et_total_init_staff, "field 'etTotalInitStaff'", EditText.class);
        // Submit shares onViewClicked with the back button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCustomCode = Utils.findRequiredViewAsType(source, R.id.rv_custom_code, "field 'rvCustomCode'", CustomRecyclerView.class);
        // The date rows are only click targets and not fields, so only the local reference is
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onStartDateClick'");
        llStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onEndDateClick'");
        llEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick();
            }
        });
    }

    /**
     * Subclasses that override this must call super. A second call throws, because the first call
     * sets target to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity's references to every bound view.
        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.downType = null;
        target.downBranch = null;
        target.downCo = null;
        target.downState = null;
        target.etMouTitle = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvTerm = null;
        target.etLimitAmount = null;
        target.tvLimitAmountDisplay = null;
        target.etInterestRate = null;
        target.etLoanTerm = null;
        target.etTotalInitVehicle = null;
        target.etTotalInitStaff = null;
        target.btnSubmit = null;
        target.rvCustomCode = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference target.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llStartDateView.setOnClickListener(null);
        llStartDateView = null;
        llEndDateView.setOnClickListener(null);
        llEndDateView = null;

        // Cleared last; this is the null state that the guard at the top checks.
        this.target = null;
    }
}
