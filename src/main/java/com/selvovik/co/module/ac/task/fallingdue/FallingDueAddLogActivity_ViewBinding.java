/*
 * Wires the log-entry form's layout into an activity. It fills twenty typed fields from the layout
 * and sends taps on five views to the activity's onViewClicked(View). The constructor performs
 * every lookup and listener setup in one pass, and clickable views are remembered in private
 * fields. unbind() later nulls the activity's fields, strips those listeners and marks the binding
 * cleared, so a second unbind() throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The bound type may be FallingDueAddLogActivity itself or a subclass that keeps the same fields.
 */
public class FallingDueAddLogActivity_ViewBinding<T extends FallingDueAddLogActivity> implements Unbinder {
    /**
     * Non-null exactly while the bindings are live, and unbind() tests it before doing any work.
     */
    protected T target;

    /**
     * Five kept references, one per tap target. The submit, add-file and top-left buttons exist on
     * target only through onViewClicked, so these fields are how unbind() finds them.
     */
    private View view2131298731;
    private View view2131298719;
    private View view2131296556;
    private View view2131296429;
    private View view2131296428;

    /**
     * Intended for the main thread, since it reads and mutates views.
     */
    @UiThread
    public FallingDueAddLogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The title is bound as AutoMarqueeTextView, so the layout must use that widget or the
        // cast check throws.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.selectType = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_type, "field 'selectType'", DownSelectEditor.class);
        target.selectName = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_name, "field 'selectName'", DownSelectEditor.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_name, "field 'etName'", EditText.class);
        target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_add_log_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.etInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_input_phone_number, "field 'etInputPhoneNumber'", EditText.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_reason, "field 'etReason'", EditText.class);
        target.etPromise = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise, "field 'etPromise'", EditText.class);
        target.etPaidAmount = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise_paid_amount, "field 'etPaidAmount'", EditText.class);
        target.etPossibility = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_possibility, "field 'etPossibility'", EditText.class);
        // One local is reused for every clickable view: it carries the found view into the cast
        // and into the kept field.
        View view;
        // The will-paid-date view is looked up once and used twice: as the tvWillPaidDate field
        // and as a tap target.
        view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate' and method 'onViewClicked'");
        target.tvWillPaidDate = Utils.castView(view, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate'", TextView.class);
        view2131298731 = view;
        // A tap arriving before the prior tap has been processed is ignored, guarding against
        // double submission through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Shared entry point; the activity distinguishes the date, location, back, submit
                // and add-file taps by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
        target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_result, "field 'selectResult'", DownSelectEditor.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_falling_due_add_log_location, "field 'tvLocation'", TextView.class);
        view2131298719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three RecyclerViews (images, attachments, additional fields) are bound without adapters;
        // setting those up is left to the activity.
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_image, "field 'rvImageShowPhoto'", RecyclerView.class);
        target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
        target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
        target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button gets a listener but no field, so the activity cannot reach it through
        // a field.
        view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_submit, "method 'onViewClicked'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_add_file, "method 'onViewClicked'");
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overrides must call through to this method so the fields and listeners are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated call, since the kept view fields are already null after the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity drop its references to the form views.
        target.tvTopbarTitle = null;
        target.selectType = null;
        target.selectName = null;
        target.etName = null;
        target.llPhoneNumber = null;
        target.tvPhoneNumber = null;
        target.etInputPhoneNumber = null;
        target.etReason = null;
        target.etPromise = null;
        target.etPaidAmount = null;
        target.etPossibility = null;
        target.tvWillPaidDate = null;
        target.selectStatus = null;
        target.selectResult = null;
        target.etRemark = null;
        target.tvLocation = null;
        target.rvImageShowPhoto = null;
        target.rvUploadFile = null;
        target.selectOfficer = null;
        target.rvAdditionalField = null;

        // Detaching each listener breaks the link from the view back to target that the anonymous
        // listener holds.
        view2131298731.setOnClickListener(null);
        view2131298731 = null;
        view2131298719.setOnClickListener(null);
        view2131298719 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;

        // Set last so that a failure partway through leaves target set.
        this.target = null;
    }
}
