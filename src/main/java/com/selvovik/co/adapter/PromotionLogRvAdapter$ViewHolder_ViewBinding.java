/*
 * Binds the eight view fields of a PromotionLogRvAdapter.ViewHolder to the views with matching ids
 * under the source view, and clears them again on unbind. The holder's ButterKnife.bind call
 * creates it, so the fields are set before any bind reads them. Every lookup is required:
 * findRequiredViewAsType throws if the id is missing or the view is of another type, naming the
 * field from its description string.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PromotionLogRvAdapter$ViewHolder_ViewBinding<T extends PromotionLogRvAdapter.ViewHolder> implements Unbinder {

    /**
     * Null after unbind; the null check makes a second unbind fail with IllegalStateException
     * instead of passing silently.
     */
    protected T target;

    @UiThread
    public PromotionLogRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvLogCount = Utils.findRequiredViewAsType(source, R.id.tv_log_count, "field 'tvLogCount'", TextView.class);
        target.tvLogDetail = Utils.findRequiredViewAsType(source, R.id.tv_log_detail, "field 'tvLogDetail'", TextView.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        target.svImage = Utils.findRequiredViewAsType(source, R.id.image_sv, "field 'svImage'", ScrollView.class);
        target.tvLogTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'tvLogTime'", TextView.class);
        target.tvLogName = Utils.findRequiredViewAsType(source, R.id.tv_log_name, "field 'tvLogName'", TextView.class);
        target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", TextView.class);
        target.llShowImage = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'llShowImage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLogCount = null;
        target.tvLogDetail = null;
        target.rvImageShowPhoto = null;
        target.svImage = null;
        target.tvLogTime = null;
        target.tvLogName = null;
        target.tvLogType = null;
        target.llShowImage =  null;

        // Dropping the reference marks the binding as cleared and stops it from holding the
        // holder.
        this.target = null;
    }
}
