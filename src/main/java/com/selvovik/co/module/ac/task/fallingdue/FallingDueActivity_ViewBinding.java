/*
 * Binds an activity's layout views to its fields and routes taps on eight views to its single
 * onViewClicked(View) handler. The constructor looks up each view in source, casts it where a
 * typed field needs it, and stores it on target. Every clickable view is also kept in a private
 * field so that unbind() can detach its listener later. The expected order is one constructor call
 * on the UI thread, then at most one unbind(). A second unbind() throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T may be FallingDueActivity or any subclass of it, so one binding serves subclasses that share
 * the same layout fields.
 */
public class FallingDueActivity_ViewBinding<T extends FallingDueActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind(), and its null value is the marker that the
     * bindings have already been cleared.
     */
    protected T target;

    /**
     * These fields hold the eight views that get click listeners, so unbind() can reach them
     * again. The two buttons bound only for clicks have no field on target, so these fields are
     * their only stored reference.
     */
    private View view2131299319;
    private View view2131298530;
    private View view2131298690;
    private View view2131299151;
    private View view2131298747;
    private View view2131298746;
    private View view2131296556;
    private View view2131296431;

    /**
     * Must run on the main thread because it touches views and installs listeners.
     */
    @UiThread
    public FallingDueActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view has another type, and the quoted text names the field in that error.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        View view;
        // Each view that is both a field and a click target is found once. castView then checks
        // its type, so the same instance serves as the field and as the listener holder.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view2131299319 = view;
        // Debouncing drops a tap that arrives before the previous tap has been handled. A fast
        // double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same method, so the activity has to tell the
                // sources apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
        target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        view2131298530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        view2131298690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
        target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        view2131299151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are stored as plain View with no cast, so any view type in the layout is
        // accepted.
        target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
        target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
        target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
        target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_checking, "field 'rvChecking'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.selectProLogDue = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_pro_log_due, "field 'selectProLogDue'", DownSelectEditor.class);
        target.etDueDays = Utils.findRequiredViewAsType(source, R.id.et_falling_due_due_days, "field 'etDueDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_falling_due_from_date, "field 'tvFromDate' and method 'onViewClicked'");
        target.tvFromDate = Utils.castView(view, R.id.tv_falling_due_from_date, "field 'tvFromDate'", TextView.class);
        view2131298747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_falling_due_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_falling_due_end_date, "field 'tvEndDate'", TextView.class);
        view2131298746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectLastRepaymentBehavior = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_last_repayment_behavior, "field 'selectLastRepaymentBehavior'", DownSelectEditor.class);
        target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_falling_due_date, "field 'cbDate'", CheckBox.class);
        target.llDueDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_due_days, "field 'llDueDays'", LinearLayout.class);
        target.llFromEndDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_from_end_date, "field 'llFromEndDays'", LinearLayout.class);
        target.dseFallingDueFullyPaid = Utils.findRequiredViewAsType(source, R.id.dse_falling_due_fully_paid, "field 'dseFallingDueFullyPaid'", DownMultiSelectEditor.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Bound for its click only, with no field on target, so its sole stored reference is
        // view2131296556.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_falling_due_search, "method 'onViewClicked'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Callers must invoke this once; a subclass that overrides it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a repeated unbind() stops here instead of
        // dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field lets target stop holding the view tree after unbinding.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvChecking = null;
        target.tvDone = null;
        target.tvPromise = null;
        target.viewChecking = null;
        target.viewDone = null;
        target.viewPromise = null;
        target.rvChecking = null;
        target.refreshLayout = null;
        target.tvNoData = null;
        target.selectProLogDue = null;
        target.etDueDays = null;
        target.tvFromDate = null;
        target.tvEndDate = null;
        target.selectLastRepaymentBehavior = null;
        target.cbDate = null;
        target.llDueDays = null;
        target.llFromEndDays = null;
        target.dseFallingDueFullyPaid = null;
        target.etSearch = null;

        // Each listener is an anonymous class that captures target. Removing it means the views no
        // longer keep the activity reachable.
        view2131299319.setOnClickListener(null);
        view2131299319 = null;
        view2131298530.setOnClickListener(null);
        view2131298530 = null;
        view2131298690.setOnClickListener(null);
        view2131298690 = null;
        view2131299151.setOnClickListener(null);
        view2131299151 = null;
        view2131298747.setOnClickListener(null);
        view2131298747 = null;
        view2131298746.setOnClickListener(null);
        view2131298746 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;

        // Done last, after the views are released, so the guard above only trips on a later call.
        this.target = null;
    }
}
