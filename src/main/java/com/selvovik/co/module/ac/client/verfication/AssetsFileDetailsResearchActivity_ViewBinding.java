/*
 * Connects AssetsFileDetailsResearchActivity's annotated fields and click handler to the inflated
 * layout, and removes those connections on unbind. The constructor looks up three required views
 * and assigns them to the target's fields, then attaches debouncing listeners to the back and
 * submit buttons that both call target.onClick. unbind clears the fields and listeners and drops
 * the target, so a second unbind throws.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsFileDetailsResearchActivity_ViewBinding<T extends AssetsFileDetailsResearchActivity> implements Unbinder {
    protected T target;

    /**
     * These button references are kept so that unbind can detach their click listeners.
     */
    private View view2131296556;
    private View view2131296379;

    @UiThread
    public AssetsFileDetailsResearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field in the error Butter Knife raises when a required
        // view is missing from the layout.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_research, "field 'mLinearLayout'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvResearchContent = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_research_content, "field 'mRvResearchContent'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296556 = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click
        // has been handled, so a quick double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_research_content_sub, "method 'onClick'");
        view2131296379 = view;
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
        // A null target means unbind has already run, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mRvResearchContent = null;

        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;

        this.target = null;
    }
}
