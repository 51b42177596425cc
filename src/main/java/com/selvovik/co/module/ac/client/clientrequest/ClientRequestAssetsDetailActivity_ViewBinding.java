/*
 * Binds the fields and click handling of ClientRequestAssetsDetailActivity to views found in a
 * given source view. The constructor looks up each view by resource id and stores it on the
 * activity. For twelve views it also attaches a debouncing click listener that forwards to the
 * activity's onViewClicked, which tells the views apart by the clicked view's id. Those clickable
 * views are kept in private fields because unbind needs them to detach the listeners. unbind
 * clears everything in one pass and can run only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsDetailActivity_ViewBinding<T extends ClientRequestAssetsDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind reads it to clear the activity's fields and then sets it to
   * null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following private View fields hold each clickable view so unbind can remove its
   * listener. Five of them also back a field on the activity; the other seven exist only for click
   * handling.
   */
  private View tvTopbarRightView;

  private View llSurveyView;

  private View llAssetsRentalsView;

  private View mLlAssetsForceSalePriceView;

  private View mLlAssetsMarketPriceView;

  private View btnTopbarLeftView;

  private View tvAssetSurveyAddImageView;

  private View llAssetsSurveyValuationView;

  private View tvAssetsSurveyAddRequestImageView;

  private View llAssetsSurveyOwnerPriceView;

  private View llAssetsSurveyOnlineSalePriceView;

  private View llAssetsSurveyMaxAllowPawnView;

  /**
   * Must run on the main thread, as the annotation marks, since it touches views and sets
   * listeners. Every lookup is required: if source has no view with a given id, the Butter Knife
   * helper throws, and the quoted text naming the field or method appears in that error.
   * Construction then stops with an exception instead of leaving a null field behind.
   */
  @UiThread
  public ClientRequestAssetsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup with a cast to the declared type, so a layout
    // whose view has a different class also fails here.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field. That same reference is saved for unbind and given the listener. The
    // local variable view is reused for each such step.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the one
    // just handled, so a quick double tap does not run onViewClicked twice. Every listener here
    // passes the clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_owner_price, "field 'tvOwnerPrice'", TextView.class);
    target.tvOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
    target.tvMaxAllowPawn = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_max_allow_pawn, "field 'tvMaxAllowPawn'", TextView.class);
    target.tvValuation = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_valuation, "field 'tvValuation'", TextView.class);
    target.tvForceSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_force_sale_price, "field 'tvForceSalePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvRentals = Utils.findRequiredViewAsType(source, R.id.tv_rentals, "field 'tvRentals'", TextView.class);
    target.rvAssetsFileDetailImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_research_image, "field 'rvAssetsFileDetailImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_assets_file_detail_survey, "field 'llSurvey' and method 'onViewClicked'");
    target.llSurvey = Utils.castView(view, R.id.ll_assets_file_detail_survey, "field 'llSurvey'", LinearLayout.class);
    llSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals' and method 'onViewClicked'");
    target.llAssetsRentals = Utils.castView(view, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals'", LinearLayout.class);
    llAssetsRentalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAssetSurvey = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey, "field 'llAssetSurvey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice' and method 'onViewClicked'");
    target.mLlAssetsForceSalePrice = Utils.castView(view, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
    mLlAssetsForceSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is stored as a plain View with no cast and gets no listener, unlike the row bound
    // just before it.
    target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_survey_force_sale_price, "field 'mViewAssetsForceSalePrice'");
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice' and method 'onViewClicked'");
    target.mLlAssetsMarketPrice = Utils.castView(view, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
    mLlAssetsMarketPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_survey_market_price, "field 'mViewAssetsMarketPrice'");
    target.mLlRequestImage = Utils.findRequiredViewAsType(source, R.id.ll_asset_survey_request_image, "field 'mLlRequestImage'", LinearLayout.class);
    target.mRvRequestImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_request_image, "field 'mRvRequestImage'", RecyclerView.class);
    target.mLlResearchImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey_research_image, "field 'mLlResearchImage'", LinearLayout.class);
    // From here on the views exist only as click targets. The activity has no field for them, so
    // only the private reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asset_survey_add_image, "method 'onViewClicked'");
    tvAssetSurveyAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_valuation, "method 'onViewClicked'");
    llAssetsSurveyValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_survey_add_request_image, "method 'onViewClicked'");
    tvAssetsSurveyAddRequestImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_owner_price, "method 'onViewClicked'");
    llAssetsSurveyOwnerPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_online_sale_price, "method 'onViewClicked'");
    llAssetsSurveyOnlineSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_survey_max_allow_pawn, "method 'onViewClicked'");
    llAssetsSurveyMaxAllowPawnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing the
    // private views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the activity outlive this view hierarchy without keeping
    // references to its views.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvOwnerPrice = null;
    target.tvOnlineSalePrice = null;
    target.tvMaxAllowPawn = null;
    target.tvValuation = null;
    target.tvForceSalePrice = null;
    target.tvMarketPrice = null;
    target.tvRentals = null;
    target.rvAssetsFileDetailImage = null;
    target.llSurvey = null;
    target.llAssetsRentals = null;
    target.llAssetSurvey = null;
    target.mLlAssetsForceSalePrice = null;
    target.mViewAssetsForceSalePrice = null;
    target.mLlAssetsMarketPrice = null;
    target.mViewAssetsMarketPrice = null;
    target.mLlRequestImage = null;
    target.mRvRequestImage = null;
    target.mLlResearchImage = null;

    // Each listener holds the final target captured by the constructor, so removing it cuts the
    // link from the views back to the activity. The listener is cleared before the field is nulled
    // because the call needs the field.
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    llSurveyView.setOnClickListener(null);
    llSurveyView = null;
    llAssetsRentalsView.setOnClickListener(null);
    llAssetsRentalsView = null;
    mLlAssetsForceSalePriceView.setOnClickListener(null);
    mLlAssetsForceSalePriceView = null;
    mLlAssetsMarketPriceView.setOnClickListener(null);
    mLlAssetsMarketPriceView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvAssetSurveyAddImageView.setOnClickListener(null);
    tvAssetSurveyAddImageView = null;
    llAssetsSurveyValuationView.setOnClickListener(null);
    llAssetsSurveyValuationView = null;
    tvAssetsSurveyAddRequestImageView.setOnClickListener(null);
    tvAssetsSurveyAddRequestImageView = null;
    llAssetsSurveyOwnerPriceView.setOnClickListener(null);
    llAssetsSurveyOwnerPriceView = null;
    llAssetsSurveyOnlineSalePriceView.setOnClickListener(null);
    llAssetsSurveyOnlineSalePriceView = null;
    llAssetsSurveyMaxAllowPawnView.setOnClickListener(null);
    llAssetsSurveyMaxAllowPawnView = null;

    // Setting target to null last is what the null check in unbind tests on any later call.
    this.target = null;
  }
}
