/*
 * Connects a CollectFingerprint1Activity to the views of its inflated layout. The constructor
 * looks up each required view under the given source and stores it in the activity's fields. For
 * four clickable views it also attaches debounced click listeners that forward to the activity's
 * onClick. Those four views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once: it nulls every field it set and then the target, so a
 * second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

/**
 * T lets a subclass of the activity reuse this binding; the constructor writes straight into the
 * target's package-visible fields rather than through setters.
 */
public class CollectFingerprint1Activity_ViewBinding<T extends CollectFingerprint1Activity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind tells that it has already run.
     */
    protected T target;

    /**
     * Kept only so that unbind can clear the click listener set on the connect-machine button.
     */
    private View view2131296409;

    /**
     * Kept only so that unbind can clear the click listener set on the submit button.
     */
    private View view2131296411;

    /**
     * Kept only so that unbind can clear the click listener set on the save-draft button.
     */
    private View view2131296532;

    /**
     * Kept only so that unbind can clear the click listener set on the top-bar left view.
     */
    private View view2131296556;

    @UiThread
    public CollectFingerprint1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mIvFingerprint1 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint1, "field 'mIvFingerprint1'", ProgressImageView.class);
        target.mIvSequence1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence1, "field 'mIvSequence1'", TextView.class);
        target.mIvCollectSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success1, "field 'mIvCollectSuccess1'", ImageView.class);
        target.mIvFingerprint2 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint2, "field 'mIvFingerprint2'", ProgressImageView.class);
        target.mIvSequence2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence2, "field 'mIvSequence2'", TextView.class);
        target.mIvCollectSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success2, "field 'mIvCollectSuccess2'", ImageView.class);
        target.mIvFingerprint3 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint3, "field 'mIvFingerprint3'", ProgressImageView.class);
        target.mIvSequence3 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence3, "field 'mIvSequence3'", TextView.class);
        target.mIvCollectSuccess3 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success3, "field 'mIvCollectSuccess3'", ImageView.class);
        View view;
        // Looked up as a plain View first because the same instance both fills the typed field,
        // after castView, and receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine' and method 'onClick'");
        target.btnConnectMachine = Utils.castView(view, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine'", SimpleButton.class);
        view2131296409 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on the previous one,
        // so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDevice = Utils.findRequiredViewAsType(source, R.id.tv_show_device, "field 'mTvDevice'", TextView.class);
        // btnCollect is bound as a field only; no listener is attached here, so taps on it do not
        // reach onClick through this binding.
        target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect_fingerprint_collect, "field 'btnCollect'", SimpleButton.class);
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit'", SimpleButton.class);
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'onClick'");
        target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'", SimpleButton.class);
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top-bar left view gets no field in the activity; it is bound only for its click
        // listener.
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields drops the activity's references to views of a layout that is being
        // torn down.
        target.mTvTitle = null;
        target.mIvFingerprint1 = null;
        target.mIvSequence1 = null;
        target.mIvCollectSuccess1 = null;
        target.mIvFingerprint2 = null;
        target.mIvSequence2 = null;
        target.mIvCollectSuccess2 = null;
        target.mIvFingerprint3 = null;
        target.mIvSequence3 = null;
        target.mIvCollectSuccess3 = null;
        target.btnConnectMachine = null;
        target.mTvDevice = null;
        target.btnCollect = null;
        target.btnSubmit = null;
        target.btnSaveDraft = null;

        // Removing each listener breaks the chain from view to anonymous listener to target, which
        // would otherwise keep the activity reachable through its views.
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;

        // Cleared last, so the guard at the top of this method rejects any later call.
        this.target = null;
    }
}
