/*
 * Connects TransferHistoryActivity's annotated fields to the views of its layout and ties the left
 * top-bar button to the activity's onClick handler. The constructor looks up each required view by
 * id in the source view, casts it and assigns it to the target. unbind clears those fields and the
 * click listener, and it may run only once.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TransferHistoryActivity_ViewBinding<T extends TransferHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View mBtnLeftView;

    @UiThread
    public TransferHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView fails with the given description if the id is absent
        // from the layout, so a layout without this button stops binding here.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        mBtnLeftView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_teller_history_listView, "field 'mListView'", ListView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_teller_history_no_content, "field 'mTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mListView = null;
        target.mSwipe = null;
        target.mTips = null;

        // Removing the listener stops the button from holding a reference to this binding and,
        // through it, the activity.
        mBtnLeftView.setOnClickListener(null);
        mBtnLeftView = null;

        this.target = null;
    }
}
