/*
 * Connects the fingerprint password-entry activity's views and click handlers to the layout, then
 * takes them apart again. The constructor looks up each required view by id and stores it into the
 * activity's fields. It routes clicks on the top-left button and the confirm button to the
 * activity's single onClick. It keeps its own references to those two clicked views so unbind can
 * detach their listeners, and unbind must run once, after the constructor.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetInputPasswordActivity_ViewBinding<T extends FingerprintSetInputPasswordActivity>
        implements Unbinder {
    /**
     * Set from construction until unbind; unbind clears it, and a second unbind then throws.
     */
    protected T target;

    private View mBtnLeftView;
    private View mConfirmButtonView;

    @UiThread
    public FingerprintSetInputPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has another type, so the layout must contain every view listed here.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_set1_layout, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        mBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_fingerprint_set1_pass, "field 'mEditLoginPassword'", EditText.class);

        // The confirm button is kept only for its click listener and is not stored into any
        // activity field.
        view = Utils.findRequiredView(source, R.id.btn_fingerprint_set1_comfirm, "method 'onClick'");
        mConfirmButtonView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mEditLoginPassword = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        mBtnLeftView.setOnClickListener(null);
        mBtnLeftView = null;
        mConfirmButtonView.setOnClickListener(null);
        mConfirmButtonView = null;

        this.target = null;
    }
}
