/*
 * Connects a CoAccountInfoActivity to its layout. The constructor fills the activity's eight view
 * fields from required views, each cast to its declared type. It also routes clicks from the back
 * button, the photo, phone and email rows and the logout button to the activity's single onClick,
 * which tells them apart by id. unbind nulls the fields, removes all five listeners and releases
 * the target, so it can succeed only once. The constructor must complete before the activity's
 * initViews reads any of those fields.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CoAccountInfoActivity_ViewBinding<T extends CoAccountInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These five views are kept only so unbind can remove their listeners. The back button is the
     * only one the activity also holds as a field.
     */
    private View btnTopbarLeftView;
    private View userPhotoView;
    private View phoneView;
    private View emailView;
    private View logoutView;

    @UiThread
    public CoAccountInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The back button is looked up once and serves both as the mBtnLeft field and as a click
        // source, so this description names both uses.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These seven views are bound as fields only and get no listeners. A missing id or a view
        // of the wrong type makes findRequiredViewAsType throw with the quoted field name.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mIvUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_info_user_photo, "field 'mIvUserInfoPhoto'", ImageView.class);
        target.mTvUserInfoLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_user_info_login_code, "field 'mTvUserInfoLoginCode'", TextView.class);
        target.mTvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'mTvUserInfoName'", TextView.class);
        target.mTvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'", TextView.class);
        target.mTvUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'", TextView.class);
        // The photo, phone and email rows and the logout button are looked up untyped because the
        // activity uses only their clicks.
        view = Utils.findRequiredView(source, R.id.ll_user_info_user_photo, "method 'onClick'");
        userPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info_email, "method 'onClick'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_info_logout, "method 'onClick'");
        logoutView = view;
        // Every listener calls the same onClick, so a new clickable view added here also needs its
        // id listed in the activity's OnClick annotation and switch.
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
        // target is cleared at the end of a successful unbind, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled before the listeners are detached. The activity must not read
        // these fields after unbind.
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mIvUserInfoPhoto = null;
        target.mTvUserInfoLoginCode = null;
        target.mTvUserInfoName = null;
        target.mTvUserInfoPhone = null;
        target.mTvUserInfoEmail = null;

        // Detaching each listener stops a late tap from calling onClick on an activity whose
        // fields are null.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        userPhotoView.setOnClickListener(null);
        userPhotoView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        this.target = null;
    }
}
