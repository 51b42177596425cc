/*
 * Connects IncomeSalarySubActivity's annotated view fields and its onClick handler to views found
 * under a source view, using ButterKnife lookups that throw when a required view is absent. Five
 * views (top bar left, address text, submit, map and video) get debouncing listeners that forward
 * to target.onClick. They are also kept in fields so unbind can detach the listeners. unbind nulls
 * every bound field and listener and then clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac.client.incomesalary;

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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeSalarySubActivity_ViewBinding<T extends IncomeSalarySubActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses its null as the already-cleared
     * marker.
     */
    protected T target;

    /**
     * Held only so unbind can remove their click listeners; the map and video buttons are
     * reachable only through these fields, not through the activity.
     */
    private View view2131296556;
    private View view2131298859;
    private View view2131296456;
    private View view2131296455;
    private View view2131296457;

    @UiThread
    public IncomeSalarySubActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are looked up once, cast to the field
        // type and then given the listener; the message text names both uses for the error report.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296556 = view;
        // ButterKnife's debouncing listener uses a flag shared by all instances, so a second click
        // arriving before its reset post runs is dropped and fast double taps reach onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views used only as fields are looked up and cast in a single call that fails fast on a
        // missing id or wrong type.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_name, "field 'mEditCompanyName'", EditText.class);
        target.mEditCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_phone, "field 'mEditCompanyPhone'", EditText.class);
        target.mEditCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_position, "field 'mEditCompanyPosition'", EditText.class);
        target.mEditCompanySalary = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_salary, "field 'mEditCompanySalary'", EditText.class);
        target.mEditServiceMonth = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_service_month, "field 'mEditServiceMonth'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_income_salary_company_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_income_salary_company_address, "field 'mTvAddress'", TextView.class);
        view2131298859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
        target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_salary_relative, "field 'mLlRelative'", LinearLayout.class);
        target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_relative, "field 'mDownRelative'", DownSelectEditor.class);
        target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_current_location, "field 'mTvLocationHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_income_salary_sub, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_income_salary_sub, "field 'mBtnSub'", SimpleButton.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The map and video buttons have no field in the activity; only their click listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.btn_income_salary_google_map, "method 'onClick'");
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_income_salary_video, "method 'onClick'");
        view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local variable first lets the check reject a repeated unbind
        // before any field is touched.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling each field keeps the activity from holding views after unbind, so code that
        // touches them later sees null.
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mEditCompanyName = null;
        target.mEditCompanyPhone = null;
        target.mEditCompanyPosition = null;
        target.mEditCompanySalary = null;
        target.mEditServiceMonth = null;
        target.mTvAddress = null;
        target.mRvPhoto = null;
        target.mLlRelative = null;
        target.mDownRelative = null;
        target.mTvLocationHint = null;
        target.mBtnSub = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into target.
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131298859.setOnClickListener(null);
        view2131298859 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;

        // Clearing target last is what makes a second unbind call throw.
        this.target = null;
    }
}
