/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * releases them again. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. Seven of those views also get a debouncing click listener that forwards
 * to onViewClicked, and they are kept here so unbind can detach the listeners. unbind can succeed
 * only once; after it, the target's fields are null and no bound view calls back into the
 * activity.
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

/**
 * Generic over the activity type so it can assign the package-visible fields directly; target is
 * cleared by unbind and also marks whether unbinding has already happened.
 */
public class MemberMouLocationAddressEditActivity_ViewBinding<T extends com.selvovik.co.module.ac.client.mou.MemberMouLocationAddressEditActivity>
        implements Unbinder {
    protected T target;

    /**
     * Views that received click listeners, held so unbind can remove each listener; views without
     * listeners are not kept here.
     */
    private View viewBtnTopbarLeft;

    private View viewLlAddrProvince;

    private View viewLlAddrDistrict;

    private View viewLlAddrCommune;

    private View viewLlAddrVillage;

    private View viewLlCoordFromLib;

    private View viewBtnSubmit;

    /**
     * Runs on the UI thread with source as the root to search. A missing view or a wrong type
     * stops binding with an exception, and the description string names the field and method in
     * that message.
     */
    @UiThread
    public MemberMouLocationAddressEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, so the raw View can be kept for
        // unbind and also given a listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, which keeps a fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound in one step by findRequiredViewAsType and get no listener.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_addr_province, "field 'tvProvince'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_addr_district, "field 'tvDistrict'", TextView.class);
        target.tvCommune = Utils.findRequiredViewAsType(source, R.id.tv_addr_commune, "field 'tvCommune'", TextView.class);
        target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_addr_village, "field 'tvVillage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_addr_province, "field 'llAddrProvince' and method 'onViewClicked'");
        target.llAddrProvince = Utils.castView(view, R.id.ll_addr_province, "field 'llAddrProvince'", LinearLayout.class);
        viewLlAddrProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_district, "field 'llAddrDistrict' and method 'onViewClicked'");
        target.llAddrDistrict = Utils.castView(view, R.id.ll_addr_district, "field 'llAddrDistrict'", LinearLayout.class);
        viewLlAddrDistrict = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_commune, "field 'llAddrCommune' and method 'onViewClicked'");
        target.llAddrCommune = Utils.castView(view, R.id.ll_addr_commune, "field 'llAddrCommune'", LinearLayout.class);
        viewLlAddrCommune = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_village, "field 'llAddrVillage' and method 'onViewClicked'");
        target.llAddrVillage = Utils.castView(view, R.id.ll_addr_village, "field 'llAddrVillage'", LinearLayout.class);
        viewLlAddrVillage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddrGroup = Utils.findRequiredViewAsType(source, R.id.tv_addr_group, "field 'tvAddrGroup'", TextView.class);
        target.tvAddrStreet = Utils.findRequiredViewAsType(source, R.id.tv_addr_street, "field 'tvAddrStreet'", TextView.class);
        target.tvAddrHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_addr_house_number, "field 'tvAddrHouseNumber'", TextView.class);
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
        // The radio group gets no click listener here; the activity attaches its change listener
        // itself in setupCoordSourceToggle.
        target.rgCoordSource = Utils.findRequiredViewAsType(source, R.id.rg_coord_source, "field 'rgCoordSource'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_coord_from_lib, "field 'llCoordFromLib' and method 'onViewClicked'");
        target.llCoordFromLib = Utils.castView(view, R.id.ll_coord_from_lib, "field 'llCoordFromLib'", LinearLayout.class);
        viewLlCoordFromLib = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoordLibName = Utils.findRequiredViewAsType(source, R.id.tv_coord_lib_name, "field 'tvCoordLibName'", TextView.class);
        target.llCoordManualInput = Utils.findRequiredViewAsType(source, R.id.ll_coord_manual_input, "field 'llCoordManualInput'", LinearLayout.class);
        target.etCoordManual = Utils.findRequiredViewAsType(source, R.id.et_coord_manual, "field 'etCoordManual'", EditText.class);
        // Submit is bound last; through onViewClicked its listener leads to submitAddress.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The fields are cleared in the constructor's order; every field bound there must be set
        // to null here, or the activity keeps references to its old views.
        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvProvince = null;
        target.tvDistrict = null;
        target.tvCommune = null;
        target.tvVillage = null;
        target.llAddrProvince = null;
        target.llAddrDistrict = null;
        target.llAddrCommune = null;
        target.llAddrVillage = null;
        target.tvAddrGroup = null;
        target.tvAddrStreet = null;
        target.tvAddrHouseNumber = null;
        target.etAddrDetail = null;
        target.rgCoordSource = null;
        target.llCoordFromLib = null;
        target.tvCoordLibName = null;
        target.llCoordManualInput = null;
        target.etCoordManual = null;
        target.btnSubmit = null;

        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the activity cannot call onViewClicked.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewLlAddrProvince.setOnClickListener(null);
        viewLlAddrProvince = null;
        viewLlAddrDistrict.setOnClickListener(null);
        viewLlAddrDistrict = null;
        viewLlAddrCommune.setOnClickListener(null);
        viewLlAddrCommune = null;
        viewLlAddrVillage.setOnClickListener(null);
        viewLlAddrVillage = null;
        viewLlCoordFromLib.setOnClickListener(null);
        viewLlCoordFromLib = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        // Setting target to null last marks the binding as cleared for the check at the top of
        // unbind.
        this.target = null;
    }
}
