/*
 * Binds a CollectFingerprintListActivity to its layout. The constructor finds each required view
 * under source, assigns it to the activity's field, and gives three clickable views a debounced
 * listener that forwards to the activity's onClick. Those three views are also held here so that
 * unbind can remove their listeners. unbind clears the activity's fields, the listeners and the
 * target, and throws IllegalStateException if called a second time.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprintListActivity_ViewBinding<T extends CollectFingerprintListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    protected T target;

    /**
     * Kept so that unbind can clear the listener on the collect/recollect button.
     */
    private View view2131296410;

    /**
     * Kept so that unbind can clear the listener on the start-from-draft button.
     */
    private View view2131296548;

    /**
     * Kept so that unbind can clear the listener on the top-bar left view.
     */
    private View view2131296556;

    @UiThread
    public CollectFingerprintListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, so the
        // layout must contain every one of these views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvFingerprint = Utils.findRequiredViewAsType(source, R.id.rv_collect_fingerprint_list, "field 'mRvFingerprint'", CustomRecyclerView.class);
        target.mTvCollector = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_collector, "field 'mTvCollector'", TextView.class);
        target.mTvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_time, "field 'mTvCollectTime'", TextView.class);
        target.rlCollector = Utils.findRequiredViewAsType(source, R.id.rl_collect_fingerprint_collector, "field 'rlCollector'", RelativeLayout.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_no_data, "field 'mTvNoData'", TextView.class);
        View view;
        // The same view instance is cast into mBtnCollect and also given the listener, so both
        // refer to one button.
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect' and method 'onClick'");
        target.mBtnCollect = Utils.castView(view, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect'", SimpleButton.class);
        view2131296410 = view;
        // Debouncing drops a click that comes too soon after the previous one, so a double tap
        // cannot launch the collection screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_from_draft, "field 'btnDraft' and method 'onClick'");
        target.btnDraft = Utils.castView(view, R.id.btn_start_from_draft, "field 'btnDraft'", SimpleButton.class);
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top-bar left view is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296556 = view;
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
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the activity's references to views of the discarded layout.
        target.mTvTitle = null;
        target.mRvFingerprint = null;
        target.mTvCollector = null;
        target.mTvCollectTime = null;
        target.rlCollector = null;
        target.mTvNoData = null;
        target.mBtnCollect = null;
        target.btnDraft = null;

        // Removing the listeners breaks the link from each view back to the activity through its
        // anonymous listener.
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;

        this.target = null;
    }
}
