/*
 * Butter Knife binding that copies the album-delete screen's title, right top-bar button, photo
 * list and select-all box into the activity's fields, and sends clicks on both top-bar buttons to
 * the activity's onViewClicked. The constructor looks up every view by id in source and throws if
 * a view is missing or has the wrong type. The two clickable views are kept in fields so that
 * unbind can detach their listeners. The class expects one construction and then one unbind call.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AlbumDeleteActivity_ViewBinding<T extends AlbumDeleteActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the right top-bar button so unbind can clear its click listener after the activity
     * field is nulled.
     */
    private View view2131755343;

    private View view2131755144;

    @UiThread
    public AlbumDeleteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
        target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        view2131755343 = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.selectAllBox = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selectAllBox'", CheckBox.class);
        // The left button only gets a click handler and has no activity field, so the local view
        // variable is the only reference before it is stored.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131755144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of silently touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopbarTitle = null;
        target.btnTopbarRight = null;
        target.rvPhoto = null;
        target.selectAllBox = null;

        view2131755343.setOnClickListener(null);
        view2131755343 = null;
        view2131755144.setOnClickListener(null);
        view2131755144 = null;

        this.target = null;
    }
}
