/*
 * Binds OldWriteOffLogHistoryActivity to the views under the given source view and undoes the
 * binding in unbind. The constructor looks up the title and list views by ID, assigns them to the
 * activity's fields, and routes back-button clicks to onViewClicked through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. After unbind, calling unbind again
 * throws.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OldWriteOffLogHistoryActivity_ViewBinding<T extends OldWriteOffLogHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewBtnTopbarLeft;

    @UiThread
    public OldWriteOffLogHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvWriteOffLog = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log, "field 'rvWriteOffLog'", RecyclerView.class);

        // The back-button view is only looked up to attach the listener, not stored on the
        // activity.
        viewBtnTopbarLeft = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnTopbarLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvWriteOffLog = null;


        // Removing the listener and nulling the references stops the view from calling back into a
        // finished activity.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
