/*
 * Connects the activity's annotated view fields and back-button handler to the views in its
 * inflated layout. The constructor looks up each required view by id, casts it to the field's
 * type, stores it on the target, and attaches a debounced click listener that calls onBackClick.
 * unbind undoes this by nulling every field and detaching the listener, and it may run only once.
 */
package com.selvovik.co.module.ac.task.advancetracking;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceTrackingAttachmentActivity_ViewBinding<T extends AdvanceTrackingAttachmentActivity> implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View btnTopbarLeftView;

    @UiThread
    public AdvanceTrackingAttachmentActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // A missing view or a wrong type throws with the quoted field name in the message, so a
        // layout mismatch fails at bind time instead of later.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(view,
                R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // Looked up once as a plain View because it serves both a field and a click method; the
        // description names both for error messages.
        View v = Utils.findRequiredView(view, R.id.btn_topbar_left,
                "field 'btnTopbarLeft' and method 'onBackClick'");
        target.btnTopbarLeft = Utils.castView(v,
                R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = v;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
        // onBackClick twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(view,
                R.id.refresh_layout_advance_tracking_attachment, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBeforeAttachmentList = Utils.findRequiredViewAsType(view,
                R.id.ll_before_attachment_list, "field 'llBeforeAttachmentList'", LinearLayout.class);
        target.tvBeforeAttachmentNoData = Utils.findRequiredViewAsType(view,
                R.id.tv_before_attachment_no_data, "field 'tvBeforeAttachmentNoData'", TextView.class);
        target.llFinalAttachmentList = Utils.findRequiredViewAsType(view,
                R.id.ll_final_attachment_list, "field 'llFinalAttachmentList'", LinearLayout.class);
        target.tvFinalAttachmentNoData = Utils.findRequiredViewAsType(view,
                R.id.tv_final_attachment_no_data, "field 'tvFinalAttachmentNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopbarTitle = null;
        target.btnTopbarLeft = null;
        target.refreshLayout = null;
        target.llBeforeAttachmentList = null;
        target.tvBeforeAttachmentNoData = null;
        target.llFinalAttachmentList = null;
        target.tvFinalAttachmentNoData = null;

        // Detaching the listener drops the view's reference to the target activity.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        this.target = null;
    }
}
