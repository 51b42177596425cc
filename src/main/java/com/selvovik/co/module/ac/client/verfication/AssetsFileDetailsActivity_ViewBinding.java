/*
 * Connects an asset detail screen's layout to an activity: views are looked up by id in a given
 * root view and stored into fields of the target activity. Nineteen of those views also get a
 * click listener that forwards to the activity's single onClick method. Each clickable view is
 * also kept in a private field of this class, so that unbind can detach its listener later. The
 * constructor must run once on the UI thread after the layout exists, and unbind once after that;
 * a second unbind throws instead of clearing again.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * The type parameter lets the same binding serve AssetsFileDetailsActivity or any subclass, since
 * every field and the onClick method are reached through T.
 */
public class AssetsFileDetailsActivity_ViewBinding<T extends AssetsFileDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each view field below holds one clickable view found in the constructor, so unbind can remove
   * exactly the listeners that were installed, whether or not the target also keeps that view.
   */
  private View view2131296556;

  private View view2131296557;

  private View view2131297175;

  private View view2131298445;

  private View view2131298444;

  private View view2131298440;

  private View view2131298453;

  private View view2131298437;

  private View view2131298439;

  private View view2131298448;

  private View view2131298435;

  private View view2131298438;

  private View view2131297401;

  private View view2131298446;

  private View view2131298449;

  private View view2131298455;

  private View view2131298434;

  private View view2131296374;

  private View view2131296317;

  /**
   * The source view must contain every id looked up here; findRequiredView and
   * findRequiredViewAsType throw if one is missing, and the quoted description passed to them
   * names the field or method in that error.
   */
  @UiThread
  public AssetsFileDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so one lookup result can be both cast into the
    // target field and given a listener.
    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_assets_file_detail, "field 'mRelativeLayout'", RelativeLayout.class);
    // The lookup and the cast are split so the same View instance can be cast for the field,
    // cached below and given a listener; castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // A DebouncingOnClickListener drops a click that arrives while another debounced click is
    // still pending, since the enabled flag is shared by all such listeners, so a fast double tap
    // here or on two buttons fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the tapped view, so the
        // activity must tell the views apart from p0 itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right text in the top bar is only bound, with no listener, unlike the two top bar
    // buttons around it.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // Stored as an ImageView and also clickable; llAssetInfo just below is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo' and method 'onClick'");
    target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_info, "field 'llAssetInfo'", LinearLayout.class);
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_name, "field 'mTvAssetsName'", TextView.class);
    target.mTvAssetsType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_type, "field 'mTvAssetsType'", TextView.class);
    target.mTvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_sn, "field 'mTvAssetsSn'", TextView.class);
    // From here the owner price, online sale price, max allow pawn and valuation texts each follow
    // the same find, cast, cache and listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice' and method 'onClick'");
    target.tvOwnerPrice = Utils.castView(view, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice' and method 'onClick'");
    target.tvOnlineSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_max_allow_pawn, "field 'tvMaxAllowPawn' and method 'onClick'");
    target.tvMaxAllowPawn = Utils.castView(view, R.id.tv_assets_file_detail_max_allow_pawn, "field 'tvMaxAllowPawn'", TextView.class);
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation' and method 'onClick'");
    target.mTvAssetsValuation = Utils.castView(view, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation'", TextView.class);
    view2131298453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAssetsForceSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
    // Plain findRequiredView with no cast, so this field is typed only as View; the same holds for
    // mViewAssetsMarketPrice.
    target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_detail_force_sale_price, "field 'mViewAssetsForceSalePrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice' and method 'onClick'");
    target.mTvAssetsForceSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice'", TextView.class);
    view2131298437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAssetsMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
    target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_detail_market_price, "field 'mViewAssetsMarketPrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice' and method 'onClick'");
    target.mTvAssetsMarketPrice = Utils.castView(view, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice'", TextView.class);
    view2131298439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals' and method 'onClick'");
    target.mTvAssetsRentals = Utils.castView(view, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals'", TextView.class);
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState' and method 'onClick'");
    target.mTvAssetsState = Utils.castView(view, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState'", TextView.class);
    view2131298435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mortgage state text is bound without a listener, while the asset state above and the
    // grade below are clickable.
    target.mTvAssetsMortgageState = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_mortgage_state, "field 'mTvAssetsMortgageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade' and method 'onClick'");
    target.mTvAssetsGrade = Utils.castView(view, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade'", TextView.class);
    view2131298438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grade layout is clickable as well as the grade text inside it, so a tap on either
    // reaches onClick, each with its own view as p0.
    view = Utils.findRequiredView(source, R.id.ll_asset_grade, "field 'mLlAssetGrade' and method 'onClick'");
    target.mLlAssetGrade = Utils.castView(view, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_relative, "field 'mTvRelative' and method 'onClick'");
    target.mTvRelative = Utils.castView(view, R.id.tv_assets_file_detail_relative, "field 'mTvRelative'", TextView.class);
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_research, "field 'mTvResearch' and method 'onClick'");
    target.mTvResearch = Utils.castView(view, R.id.tv_assets_file_detail_research, "field 'mTvResearch'", TextView.class);
    view2131298449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The valuation and rentals layouts are bound without listeners; only their text views above
    // receive clicks.
    target.mLayoutValuation = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_valuation, "field 'mLayoutValuation'", LinearLayout.class);
    target.mLayoutRentals = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_rentals, "field 'mLayoutRentals'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail' and method 'onClick'");
    target.mTvGoogleMapDetail = Utils.castView(view, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail'", TextView.class);
    view2131298455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutGoogleMap = Utils.findRequiredViewAsType(source, R.id.ll_google_map, "field 'mLayoutGoogleMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_assets_file_detail_address, "field 'mTvAddress'", TextView.class);
    view2131298434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSurvey = Utils.findRequiredViewAsType(source, R.id.ll_survey, "field 'mLlSurvey'", LinearLayout.class);
    target.mTvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_assets_type, "field 'mTvCertificationType'", TextView.class);
    // The image list is cast as a plain RecyclerView while rvExtendField below must be a
    // CustomRecyclerView, or castView fails at bind time.
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_image, "field 'mRvImage'", RecyclerView.class);
    target.mScrollAssetsFileDetail = Utils.findRequiredViewAsType(source, R.id.scroll_assets_file_detail, "field 'mScrollAssetsFileDetail'", NestedScrollView.class);
    // Cast to ImageView rather than ImageButton, so the layout may declare either class there.
    view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage' and method 'onClick'");
    target.mBtnAddImage = Utils.castView(view, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage'", ImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_image, "field 'mLlImage'", LinearLayout.class);
    target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
    // The description names only a method, no field, so this view is not stored on the target and
    // is reachable only through view2131296317 for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, otherwise target fields and listeners
   * stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and every field clear below use one reference.
    T target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing, which exposes a double
    // unbind in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set on the target is cleared here, so the activity stops holding
    // these views once it is unbound.
    target.mRelativeLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.ivShowOrHideAssetInfo = null;
    target.llAssetInfo = null;
    target.mTvAssetsName = null;
    target.mTvAssetsType = null;
    target.mTvAssetsSn = null;
    target.tvOwnerPrice = null;
    target.tvOnlineSalePrice = null;
    target.tvMaxAllowPawn = null;
    target.mTvAssetsValuation = null;
    target.mLlAssetsForceSalePrice = null;
    target.mViewAssetsForceSalePrice = null;
    target.mTvAssetsForceSalePrice = null;
    target.mLlAssetsMarketPrice = null;
    target.mViewAssetsMarketPrice = null;
    target.mTvAssetsMarketPrice = null;
    target.mTvAssetsRentals = null;
    target.mTvAssetsState = null;
    target.mTvAssetsMortgageState = null;
    target.mTvAssetsGrade = null;
    target.mLlAssetGrade = null;
    target.mTvRelative = null;
    target.mTvResearch = null;
    target.mLayoutValuation = null;
    target.mLayoutRentals = null;
    target.mTvGoogleMapDetail = null;
    target.mLayoutGoogleMap = null;
    target.mTvAddress = null;
    target.mLlSurvey = null;
    target.mTvCertificationType = null;
    target.mRvImage = null;
    target.mScrollAssetsFileDetail = null;
    target.mBtnAddImage = null;
    target.mLlImage = null;
    target.rvExtendField = null;

    // Each anonymous listener captured target, so removing them stops the views from keeping the
    // activity reachable; none of these fields can be null here, because the constructor assigns
    // every one before returning.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131298444.setOnClickListener(null);
    view2131298444 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298453.setOnClickListener(null);
    view2131298453 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131298438.setOnClickListener(null);
    view2131298438 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131298449.setOnClickListener(null);
    view2131298449 = null;
    view2131298455.setOnClickListener(null);
    view2131298455 = null;
    view2131298434.setOnClickListener(null);
    view2131298434 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    // The back view is only in this class, so removing its listener here is the sole cleanup it
    // gets.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;

    // Cleared last, after all fields and listeners, so a failure partway through leaves target set
    // and the state still visible.
    this.target = null;
  }
}
