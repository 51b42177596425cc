/*
 * Connects MemberMouLocationEditActivity's annotated fields and click handlers to views found
 * under a given root view, and later releases them. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. The four clickable views also get
 * a DebouncingOnClickListener that forwards to onViewClicked, onRentalStartDateClick or
 * onRentalEndDateClick. unbind clears every field, detaches those four listeners and drops the
 * target, so it can succeed only once per binding.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouLocationEditActivity_ViewBinding<T extends MemberMouLocationEditActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the clickable views so unbind can remove their listeners. The two rental rows are held
     * only here, with no field on the activity.
     */
    private View view2131296556;
    private View view2131296550;
    private View view2131297650;
    private View view2131297648;
    
    @UiThread
    public MemberMouLocationEditActivity_ViewBinding(final T target, View source) {
        this.target = target;
        
        // One lookup serves both the field and the click target. The description string is used
        // only in the error message if the lookup fails.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        view2131296556 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a rapid
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.downLocationType = Utils.findRequiredViewAsType(source, R.id.down_location_type, "field 'downLocationType'", DownSelectEditor.class);
        target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.downPhoneCountry = Utils.findRequiredViewAsType(source, R.id.down_phone_country, "field 'downPhoneCountry'", DownSelectEditor.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.downOwnership = Utils.findRequiredViewAsType(source, R.id.down_ownership, "field 'downOwnership'", DownSelectEditor.class);
        target.etTotalVehicle = Utils.findRequiredViewAsType(source, R.id.et_total_vehicle, "field 'etTotalVehicle'", EditText.class);
        target.etTotalStaff = Utils.findRequiredViewAsType(source, R.id.et_total_staff, "field 'etTotalStaff'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llRentalSection = Utils.findRequiredViewAsType(source, R.id.ll_rental_section, "field 'llRentalSection'", LinearLayout.class);
        target.tvRentalStartDate = Utils.findRequiredViewAsType(source, R.id.tv_rental_start_date, "field 'tvRentalStartDate'", TextView.class);
        target.tvRentalEndDate = Utils.findRequiredViewAsType(source, R.id.tv_rental_end_date, "field 'tvRentalEndDate'", TextView.class);
        target.tvNoticeRental = Utils.findRequiredViewAsType(source, R.id.tv_notice_rental, "field 'tvNoticeRental'", TextView.class);
        target.tvLastUpdateBy = Utils.findRequiredViewAsType(source, R.id.tv_last_update_by, "field 'tvLastUpdateBy'", TextView.class);
        // The local view variable is reused for each clickable view after its reference has been
        // saved.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        // These rows are bound only for clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_rental_start_date, "method 'onRentalStartDateClick'");
        view2131297650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onRentalStartDateClick();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.ll_rental_end_date, "method 'onRentalEndDateClick'");
        view2131297648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onRentalEndDateClick();
            }
        });
    }
    
    @CallSuper
    public void unbind() {
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // dereferencing null views.
        T t = target;
        if(t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        // Clears the view fields so the activity no longer holds references to its old views.
        t.btnTopbarLeft = null;
        t.tvTopbarTitle = null;
        t.tvTopbarRight = null;
        t.downLocationType = null;
        t.rgState = null;
        t.etCompanyName = null;
        t.downPhoneCountry = null;
        t.etPhoneNumber = null;
        t.downOwnership = null;
        t.etTotalVehicle = null;
        t.etTotalStaff = null;
        t.etSize = null;
        t.etRemark = null;
        t.llRentalSection = null;
        t.tvRentalStartDate = null;
        t.tvRentalEndDate = null;
        t.tvNoticeRental = null;
        t.tvLastUpdateBy = null;
        t.btnSubmit = null;
        
        // The listeners capture target, so they are removed before the references are dropped.
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        
        // Marks the binding as cleared. This is the state the guard at the start of unbind checks.
        target = null;
    }
}
