/*
 * Wires OldWriteOffLogAddActivity's annotated view fields to views found in the source view, and
 * routes clicks on five views to its onViewClicked. The constructor looks up each id, casts to the
 * expected type and keeps every clickable view in a field so its listener can be detached later.
 * unbind clears the target's fields, those listeners and the target itself, after which a second
 * unbind throws.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogAddActivity_ViewBinding<T extends OldWriteOffLogAddActivity> implements Unbinder {
    /**
     * Activity being bound; nulled by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131296556;
    private View view2131296550;
    private View view2131299319;
    private View view2131298922;
    private View view2131299105;

    @UiThread
    public OldWriteOffLogAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw, with the quoted field
        // description in its message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editLog = Utils.findRequiredViewAsType(source, R.id.edit_log, "field 'editLog'", EditText.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        View view;
        // The right top-bar view is both a field and a click target, so it is found untyped, then
        // cast, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopBarRight' and method 'onViewClicked'");
        target.tvTopBarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopBarRight'", TextView.class);
        view2131299319 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131298922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
        target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_paid_on, "field 'tvPaidOn' and method 'onViewClicked'");
        target.tvPaidOn = Utils.castView(view, R.id.tv_paid_on, "field 'tvPaidOn'", TextView.class);
        view2131299105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and submit buttons only get click handlers; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131296550 = view;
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
        // Guards against unbinding twice.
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

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the activity.
        view2131299319.setOnClickListener(null);
        view2131299319 = null;
        view2131299105.setOnClickListener(null);
        view2131299105 = null;
        view2131298922.setOnClickListener(null);
        view2131298922 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;

        // Releasing the target last marks this binding as cleared for the check above.
        this.target = null;
    }
}
