/*
 * Connects a MemberMouDetailActivity to the views of its inflated layout, and later disconnects
 * it. The constructor looks up each required view under the given root by resource id, checks its
 * type and stores it in a field of the target activity. For eleven of those views it also keeps
 * its own reference and installs a debouncing click listener that forwards the tap to a handler
 * method on the activity. unbind() undoes all of this: it clears the activity's view fields,
 * detaches the eleven listeners, drops its own references and finally forgets the target. The
 * constructor must run before unbind(), and unbind() can succeed only once per instance.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The type parameter lets the binding accept MemberMouDetailActivity or a subclass, while writing
 * only the fields and calling only the handlers declared by MemberMouDetailActivity itself.
 */
public class MemberMouDetailActivity_ViewBinding<T extends MemberMouDetailActivity> implements Unbinder {

  /**
   * Non-null from construction until unbind() finishes. unbind() tests it to detect a second call,
   * so it must be set to null only as the very last step of teardown.
   */
  protected T target;

  /**
   * These eleven fields hold the same view objects as the matching activity fields. They are kept
   * here so unbind() can detach the click listeners after it has already cleared the activity
   * fields.
   */
  private View btnTopbarLeftView;
  private View tvTopbarRightView;
  private View tvTabOverviewView;
  private View tvTabFeeView;
  private View tvTabBusinessView;
  private View tvTabLocationView;
  private View ivMouLogoView;
  private View tvMainInfoEditView;
  private View tvEditContractView;
  private View tvAssetsCollateralView;
  private View tvClientRequestListView;

  /**
   * Expects source to be the root view whose subtree holds every id listed below. Each required
   * lookup throws IllegalStateException if the id is absent or the view has the wrong class. The
   * quoted description string is used in that error message, so a layout change fails quickly at
   * bind time instead of causing a later NullPointerException.
   */
  @UiThread
  public MemberMouDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field and a click listener.
    View view;
    // Simple case: a single lookup and cast, with no listener, for views the activity only reads
    // or updates.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // Clickable views are found in two steps. First the untyped view is fetched, with a
    // description naming both the field and the handler method. Then it is cast for the field. The
    // raw view is kept for the listener and for later teardown.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left,
        "field 'btnTopbarLeft' and method 'onBack'");
    target.btnTopbarLeft = Utils.castView(view,
        R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. It re-enables
    // that flag on the next main-thread pass, so a second tap on any bound view that arrives in
    // the same pass is dropped. The clicked view is passed on to the handler as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // Both right-hand top bar buttons are bound without listeners here. Any click handling for
    // them has to be set up by the activity itself.
    target.btnTopbarRight = Utils.findRequiredViewAsType(source,
        R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    target.btnTopbarRight2 = Utils.findRequiredViewAsType(source,
        R.id.btn_topbar_right2, "field 'btnTopbarRight2'", ImageButton.class);
    // The right-hand top bar text routes its clicks to onHistoryClick, not to a handler named
    // after the field.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right,
        "field 'tvTopbarRight' and method 'onHistoryClick'");
    target.tvTopbarRight = Utils.castView(view,
        R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick(p0);
      }
    });
    // Each of the four tabs (overview, fee, business, location) gets its own listener and handler
    // method. A new tab needs its own block here and a matching release step in unbind().
    view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_overview,
        "field 'tvTabOverview' and method 'onTabOverview'");
    target.tvTabOverview = Utils.castView(view,
        R.id.tv_member_mou_tab_overview, "field 'tvTabOverview'", TextView.class);
    tvTabOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabOverview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_fee,
        "field 'tvTabFee' and method 'onTabFee'");
    target.tvTabFee = Utils.castView(view,
        R.id.tv_member_mou_tab_fee, "field 'tvTabFee'", TextView.class);
    tvTabFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabFee(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_business,
        "field 'tvTabBusiness' and method 'onTabBusiness'");
    target.tvTabBusiness = Utils.castView(view,
        R.id.tv_member_mou_tab_business, "field 'tvTabBusiness'", TextView.class);
    tvTabBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabBusiness(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_location,
        "field 'tvTabLocation' and method 'onTabLocation'");
    target.tvTabLocation = Utils.castView(view,
        R.id.tv_member_mou_tab_location, "field 'tvTabLocation'", TextView.class);
    tvTabLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabLocation(p0);
      }
    });
    // The refresh layout, the overview scroll view and the three panes have no listener here. They
    // are bound only so the activity can change their state or visibility.
    target.swipeRefresh = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.scrollOverview = Utils.findRequiredViewAsType(source,
        R.id.scroll_member_mou_overview, "field 'scrollOverview'", NestedScrollView.class);
    target.paneFee = Utils.findRequiredViewAsType(source,
        R.id.pane_member_mou_fee, "field 'paneFee'", LinearLayout.class);
    target.paneBusiness = Utils.findRequiredViewAsType(source,
        R.id.pane_member_mou_business, "field 'paneBusiness'", LinearLayout.class);
    target.paneLocation = Utils.findRequiredViewAsType(source,
        R.id.pane_member_mou_location, "field 'paneLocation'", LinearLayout.class);
    target.layoutMainInfo = Utils.findRequiredViewAsType(source,
        R.id.layout_member_mou_main_info, "field 'layoutMainInfo'", LinearLayout.class);
    // The logo image is clickable and forwards to onLogoClick. The main info container just above
    // it is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_member_mou_logo,
        "field 'ivMouLogo' and method 'onLogoClick'");
    target.ivMouLogo = Utils.castView(view,
        R.id.iv_member_mou_logo, "field 'ivMouLogo'", ImageView.class);
    ivMouLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick(p0);
      }
    });
    // The edit link for the main info section forwards to onMainInfoClick.
    view = Utils.findRequiredView(source, R.id.tv_member_mou_main_info_edit,
        "field 'tvMainInfoEdit' and method 'onMainInfoClick'");
    target.tvMainInfoEdit = Utils.castView(view,
        R.id.tv_member_mou_main_info_edit, "field 'tvMainInfoEdit'", TextView.class);
    tvMainInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainInfoClick(p0);
      }
    });
    // From here on, the overview labels and lists are bound plainly. The add-member and
    // member-history texts are included and get no click listener in this class.
    target.tvMainState = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_main_state, "field 'tvMainState'", TextView.class);
    target.tvObjGuid = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_obj_guid, "field 'tvObjGuid'", TextView.class);
    target.tvMemberListSubtitle = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_member_list_subtitle, "field 'tvMemberListSubtitle'", TextView.class);
    target.tvMemberListTip = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_member_list_tip, "field 'tvMemberListTip'", TextView.class);
    target.tvAddMember = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_add_member, "field 'tvAddMember'", TextView.class);
    target.tvMemberHistory = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_member_history, "field 'tvMemberHistory'", TextView.class);
    target.rvOverviewMembers = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_overview_members, "field 'rvOverviewMembers'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_type, "field 'tvType'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_term, "field 'tvTerm'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_branch, "field 'tvBranch'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_start_date, "field 'tvStartDate'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_user_name, "field 'tvUserName'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_end_date, "field 'tvEndDate'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_interest_rate, "field 'tvInterestRate'", TextView.class);
    target.tvLoanTerm = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_loan_term, "field 'tvLoanTerm'", TextView.class);
    target.tvTotalInitVehicle = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_total_init_vehicle, "field 'tvTotalInitVehicle'", TextView.class);
    target.tvTotalInitStaff = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_total_init_staff, "field 'tvTotalInitStaff'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_cycle, "field 'tvCycle'", TextView.class);
    target.tvLimitAmount = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_limit_amount, "field 'tvLimitAmount'", TextView.class);
    target.tvPillDateState = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_pill_date_state, "field 'tvPillDateState'", TextView.class);
    target.tvLimitOutstanding = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_limit_outstanding, "field 'tvLimitOutstanding'", TextView.class);
    target.tvLimitBalance = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_limit_balance, "field 'tvLimitBalance'", TextView.class);
    // The edit-contract text is one of the few overview views that is wired to a handler,
    // onEditContractClick.
    view = Utils.findRequiredView(source, R.id.tv_member_mou_edit_contract,
        "field 'tvEditContract' and method 'onEditContractClick'");
    target.tvEditContract = Utils.castView(view,
        R.id.tv_member_mou_edit_contract, "field 'tvEditContract'", TextView.class);
    tvEditContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditContractClick(p0);
      }
    });
    // The basic-history text, the custom-code list, the attachment list and the add-attachment
    // text are bound without listeners.
    target.tvBasicHistory = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_basic_history, "field 'tvBasicHistory'", TextView.class);
    target.rvCustomCode = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_custom_code, "field 'rvCustomCode'", RecyclerView.class);
    target.rvOverviewAttachments = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_overview_attachments, "field 'rvOverviewAttachments'", RecyclerView.class);
    target.tvAddAttachment = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_add_attachment, "field 'tvAddAttachment'", TextView.class);
    // The assets/collateral entry forwards its clicks to onAssetsCollateralClick.
    view = Utils.findRequiredView(source, R.id.tv_member_mou_assets_collateral,
        "field 'tvAssetsCollateral' and method 'onAssetsCollateralClick'");
    target.tvAssetsCollateral = Utils.castView(view,
        R.id.tv_member_mou_assets_collateral, "field 'tvAssetsCollateral'", TextView.class);
    tvAssetsCollateralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetsCollateralClick(p0);
      }
    });
    // The client-request-list entry is the last clickable view bound here and forwards to
    // onClientRequestListClick.
    view = Utils.findRequiredView(source, R.id.tv_member_mou_client_request_list,
        "field 'tvClientRequestList' and method 'onClientRequestListClick'");
    target.tvClientRequestList = Utils.castView(view,
        R.id.tv_member_mou_client_request_list, "field 'tvClientRequestList'", TextView.class);
    tvClientRequestListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientRequestListClick(p0);
      }
    });
    // Each of the fee, business and location panes binds a RecyclerView, an empty-state text and
    // an add text, none of them clickable from this class.
    target.rvFee = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_fee, "field 'rvFee'", RecyclerView.class);
    target.tvFeeEmpty = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_fee_empty, "field 'tvFeeEmpty'", TextView.class);
    target.tvAddFee = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_add_fee, "field 'tvAddFee'", TextView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_business, "field 'rvBusiness'", RecyclerView.class);
    target.tvBusinessEmpty = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_business_empty, "field 'tvBusinessEmpty'", TextView.class);
    target.tvAddBusiness = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_add_business, "field 'tvAddBusiness'", TextView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source,
        R.id.rv_member_mou_location, "field 'rvLocation'", RecyclerView.class);
    // The location checkbox is bound with no listener, so any reaction to its checked state is
    // left to the activity.
    target.cbLocationActive = Utils.findRequiredViewAsType(source,
        R.id.cb_location_active, "field 'cbLocationActive'", CheckBox.class);
    target.tvLocationLoadMore = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_location_load_more, "field 'tvLocationLoadMore'", TextView.class);
    target.tvLocationEmpty = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_location_empty, "field 'tvLocationEmpty'", TextView.class);
    target.tvAddLocation = Utils.findRequiredViewAsType(source,
        R.id.tv_member_mou_add_location, "field 'tvAddLocation'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. Otherwise the fields, listeners and target
   * would not be released, and the second-call guard would not work.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared through it even though this.target is itself reset
    // at the end.
    T target = this.target;
    // After a successful unbind() the target is null, so a second call fails here with no other
    // effect. For example, calling unbind twice throws on the second call after the first has
    // cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every activity view field stops the activity from holding on to views after the
    // binding is released. It also means any later access through these fields will see null.
    target.tvTopbarTitle = null;
    target.btnTopbarLeft = null;
    target.btnTopbarRight = null;
    target.btnTopbarRight2 = null;
    target.tvTopbarRight = null;
    target.tvTabOverview = null;
    target.tvTabFee = null;
    target.tvTabBusiness = null;
    target.tvTabLocation = null;
    target.swipeRefresh = null;
    target.scrollOverview = null;
    target.paneFee = null;
    target.paneBusiness = null;
    target.paneLocation = null;
    target.layoutMainInfo = null;
    target.ivMouLogo = null;
    target.tvMainInfoEdit = null;
    target.tvMainState = null;
    target.tvObjGuid = null;
    target.tvMemberListSubtitle = null;
    target.tvMemberListTip = null;
    target.tvAddMember = null;
    target.tvMemberHistory = null;
    target.rvOverviewMembers = null;
    target.tvType = null;
    target.tvTerm = null;
    target.tvBranch = null;
    target.tvStartDate = null;
    target.tvUserName = null;
    target.tvEndDate = null;
    target.tvInterestRate = null;
    target.tvLoanTerm = null;
    target.tvTotalInitVehicle = null;
    target.tvTotalInitStaff = null;
    target.tvCycle = null;
    target.tvLimitAmount = null;
    target.tvPillDateState = null;
    target.tvLimitOutstanding = null;
    target.tvLimitBalance = null;
    target.tvEditContract = null;
    target.tvBasicHistory = null;
    target.rvCustomCode = null;
    target.rvOverviewAttachments = null;
    target.tvAddAttachment = null;
    target.tvAssetsCollateral = null;
    target.tvClientRequestList = null;
    target.rvFee = null;
    target.tvFeeEmpty = null;
    target.tvAddFee = null;
    target.rvBusiness = null;
    target.tvBusinessEmpty = null;
    target.tvAddBusiness = null;
    target.rvLocation = null;
    target.cbLocationActive = null;
    target.tvLocationLoadMore = null;
    target.tvLocationEmpty = null;
    target.tvAddLocation = null;

    // Each listener captured the final target parameter from the constructor. Removing the
    // listeners stops the views from keeping the activity reachable. This uses the private
    // references because the activity fields are already null at this point.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    tvTabOverviewView.setOnClickListener(null);
    tvTabOverviewView = null;
    tvTabFeeView.setOnClickListener(null);
    tvTabFeeView = null;
    tvTabBusinessView.setOnClickListener(null);
    tvTabBusinessView = null;
    tvTabLocationView.setOnClickListener(null);
    tvTabLocationView = null;
    ivMouLogoView.setOnClickListener(null);
    ivMouLogoView = null;
    tvMainInfoEditView.setOnClickListener(null);
    tvMainInfoEditView = null;
    tvEditContractView.setOnClickListener(null);
    tvEditContractView = null;
    tvAssetsCollateralView.setOnClickListener(null);
    tvAssetsCollateralView = null;
    tvClientRequestListView.setOnClickListener(null);
    tvClientRequestListView = null;

    // This is done last so the guard above only counts a call as finished after every listener has
    // been detached.
    this.target = null;
  }
}
