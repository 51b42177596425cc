/*
 * Binds the activity's layout views to fields of the target and connects five views to the
 * target's single click handler, then undoes all of it on unbind. The constructor looks up each
 * view under the source by resource id, casts it where a typed field needs it, and keeps its own
 * reference to every clicked view so unbind can detach that listener. Unbind clears the target's
 * fields, then the listeners, then its own target reference, so a second call throws instead of
 * repeating the work.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * T is bounded by the activity so the binding can assign the activity's view fields directly.
 */
public class AssetDetailInformationActivity_ViewBinding<T extends AssetDetailInformationActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled only at the end of unbind, which treats null as the sign
     * that bindings are already cleared.
     */
    protected T target;

    /**
     * Holds the view found under tv_assets_file_detail_assets_state, kept so unbind can remove its
     * listener.
     */
    private View tvAssetsMortgageStateView;
    private View tvAssetsRelativeView;
    private View tvAssetsAddressView;
    private View btnTopbarLeftView;
    private View llGoogleMapView;

    @UiThread
    public AssetDetailInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
        target.tvAssetsCertType = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_type, "field 'tvAssetsCertType'", TextView.class);
        target.tvAssetsCertSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_sn, "field 'tvAssetsCertSn'", TextView.class);
        target.tvAssetsMortgageState = Utils.findRequiredViewAsType(source, R.id.tv_assets_mortgage_state, "field 'tvAssetsMortgageState'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_assets_state, "field 'tvAssetsFileDetailAssetsState' and method 'onViewClicked'");
        target.tvAssetsFileDetailAssetsState = Utils.castView(view, R.id.tv_assets_file_detail_assets_state, "field 'tvAssetsFileDetailAssetsState'", TextView.class);
        tvAssetsMortgageStateView = view;
        // All five listeners call the same onViewClicked with the clicked view, so that view is
        // the only way the handler can tell the sources apart; the debouncing base drops clicks
        // that arrive while one is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAssetsGrade = Utils.findRequiredViewAsType(source, R.id.tv_assets_grade, "field 'tvAssetsGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_assets_relative, "field 'tvAssetsRelative' and method 'onViewClicked'");
        target.tvAssetsRelative = Utils.castView(view, R.id.tv_assets_relative, "field 'tvAssetsRelative'", TextView.class);
        tvAssetsRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assets_address, "field 'tvAssetsAddress' and method 'onViewClicked'");
        target.tvAssetsAddress = Utils.castView(view, R.id.tv_assets_address, "field 'tvAssetsAddress'", TextView.class);
        tvAssetsAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAssetsGoogleMap = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map, "field 'tvAssetsGoogleMap'", TextView.class);
        // The top-bar left button and the map row have no field on the target; only this binding
        // holds them.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_google_map, "method 'onViewClicked'");
        llGoogleMapView = view;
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
        // Calling unbind twice reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvAssetsName = null;
        target.tvAssetsCertType = null;
        target.tvAssetsCertSn = null;
        target.tvAssetsMortgageState = null;
        target.tvAssetsFileDetailAssetsState = null;
        target.tvAssetsGrade = null;
        target.tvAssetsRelative = null;
        target.tvAssetsAddress = null;
        target.tvAssetsGoogleMap = null;

        // The listeners capture target, so removing them stops these views from keeping the
        // activity reachable after unbind.
        tvAssetsMortgageStateView.setOnClickListener(null);
        tvAssetsMortgageStateView = null;
        tvAssetsRelativeView.setOnClickListener(null);
        tvAssetsRelativeView = null;
        tvAssetsAddressView.setOnClickListener(null);
        tvAssetsAddressView = null;
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        llGoogleMapView.setOnClickListener(null);
        llGoogleMapView = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
