/*
 * Connects FallingDueDetailActivity's view fields to the views inside a given root and sends
 * clicks on five of those views to the activity's onViewClicked. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the target. The five clickable views
 * are also kept here so that unbind can detach their listeners. unbind sets every field on the
 * target to null, removes the listeners and clears target; it works only once and throws if it is
 * called again.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type parameter lets the binding work with FallingDueDetailActivity or any subclass of it.
 */
public class FallingDueDetailActivity_ViewBinding<T extends FallingDueDetailActivity>
    implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Holds the top-bar right text view, so unbind can remove its click listener.
     */
    private View view2131299319;

    /**
     * Holds the add-log button, kept for listener removal.
     */
    private View view2131296430;

    /**
     * Holds the top-bar back button, which has no field on the activity and is bound only for
     * clicks.
     */
    private View view2131296556;

    /**
     * Holds the contract number row, kept for listener removal.
     */
    private View view2131297532;

    /**
     * Holds the client name row, kept for listener removal.
     */
    private View view2131297531;

    /**
     * Each required lookup fails at once if the id is absent from source or the view has the wrong
     * type, and the quoted field text appears in the error message.
     */
    @UiThread
    public FallingDueDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // The same view fills the field and receives the click listener, which is why it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view2131299319 = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContractSn =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_contract_sn, "field 'tvContractSn'", TextView.class);
        target.tvProduct =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_product, "field 'tvProduct'", TextView.class);
        target.tvDueDate =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_due_date, "field 'tvDueDate'", TextView.class);
        target.tvClientName =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_client_name, "field 'tvClientName'", TextView.class);
        target.tvPrinciple =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_principle, "field 'tvPrinciple'", TextView.class);
        target.tvInterest =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_interest, "field 'tvInterest'", TextView.class);
        target.tvOperationFee =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_operation_fee, "field 'tvOperationFee'", TextView.class);
        target.tvPenalty =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_penalty, "field 'tvPenalty'", TextView.class);
        target.tvTotalInstallmentAmount =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_total_installment_amount, "field 'tvTotalInstallmentAmount'", TextView.class);
        target.tvPeriod =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_period, "field 'tvPeriod'", TextView.class);
        target.tvLoanBalance =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_loan_balance, "field 'tvLoanBalance'", TextView.class);
        target.tvPhoneNumber =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
        // Declared as plain View on the activity, so no cast is needed.
        target.viewSupportBy =
            Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
        target.llSupportBy =
            Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
        target.tvSupportBy =
            Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
        target.viewSupportExpired =
            Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
        target.llSupportExpired =
            Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
        target.tvSupportExpired =
            Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
        target.tvLocationDetail =
            Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
        target.tvLastLogAddUserName =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
        target.tvLastLogAddDate =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
        target.llFullPaidDate =
            Utils.findRequiredViewAsType(source, R.id.ll_falling_due_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
        target.tvFullPaidDate =
            Utils.findRequiredViewAsType(source, R.id.tv_falling_due_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
        target.btnAddLog = Utils.castView(view, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog'", Button.class);
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click binding: the activity keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_contract_sn, "method 'onViewClicked'");
        view2131297532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_client_name, "method 'onViewClicked'");
        view2131297531 = view;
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
        // Guards against a second unbind, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field so the activity keeps no views once it is unbound.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvContractSn = null;
        target.tvProduct = null;
        target.tvDueDate = null;
        target.tvClientName = null;
        target.tvPrinciple = null;
        target.tvInterest = null;
        target.tvOperationFee = null;
        target.tvPenalty = null;
        target.tvTotalInstallmentAmount = null;
        target.tvPeriod = null;
        target.tvLoanBalance = null;
        target.tvPhoneNumber = null;
        target.viewSupportBy = null;
        target.llSupportBy = null;
        target.tvSupportBy = null;
        target.viewSupportExpired = null;
        target.llSupportExpired = null;
        target.tvSupportExpired = null;
        target.tvLocationDetail = null;
        target.tvLastLogAddUserName = null;
        target.tvLastLogAddDate = null;
        target.llFullPaidDate = null;
        target.tvFullPaidDate = null;
        target.btnAddLog = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold a
        // path back to the target.
        view2131299319.setOnClickListener(null);
        view2131299319 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131297532.setOnClickListener(null);
        view2131297532 = null;
        view2131297531.setOnClickListener(null);
        view2131297531 = null;

        // Marks the binding as cleared; a later unbind hits the guard above.
        this.target = null;
    }
}
