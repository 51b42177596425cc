/*
 * Connects each view field of MemberMouDetailLocationAdapter.Holder to its view inside an inflated
 * location row, and later releases those references. The constructor runs once per holder: it
 * looks up all twenty-five ids under the given source view and assigns typed references into the
 * target. unbind reverses this by nulling the same fields and then dropping the target, so each
 * binding instance can be cleared only once.
 */
package com.selvovik.co.adapter.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Location 适配器 Holder 的 ButterKnife 绑定。
 */
public class MemberMouDetailLocationAdapter$Holder_ViewBinding<T extends MemberMouDetailLocationAdapter.Holder>
        implements Unbinder {

    /**
     * The holder being bound. It is non-null from construction until unbind, and a null value here
     * is what marks the binding as already cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
     * given class. The quoted field description only appears in the error raised when a view is
     * missing or has another type, so a layout lacking any of these ids fails here rather than at
     * first use.
     */
    @UiThread
    public MemberMouDetailLocationAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_company, "field 'tvCompany'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_phone, "field 'tvPhone'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_state, "field 'tvState'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_type, "field 'tvType'", TextView.class);
        target.tvOwnership = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_ownership, "field 'tvOwnership'", TextView.class);
        target.tvRemarkValue = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_remark_value, "field 'tvRemarkValue'", TextView.class);
        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_loc_update, "field 'llUpdate'", LinearLayout.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_address, "field 'tvAddress'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.llCoord = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_loc_coord, "field 'llCoord'", LinearLayout.class);
        target.tvCoord = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_coord, "field 'tvCoord'", TextView.class);
        target.tvCoordCopy = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_coord_copy, "field 'tvCoordCopy'", TextView.class);
        target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_vehicle, "field 'tvVehicle'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_staff, "field 'tvStaff'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_size, "field 'tvSize'", TextView.class);
        target.llRental = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_loc_rental, "field 'llRental'", LinearLayout.class);
        target.tvRentalStart = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_rental_start_date, "field 'tvRentalStart'", TextView.class);
        target.tvRentalEnd = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_rental_end_date, "field 'tvRentalEnd'", TextView.class);
        target.tvRentalNotice = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_rental_notice, "field 'tvRentalNotice'", TextView.class);
        target.tvAttachToggle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_attach_toggle, "field 'tvAttachToggle'", TextView.class);
        target.llAttachments = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_loc_attachments, "field 'llAttachments'", LinearLayout.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_edit, "field 'tvEdit'", TextView.class);
        target.tvAddrEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_addr_edit, "field 'tvAddrEdit'", TextView.class);
        target.tvAttachAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loc_attach_add, "field 'tvAttachAdd'", TextView.class);
    }

    /**
     * Subclasses that override this must call through to it. A second call throws
     * IllegalStateException because the first call set target to null at its end. The fields are
     * cleared in the same order the constructor set them, so every reference assigned there is
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvCompany = null;
        target.tvPhone = null;
        target.tvState = null;
        target.tvType = null;
        target.tvOwnership = null;
        target.tvRemarkValue = null;
        target.llUpdate = null;
        target.tvUpdateTime = null;
        target.tvAddress = null;
        target.tvAddressDetail = null;
        target.llCoord = null;
        target.tvCoord = null;
        target.tvCoordCopy = null;
        target.tvVehicle = null;
        target.tvStaff = null;
        target.tvSize = null;
        target.llRental = null;
        target.tvRentalStart = null;
        target.tvRentalEnd = null;
        target.tvRentalNotice = null;
        target.tvAttachToggle = null;
        target.llAttachments = null;
        target.tvEdit = null;
        target.tvAddrEdit = null;
        target.tvAttachAdd = null;
        // Clearing target last is what makes a repeated call hit the guard above.
        this.target = null;
    }
}
