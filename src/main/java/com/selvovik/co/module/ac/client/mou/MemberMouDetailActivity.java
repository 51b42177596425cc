/*
 * Shows one MOU contract on four tabbed panes: an overview with main info, members, custom codes
 * and contract attachments, plus fee, business and paged location lists. Each pane is filled by
 * its own presenter request keyed by mouContractId. initViews wires the adapters and click
 * handlers, then refreshAll fires all four loads and counts their callbacks down in
 * mRefreshPending to stop the swipe spinner. Launching a child edit screen records which sections
 * to reload as bits in mPendingRefresh, and onResume replays and clears those bits when the user
 * returns. Opening with the history flag hides the add, edit and history controls and makes the
 * adapters non-editable.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.mou.MemberMouDetailBusinessAdapter;
import com.selvovik.co.adapter.mou.MemberMouDetailContractAttachAdapter;
import com.selvovik.co.adapter.mou.MemberMouDetailFeeAdapter;
import com.selvovik.co.adapter.mou.MemberMouDetailLocationAdapter;
import com.selvovik.co.adapter.mou.MemberMouDetailMemberAdapter;
import com.selvovik.co.adapter.mou.MouCustomCodeShowAdapter;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员 MOU 详情页。
 * <p>
 * 四个标签（合同概览 / 费用 / 业务 / 地址），地址列表带分页。
 * </p>
 */
public class MemberMouDetailActivity extends NetworkBaseActivity {

    /**
     * Intent extra keys read in initViews. EXTRA_MOU_CONTRACT_ID also names the extra sent to
     * MemberMouContractEditActivity and read back from its result in onActivityResult.
     */
    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    /**
     * Boolean extra; when true the screen opens in the read-only mode applied in initViews.
     */
    private static final String EXTRA_FROM_HISTORY = "extra_from_history";

    /**
     * Contract whose data every load requests. It is set from the intent and replaced in
     * onActivityResult when a newly created contract id comes back, so reloads fired afterwards in
     * onResume use the new id.
     */
    private String mouContractId;
    /** MOU 主信息 ID，来自 main_info.uid */
    private String mouId;
    /**
     * Read-only flag, also forwarded to MemberMouLocationEditActivity from the location add and
     * edit paths.
     */
    private boolean mFromHistory;

    /**
     * One presenter serves every detail, list and delete request on this screen.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();

    // ---------- 顶部 Bar ----------
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight; // 右侧历史版本图标
    @BindView(R.id.btn_topbar_right2)
    ImageButton btnTopbarRight2; // 右侧新增合同编辑按钮

    // ---------- 主信息区 ----------
    @BindView(R.id.layout_member_mou_main_info)
    LinearLayout layoutMainInfo;
    @BindView(R.id.iv_member_mou_logo)
    ImageView ivMouLogo;
    @BindView(R.id.tv_member_mou_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_member_mou_main_state)
    TextView tvMainState;
    @BindView(R.id.tv_member_mou_obj_guid)
    TextView tvObjGuid;
    @BindView(R.id.tv_member_mou_main_info_edit)
    TextView tvMainInfoEdit;

    // ---------- 下拉刷新 ----------
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * 剩余等待刷新的接口数量，每回来一个接口就 -1，
     * 全部归零（或没有要刷新的接口）后再关闭下拉刷新 UI。
     */
    private int mRefreshPending;

    // ---------- 成员 ----------
    @BindView(R.id.tv_member_mou_add_member)
    TextView tvAddMember;
    @BindView(R.id.tv_member_mou_member_list_subtitle)
    TextView tvMemberListSubtitle;
    @BindView(R.id.tv_member_mou_member_list_tip)
    TextView tvMemberListTip;

    // ---------- 概览 ----------
    @BindView(R.id.tv_member_mou_tab_overview)
    TextView tvTabOverview;
    @BindView(R.id.tv_member_mou_tab_fee)
    TextView tvTabFee;
    @BindView(R.id.tv_member_mou_tab_business)
    TextView tvTabBusiness;
    @BindView(R.id.tv_member_mou_tab_location)
    TextView tvTabLocation;

    /** 合同概览滚动容器 */
    @BindView(R.id.scroll_member_mou_overview)
    NestedScrollView scrollOverview;
    @BindView(R.id.pane_member_mou_fee)
    LinearLayout paneFee;
    @BindView(R.id.pane_member_mou_business)
    LinearLayout paneBusiness;
    @BindView(R.id.pane_member_mou_location)
    LinearLayout paneLocation;

    // 概览标签
    @BindView(R.id.tv_member_mou_edit_contract)
    TextView tvEditContract;
    @BindView(R.id.tv_member_mou_type)
    TextView tvType;
    @BindView(R.id.tv_member_mou_branch)
    TextView tvBranch;
    @BindView(R.id.tv_member_mou_pill_date_state)
    TextView tvPillDateState;
    @BindView(R.id.tv_member_mou_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_member_mou_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_member_mou_term)
    TextView tvTerm;
    @BindView(R.id.tv_member_mou_limit_amount)
    TextView tvLimitAmount;
    @BindView(R.id.tv_member_mou_interest_rate)
    TextView tvInterestRate;
    @BindView(R.id.tv_member_mou_loan_term)
    TextView tvLoanTerm;
    @BindView(R.id.tv_member_mou_total_init_staff)
    TextView tvTotalInitStaff;
    @BindView(R.id.tv_member_mou_total_init_vehicle)
    TextView tvTotalInitVehicle;
    @BindView(R.id.tv_member_mou_cycle)
    TextView tvCycle;

    // 概览扩展：自定义代码
    @BindView(R.id.rv_member_mou_custom_code)
    RecyclerView rvCustomCode;
    @BindView(R.id.tv_member_mou_limit_outstanding)
    TextView tvLimitOutstanding;
    @BindView(R.id.tv_member_mou_limit_balance)
    TextView tvLimitBalance;

    // 概览扩展：成员列表固定展示
    @BindView(R.id.rv_member_mou_overview_members)
    RecyclerView rvOverviewMembers;
    @BindView(R.id.tv_member_mou_member_history)
    TextView tvMemberHistory;

    // 概览扩展：历史与链接
    @BindView(R.id.tv_member_mou_basic_history)
    TextView tvBasicHistory;
    @BindView(R.id.tv_member_mou_client_request_list)
    TextView tvClientRequestList;
    @BindView(R.id.tv_member_mou_assets_collateral)
    TextView tvAssetsCollateral;

    // 概览扩展：合同附件固定展示
    @BindView(R.id.tv_member_mou_add_attachment)
    TextView tvAddAttachment;
    @BindView(R.id.rv_member_mou_overview_attachments)
    RecyclerView rvOverviewAttachments;

    // 费用
    @BindView(R.id.rv_member_mou_fee)
    RecyclerView rvFee;
    @BindView(R.id.tv_member_mou_fee_empty)
    TextView tvFeeEmpty;
    @BindView(R.id.tv_member_mou_add_fee)
    TextView tvAddFee;

    // 业务（列表与空标签）
    @BindView(R.id.rv_member_mou_business)
    RecyclerView rvBusiness;
    @BindView(R.id.tv_member_mou_business_empty)
    TextView tvBusinessEmpty;
    @BindView(R.id.tv_member_mou_add_business)
    TextView tvAddBusiness;

    // 地址列表
    @BindView(R.id.rv_member_mou_location)
    RecyclerView rvLocation;
    @BindView(R.id.tv_member_mou_location_empty)
    TextView tvLocationEmpty;
    @BindView(R.id.tv_member_mou_location_load_more)
    TextView tvLocationLoadMore;
    @BindView(R.id.cb_location_active)
    CheckBox cbLocationActive;
    @BindView(R.id.tv_member_mou_add_location)
    TextView tvAddLocation;

    /**
     * Tab indices passed to selectTab, which compares against them to pick the single visible
     * pane.
     */
    private static final int TAB_OVERVIEW = 0;
    private static final int TAB_FEE = 1;
    private static final int TAB_BUSINESS = 2;
    private static final int TAB_LOCATION = 3;

    private int mCurrentTab = TAB_OVERVIEW;

    /** 自定义代码（概览卡片展示） */
    private final List<CustomDataBean> mCustomCodeList = new ArrayList<>();
    /**
     * Bound to mCustomCodeList; renderBasicInfo refills that list in place and notifies, so the
     * list instance must stay the same.
     */
    private MouCustomCodeShowAdapter mCustomCodeAdapter;

    /**
     * Backing lists shared with their adapters. The loaders clear and refill them in place and
     * then call notifyDataSetChanged, so these instances stay bound for the activity's lifetime.
     */
    private final List<MouFeeBean> mFeeList = new ArrayList<>();
    private final List<MouBusinessBean> mBusinessList = new ArrayList<>();
    private final List<MouLocationListWrapper.LocationItemBean> mLocationList = new ArrayList<>();

    private MemberMouDetailFeeAdapter mFeeAdapter;
    private MemberMouDetailMemberAdapter mMemberAdapter;
    private MemberMouDetailContractAttachAdapter mAttachAdapter;
    private MemberMouDetailBusinessAdapter mBusinessAdapter;
    private MemberMouDetailLocationAdapter mLocationAdapter;

    /** 概览中展示的成员列表数据 */
    private final List<MouDetailWrapper.MemberBean> mMemberList = new ArrayList<>();
    /** 概览中展示的合同附件列表数据 */
    private final List<MouDetailWrapper.AttachmentBean> mContractAttachList = new ArrayList<>();
    /** 当前 MOU 主要成员 ID */
    private String mMouPrimaryMemberId;
    /** 合同信息 ID（info.uid），用于编辑合同 */
    private String mContractInfoUid;

    /**
     * Last location page merged into mLocationList, starting at 1; loadMoreLocation asks for the
     * page after it.
     */
    private int mLocationPage = 1;
    /**
     * Total location pages reported by the server. While it is 0 (not yet known, or a null
     * response), loadMoreLocation does not block a request.
     */
    private int mLocationPageTotal = 0;
    /**
     * Page size sent with every location request.
     */
    private static final int LOCATION_PAGE_SIZE = 20;
    /**
     * True while a location request is in flight; loadMoreLocation ignores taps until a callback
     * clears it.
     */
    private boolean mLocationLoading;
    /**
     * Active filter sent as 1 or 0 with each location request, driven by cbLocationActive.
     */
    private boolean mIsActive = true;
    /**
     * Logo URL from the last detail response, reused by onLogoClick to open the full image.
     */
    private String mMouLogoUrl;
    /** 从子页面返回后需要刷新的接口位（bitmask），在 onResume 中按位触发 */
    private int mPendingRefresh;

    /** 详情（主信息 + 成员 + 概览 + 附件 + 资产报告链接） */
    private static final int REFRESH_DETAIL = 1;
    /** 费用列表 */
    private static final int REFRESH_FEE = 2;
    /** 业务列表 */
    private static final int REFRESH_BUSINESS = 4;
    /** 地址列表（第一页） */
    private static final int REFRESH_LOCATION = 8;

    /** 资产报告列表 URL（来自 MOU 详情） */
    private String mAssetReportListUrl;
    /** 客户需求单列表 URL（来自 MOU 详情） */
    private String mClientRequestListUrl;

    /**
     * 下拉刷新：同时请求详情、费用、业务和地址四个接口，
     * 全部回来后关闭刷新动画。
     */
    private void refreshAll() {
        // The spinner is shown before any load starts, so it is visible for the whole round.
        swipeRefresh.setRefreshing(true);
        // Set to the number of loads issued below. Each of their callbacks, success or failure,
        // calls onRefreshComplete once: 4 → 3 → 2 → 1 → 0, and the spinner stops at 0.
        mRefreshPending = 4;
        loadDetail();
        loadFeeList();
        loadBusinessList();
        loadLocationFirstPage();
    }

    /** 每次有一个接口（成功或失败）回来都会调一次 */
    private void onRefreshComplete() {
        // A callback from a load not counted here, such as one started by onResume or after a
        // delete, finds the counter at 0 when no refresh is running and only makes sure the
        // spinner is off.
        if (mRefreshPending <= 0) {
            // 没有待刷新的接口 → 直接关掉 UI（兜一层）
            swipeRefresh.setRefreshing(false);
            return;
        }
        // The first guard keeps an extra callback from pushing the counter below zero; the spinner
        // is hidden once the last counted callback lands.
        mRefreshPending--;
        if (mRefreshPending <= 0) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Opens the detail in editable mode.
     */
    public static void launch(Context context, String mouContractId) {
        launch(context, mouContractId, false);
    }

    /**
     * Starts the screen for one contract; fromHistory true opens it read-only.
     */
    public static void launch(Context context, String mouContractId, boolean fromHistory) {
        Intent intent = new Intent(context, MemberMouDetailActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_FROM_HISTORY, fromHistory);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_mou_detail;
    }

    /**
     * Reads the intent, applies read-only mode, binds each RecyclerView to its adapter and
     * listeners, shows the overview tab and triggers the first full load.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.detail);
        tvTopbarRight.setVisibility(View.GONE);

        // The top-bar add button starts a new contract; its click listener is set further down.
        btnTopbarRight2.setVisibility(View.VISIBLE);
        btnTopbarRight2.setImageResource(R.drawable.top_add);

        // 右侧历史版本图标
        btnTopbarRight.setVisibility(View.VISIBLE);
        btnTopbarRight.setImageResource(R.drawable.more);

        mouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mFromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
        // History mode hides the top-bar buttons, the edit and history links and the add buttons,
        // and stops the main-info card from reacting to taps. The adapters are made non-editable
        // further down, once they exist.
        if (mFromHistory) {
            btnTopbarRight.setVisibility(View.GONE);
            btnTopbarRight2.setVisibility(View.GONE);
            tvEditContract.setVisibility(View.GONE);
            tvMemberHistory.setVisibility(View.GONE);
            tvBasicHistory.setVisibility(View.GONE);
            layoutMainInfo.setClickable(false);
            tvMainInfoEdit.setVisibility(View.GONE);
            tvAddMember.setVisibility(View.GONE);
            tvAddAttachment.setVisibility(View.GONE);
            tvAddFee.setVisibility(View.GONE);
            tvAddBusiness.setVisibility(View.GONE);
            tvAddLocation.setVisibility(View.GONE);
        }
        // Without a contract id no request can be made. The error is reported through onFailed and
        // the screen closes before any adapter is built or any load is issued.
        if (TextUtils.isEmpty(mouContractId)) {
            onFailed(-1, getString(R.string.invalid_mou_contract_id));
            finish();
            return;
        }

        rvFee.setLayoutManager(new LinearLayoutManager(this));
        rvBusiness.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvOverviewMembers.setLayoutManager(new LinearLayoutManager(this));
        rvOverviewAttachments.setLayoutManager(new LinearLayoutManager(this));

        // 自定义代码：概览展示
        rvCustomCode.setLayoutManager(new LinearLayoutManager(this));
        mCustomCodeAdapter = new MouCustomCodeShowAdapter(this, mCustomCodeList);
        rvCustomCode.setAdapter(mCustomCodeAdapter);

        // Fee rows open the fee editor for edit, which marks the fee list for reload on return,
        // and open a confirm dialog for delete.
        mFeeAdapter = new MemberMouDetailFeeAdapter(this, mFeeList);
        mFeeAdapter.setOnFeeItemListener(new MemberMouDetailFeeAdapter.OnFeeItemListener() {
            @Override
            public void onEditClick(int position, MouFeeBean item) {
                showFeeEditDialog(item);
            }

            @Override
            public void onDeleteClick(int position, MouFeeBean item) {
                showDeleteFeeConfirmDialog(item);
            }
        });

        // Business rows follow the same pattern as fees, through the business editor.
        mBusinessAdapter = new MemberMouDetailBusinessAdapter(this, mBusinessList);
        mBusinessAdapter.setOnBusinessItemListener(new MemberMouDetailBusinessAdapter.OnBusinessItemListener() {
            @Override
            public void onEditClick(int position, MouBusinessBean item) {
                showBusinessEditDialog(item);
            }

            @Override
            public void onDeleteClick(int position, MouBusinessBean item) {
                showDeleteBusinessConfirmDialog(item);
            }
        });

        // Each location action that opens an editor sets mPendingRefresh to REFRESH_LOCATION, so
        // the first page reloads in onResume. The attachment detail path leaves it untouched, so
        // returning from that screen reloads nothing.
        mLocationAdapter = new MemberMouDetailLocationAdapter(this, mLocationList);
        mLocationAdapter.setOnLocationItemListener(new MemberMouDetailLocationAdapter.OnLocationItemListener() {
            @Override
            public void onEditClick(int position, MouLocationListWrapper.LocationItemBean item) {
                mPendingRefresh = REFRESH_LOCATION;
                MemberMouLocationEditActivity.launch(MemberMouDetailActivity.this, mouContractId, item.getUid(), mFromHistory);
            }

            @Override
            public void onAddressEditClick(int position, MouLocationListWrapper.LocationItemBean item) {
                mPendingRefresh = REFRESH_LOCATION;
                // A location without address info passes an empty address id instead of null.
                MouLocationListWrapper.AddressInfoBean addrBean = item.getAddress_info();
                String locationAddressId = addrBean != null ? addrBean.getUid() : "";
                MemberMouLocationAddressEditActivity.launch(MemberMouDetailActivity.this,
                        item.getUid(), mMouPrimaryMemberId, locationAddressId);
            }

            @Override
            public void onAttachmentAddClick(int position, MouLocationListWrapper.LocationItemBean item) {
                mPendingRefresh = REFRESH_LOCATION;
                // Passes null as the attachment id, where the edit path below passes an existing
                // one.
                MemberMouAttachmentEditActivity.launchForLocation(MemberMouDetailActivity.this, mouContractId, item.getUid(), null, mMouPrimaryMemberId);
            }

            @Override
            public void onAttachmentDetailClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentId) {
                // Uses the three-argument overload, with no contract id or primary member id.
                MemberMouAttachmentEditActivity.launchForLocation(MemberMouDetailActivity.this, item.getUid(), attachmentId);
            }

            @Override
            public void onAttachmentEditClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentId) {
                mPendingRefresh = REFRESH_LOCATION;
                MemberMouAttachmentEditActivity.launchForLocation(MemberMouDetailActivity.this, mouContractId, item.getUid(), attachmentId, mMouPrimaryMemberId);
            }

            @Override
            public void onAttachmentDeleteClick(int position, MouLocationListWrapper.LocationItemBean item, String attachmentId) {
                showDeleteLocationAttachConfirmDialog(item, attachmentId);
            }
        });

        rvFee.setAdapter(mFeeAdapter);
        rvBusiness.setAdapter(mBusinessAdapter);
        rvLocation.setAdapter(mLocationAdapter);

        // 概览成员区
        mMemberAdapter = new MemberMouDetailMemberAdapter(this, mMemberList);
        mMemberAdapter.setOnMemberItemListener(new MemberMouDetailMemberAdapter.OnMemberItemListener() {
            @Override
            public void onEditClick(int position, MouDetailWrapper.MemberBean item) {
                mPendingRefresh = REFRESH_DETAIL;
                MemberMouMemberEditActivity.launch(MemberMouDetailActivity.this, mouContractId, item.getUid());
            }

            @Override
            public void onDeleteClick(int position, MouDetailWrapper.MemberBean item) {
                showDeleteMemberConfirmDialog(item);
            }

            @Override
            public void onAvatarClick(int position, String avatarUrl) {
                // Opens the image viewer on the avatar URL supplied by the adapter.
                ImageShowActivity.launch(MemberMouDetailActivity.this, 0, false, avatarUrl, 0, false);
            }

            @Override
            public void onMemberClick(int position, MouDetailWrapper.MemberBean item) {
                // A null row or a member without member_id opens nothing.
                String memberId = item == null ? null : item.getMember_id();
                if (!TextUtils.isEmpty(memberId)) {
                    ClientDetailInfoActivity.launch(MemberMouDetailActivity.this, memberId);
                }
            }
        });

        // 概览合同附件区
        mAttachAdapter = new MemberMouDetailContractAttachAdapter(this, mContractAttachList);
        mAttachAdapter.setOnContractAttachItemListener(new MemberMouDetailContractAttachAdapter.OnContractAttachItemListener() {
            @Override
            public void onDetailClick(int position, MouDetailWrapper.AttachmentBean item) {
                MemberMouAttachmentEditActivity.launchForContractDetail(MemberMouDetailActivity.this, mouContractId, item.getUid());
            }

            @Override
            public void onEditClick(int position, MouDetailWrapper.AttachmentBean item) {
                mPendingRefresh = REFRESH_DETAIL;
                MemberMouAttachmentEditActivity.launchForContract(MemberMouDetailActivity.this, mouContractId, item.getUid(), mMouPrimaryMemberId);
            }

            @Override
            public void onDeleteClick(int position, MouDetailWrapper.AttachmentBean item) {
                showDeleteContractAttachConfirmDialog(item);
            }
        });
        rvOverviewMembers.setAdapter(mMemberAdapter);
        rvOverviewAttachments.setAdapter(mAttachAdapter);

        // The adapters exist only from this point, so read-only mode is applied to them here.
        // tvAddLocation was already hidden in the earlier history block.
        if (mFromHistory) {
            mFeeAdapter.setEditable(false);
            mBusinessAdapter.setEditable(false);
            mLocationAdapter.setEditable(false);
            mMemberAdapter.setEditable(false);
            mAttachAdapter.setEditable(false);
            tvAddLocation.setVisibility(View.GONE);
        }

        tvAddMember.setOnClickListener(v -> {
            mPendingRefresh = REFRESH_DETAIL;
            MemberMouMemberEditActivity.launch(MemberMouDetailActivity.this, mouContractId);
        });

        // Passing null to the edit helpers opens the editors for a new fee or business record.
        tvAddFee.setOnClickListener(v -> showFeeEditDialog(null));
        tvAddBusiness.setOnClickListener(v -> showBusinessEditDialog(null));
        tvAddAttachment.setOnClickListener(v -> {
            mPendingRefresh = REFRESH_DETAIL;
            MemberMouAttachmentEditActivity.launchForContract(MemberMouDetailActivity.this, mouContractId, null, mMouPrimaryMemberId);
        });

        // Fetches the next location page. loadMoreLocation drops taps while a request is running
        // or after the last page.
        tvLocationLoadMore.setOnClickListener(v -> loadMoreLocation());

        // 地址列表「新增」入口
        tvAddLocation.setOnClickListener(v -> {
            mPendingRefresh = REFRESH_LOCATION;
            MemberMouLocationEditActivity.launch(MemberMouDetailActivity.this, mouContractId, null, mFromHistory);
        });

        // Toggling the filter reloads the location list from page 1 with the new active flag and a
        // visible spinner. requestLocationPage disables the checkbox while the request runs, so it
        // cannot be toggled mid-request.
        cbLocationActive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsActive = isChecked;
            refreshLocationWithLoading();
        });

        // 历史版本 → 成员历史
        tvMemberHistory.setOnClickListener(v ->
                MemberMouHistoryActivity.launch(this, mouContractId, "member_mou_member"));
        // 基础信息历史：进入合同历史
        tvBasicHistory.setOnClickListener(v ->
                MemberMouHistoryActivity.launch(this, mouContractId, "member_mou_contract"));
        // 右侧新增：新增合同并编辑
        btnTopbarRight2.setOnClickListener(v -> {
            // A new contract can change every section, so all four reload bits are set: 1 | 2 | 4
            // | 8 = 15. onActivityResult runs before onResume, so a contract id returned by the
            // editor is in place before these reloads fire.
            mPendingRefresh = REFRESH_FEE | REFRESH_BUSINESS | REFRESH_LOCATION | REFRESH_DETAIL;
            // 跳到合同编辑页，保存后在 onActivityResult 中取回新合同 ID
            Intent intent = new Intent(MemberMouDetailActivity.this, MemberMouContractEditActivity.class);
            // An empty contract id goes with the current mouId. mouId is null until the first
            // detail response, in which case an empty string is sent instead.
            intent.putExtra("extra_mou_id", mouId == null ? "" : mouId);
            intent.putExtra(EXTRA_MOU_CONTRACT_ID, "");
            startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH);
        });

        // 右侧历史版本：进入合同历史列表
        btnTopbarRight.setOnClickListener(v -> {
            // Contract history opens only once mouId has been set by a detail response.
            if (!TextUtils.isEmpty(mouId)) {
                MemberMouContractHistoryActivity.launch(this, mouId);
            }
        });

        // The overview pane is shown first and the other three panes start hidden.
        selectTab(TAB_OVERVIEW);

        swipeRefresh.setColorSchemeResources(R.color.colorPurple1);
        // Pull-to-refresh runs the same full load as the first open.
        swipeRefresh.setOnRefreshListener(this::refreshAll);

        // First load of all four sections.
        refreshAll();
    }

    /**
     * Shows exactly one of the four panes and restyles the four tab labels, drawing the active one
     * bold in the accent color. A value other than the four TAB_ constants hides every pane.
     */
    private void selectTab(int tab) {
        mCurrentTab = tab;
        // 滚动容器（合同主信息 + 成员 + 概览卡片）在合同概览 tab 显示
        scrollOverview.setVisibility(tab == TAB_OVERVIEW ? View.VISIBLE : View.GONE);
        // 其余三个 tab 各自对应独立的 pane
        paneFee.setVisibility(tab == TAB_FEE ? View.VISIBLE : View.GONE);
        paneBusiness.setVisibility(tab == TAB_BUSINESS ? View.VISIBLE : View.GONE);
        paneLocation.setVisibility(tab == TAB_LOCATION ? View.VISIBLE : View.GONE);

        int normalColor = getResources().getColor(R.color.colorTextColor4);
        int activeColor = getResources().getColor(R.color.colorPurple1);
        tvTabOverview.setTextColor(tab == TAB_OVERVIEW ? activeColor : normalColor);
        tvTabFee.setTextColor(tab == TAB_FEE ? activeColor : normalColor);
        tvTabBusiness.setTextColor(tab == TAB_BUSINESS ? activeColor : normalColor);
        tvTabLocation.setTextColor(tab == TAB_LOCATION ? activeColor : normalColor);
        tvTabOverview.setTypeface(null, tab == TAB_OVERVIEW ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        tvTabFee.setTypeface(null, tab == TAB_FEE ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        tvTabBusiness.setTypeface(null, tab == TAB_BUSINESS ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        tvTabLocation.setTypeface(null, tab == TAB_LOCATION ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);

    }

    /**
     * Fetches the contract detail with the base activity's loading indicator. On success it
     * renders the overview and counts toward mRefreshPending. On failure it reports the error,
     * still counts the callback, and closes the screen.
     */
    private void loadDetail() {
        mPresenter.getMouDetail(mouContractId, new IHttpBeanCallback<MouDetailWrapper>() {
            @Override
            public void onSuccess(MouDetailWrapper bean) {
                renderDetail(bean);
                onRefreshComplete();
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
                onRefreshComplete();
                finish();
            }
        });
    }

    /**
     * Replaces the fee rows with the response, treating a null list as empty, and switches between
     * the list and its empty label. No loading overlay is shown, so the swipe spinner is the only
     * progress cue.
     */
    private void loadFeeList() {
        mPresenter.getMouFeeList(mouContractId, new IHttpListCallback<MouFeeBean>() {
            @Override
            public void onSuccess(List<MouFeeBean> beanList) {
                mFeeList.clear();
                if (beanList != null) {
                    mFeeList.addAll(beanList);
                }
                mFeeAdapter.notifyDataSetChanged();
                boolean empty = mFeeList.isEmpty();
                tvFeeEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                rvFee.setVisibility(empty ? View.GONE : View.VISIBLE);
                onRefreshComplete();
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            // On failure the old rows are dropped and the empty label is shown. The callback still
            // counts toward mRefreshPending, so the spinner stops.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
                mFeeList.clear();
                mFeeAdapter.notifyDataSetChanged();
                tvFeeEmpty.setVisibility(View.VISIBLE);
                rvFee.setVisibility(View.GONE);
                onRefreshComplete();
            }
        });
    }

    /**
     * Same flow as loadFeeList, for business records.
     */
    private void loadBusinessList() {
        mPresenter.getMouBusinessList(mouContractId, new IHttpListCallback<MouBusinessBean>() {
            @Override
            public void onSuccess(List<MouBusinessBean> beanList) {
                mBusinessList.clear();
                if (beanList != null) {
                    mBusinessList.addAll(beanList);
                }
                mBusinessAdapter.notifyDataSetChanged();
                boolean empty = mBusinessList.isEmpty();
                tvBusinessEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                rvBusiness.setVisibility(empty ? View.GONE : View.VISIBLE);
                onRefreshComplete();
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
                mBusinessList.clear();
                mBusinessAdapter.notifyDataSetChanged();
                tvBusinessEmpty.setVisibility(View.VISIBLE);
                rvBusiness.setVisibility(View.GONE);
                onRefreshComplete();
            }
        });
    }

    /**
     * Resets to page 1 and clears the rows at once, so the pane is empty until the response
     * arrives. It is used by full refreshes, filter changes, onResume and after a location
     * attachment delete.
     */
    private void loadLocationFirstPage() {
        mLocationPage = 1;
        mLocationList.clear();
        mLocationAdapter.notifyDataSetChanged();
        requestLocationPage(mLocationPage);
    }

    /** 切换 active 过滤后强制显示加载动画 */
    private void refreshLocationWithLoading() {
        swipeRefresh.setRefreshing(true);
        // Only the location request is counted, so its callback alone stops the spinner.
        mRefreshPending = 1;
        loadLocationFirstPage();
    }

    /**
     * For example, with mLocationPage 2 and mLocationPageTotal 3, page 3 is requested; with both
     * at 3 the call returns. While the total is 0 the second check passes and the next page is
     * requested.
     */
    private void loadMoreLocation() {
        if (mLocationLoading) {
            return;
        }
        if (mLocationPage >= mLocationPageTotal && mLocationPageTotal > 0) {
            return;
        }
        requestLocationPage(mLocationPage + 1);
    }

    private void requestLocationPage(int page) {
        // Both controls that can start another location request stay disabled until one of the
        // callbacks re-enables them.
        mLocationLoading = true;
        tvLocationLoadMore.setEnabled(false);
        cbLocationActive.setEnabled(false);

        // The active filter is sent as 1 or 0 along with the page number and page size.
        mPresenter.getMouLocationList(mouContractId, page, LOCATION_PAGE_SIZE, mIsActive ? 1 : 0, new IHttpBeanCallback<MouLocationListWrapper>() {
            @Override
            public void onSuccess(MouLocationListWrapper bean) {
                mLocationLoading = false;
                tvLocationLoadMore.setEnabled(true);
                cbLocationActive.setEnabled(true);

                // A null body is treated as an empty list: rows cleared, empty label shown, load
                // more hidden.
                if (bean == null) {
                    applyLocationEmpty();
                    onRefreshComplete();
                    return;
                }

                mLocationPageTotal = bean.getPage_total();
                List<MouLocationListWrapper.LocationItemBean> list = bean.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }

                // A first-page response replaces the rows, so it never appends to whatever is
                // already listed; later pages append.
                if (page == 1) {
                    mLocationList.clear();
                }
                mLocationList.addAll(list);
                // The page number reported by the server is preferred. When the server reports 0
                // or less, the requested page is used instead.
                mLocationPage = bean.getPage_number() > 0 ? bean.getPage_number() : page;
                mLocationAdapter.notifyDataSetChanged();

                boolean empty = mLocationList.isEmpty();
                tvLocationEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                rvLocation.setVisibility(empty ? View.GONE : View.VISIBLE);

                // For example, page 2 of 5 shows load more; page 5 of 5, a total of 0, or an empty
                // list hides it.
                boolean hasMore = mLocationPageTotal > 0 && mLocationPage < mLocationPageTotal;
                tvLocationLoadMore.setVisibility(empty || !hasMore ? View.GONE : View.VISIBLE);
                onRefreshComplete();
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mLocationLoading = false;
                tvLocationLoadMore.setEnabled(true);
                cbLocationActive.setEnabled(true);
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
                // A failed later page keeps the rows already shown, so load more can be tapped
                // again; a failed first page empties the pane.
                if (page == 1) {
                    applyLocationEmpty();
                }
                onRefreshComplete();
            }
        });
    }

    /**
     * Empty state for the location pane: no rows, empty label visible, load more hidden.
     */
    private void applyLocationEmpty() {
        mLocationList.clear();
        mLocationAdapter.notifyDataSetChanged();
        tvLocationEmpty.setVisibility(View.VISIBLE);
        rvLocation.setVisibility(View.GONE);
        tvLocationLoadMore.setVisibility(View.GONE);
    }

    /**
     * Fills the overview from one detail response; a null bean changes nothing. If main_info is
     * missing, the previous mouId is kept and the header shows a dash and a blank logo. The state
     * pill uses info.state, or 0 when info is missing, which falls into the neutral style.
     */
    private void renderDetail(MouDetailWrapper bean) {
        if (bean == null) {
            return;
        }
        MouDetailWrapper.InfoBean info = bean.getInfo();
        MouDetailWrapper.MainInfoBean mainInfo = bean.getMain_info();

        String contractStateText = info != null ? info.getState_msg() : null;
        if (mainInfo != null) {
            // String.valueOf turns the uid into the id string passed to the history, main-info and
            // contract editors.
            mouId = String.valueOf(mainInfo.getUid());
            tvMainState.setText(emptyToDash(contractStateText));
            applyStateStyle(tvMainState, info != null ? info.getState() : 0);
            tvObjGuid.setText(getString(R.string.mou_mid_) + " " + emptyToDash(mainInfo.getObj_guid()));

            mMouLogoUrl = mainInfo.getMou_logo();
            // Glide loads the PHOTO_SIZE_240 variant of the logo, with the gap-line color as
            // placeholder and error image; without a URL the logo is just that color.
            if (!TextUtils.isEmpty(mMouLogoUrl)) {
                Glide.with(this).load(AppUtil.loadPictureUrlOrSize(mMouLogoUrl, Constants.PHOTO_SIZE_240)).placeholder(R.color.colorGapLine).error(R.color.colorGapLine).into(ivMouLogo);
            } else {
                ivMouLogo.setImageResource(R.color.colorGapLine);
            }
        } else {
            tvMainState.setText(emptyToDash(contractStateText));
            applyStateStyle(tvMainState, info != null ? info.getState() : 0);
            tvObjGuid.setText(getString(R.string.mou_mid_) + " " + emptyToDash(null));
            ivMouLogo.setImageResource(R.color.colorGapLine);
        }

        // 成员卡副标题：展示 MOU 名称
        tvMemberListSubtitle.setText(getString(R.string.mou_name_) + " " + emptyToDash(info != null ? info.getMou_title() : null));

        List<MouDetailWrapper.MemberBean> members = bean.getMember_list();
        mMemberList.clear();
        if (members != null) {
            mMemberList.addAll(members);
        }
        mMemberAdapter.notifyDataSetChanged();

        // The contract info uid and primary member id are updated only when info is present. The
        // primary member id is also pushed into the location adapter and later passed to the
        // attachment, address and main-info editors.
        if (info != null) {
            mContractInfoUid = info.getUid();
            mMouPrimaryMemberId = info.getMou_primary_member_id();
            mLocationAdapter.setPrimaryMemberId(mMouPrimaryMemberId);
            renderBasicInfo(info);
        }

        // 资产报告列表 / 客户需求单列表链接
        mClientRequestListUrl = bean.getClient_request_list_url();
        mAssetReportListUrl = bean.getAsset_report_list_url();
        tvClientRequestList.setVisibility(TextUtils.isEmpty(mClientRequestListUrl) ? View.GONE : View.VISIBLE);
        tvAssetsCollateral.setVisibility(TextUtils.isEmpty(mAssetReportListUrl) ? View.GONE : View.VISIBLE);

        // 合同附件
        List<MouDetailWrapper.AttachmentBean> attaches = bean.getMou_attachment_list();
        mContractAttachList.clear();
        if (attaches != null) {
            mContractAttachList.addAll(attaches);
        }
        mAttachAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the basic-info card, putting "-" in place of empty text. Amounts go through
     * AppUtil.formatAmount, and the staff and vehicle totals go through formatWholeNumber first.
     */
    private void renderBasicInfo(MouDetailWrapper.InfoBean info) {
        tvType.setText(emptyToDash(info.getType_msg()));
        tvBranch.setText(emptyToDash(info.getBranch_code()));
        tvUserName.setText(emptyToDash(info.getUser_name()));
        tvStartDate.setText(emptyToDash(info.getStart_date()));
        tvEndDate.setText(emptyToDash(info.getEnd_date()));
        tvTerm.setText(emptyToDash(info.getTerm()));
        tvLimitAmount.setText(AppUtil.formatAmount(info.getLimit_amount()));
        tvInterestRate.setText(emptyToDash(String.valueOf(info.getInterest_rate())));
        tvLoanTerm.setText(emptyToDash(String.valueOf(info.getLoan_term())));
        tvTotalInitVehicle.setText(emptyToDash(formatWholeNumber(info.getTotal_init_vehicle())));
        tvTotalInitStaff.setText(emptyToDash(formatWholeNumber(info.getTotal_init_staff())));
        tvCycle.setText(emptyToDash(String.valueOf(info.getMou_cycle())));

        tvPillDateState.setText(emptyToDash(info.getDate_state_msg()));
        applyDateStateStyle(tvPillDateState, info.getDate_state());

        tvLimitOutstanding.setText(AppUtil.formatAmount(info.getLimit_outstanding()));
        // A negative balance is drawn in red; zero or positive uses the normal text color. For
        // example, -500.0 is red and 0.0 is not.
        double bal = info.getLimit_amount_balance();
        tvLimitBalance.setText(AppUtil.formatAmount(bal));
        if (bal < 0) {
            tvLimitBalance.setTextColor(getResources().getColor(R.color.colorRed1));
        } else {
            tvLimitBalance.setTextColor(getResources().getColor(R.color.colorTextColor1));
        }

        // 自定义代码：仅当有数据时显示
        List<CustomDataBean> customCodeList = info.getCustom_code_list();
        // The list is replaced only for a non-empty response; an empty or missing list just hides
        // the card.
        if (customCodeList != null && !customCodeList.isEmpty()) {
            mCustomCodeList.clear();
            mCustomCodeList.addAll(customCodeList);
            mCustomCodeAdapter.notifyDataSetChanged();
            rvCustomCode.setVisibility(View.VISIBLE);
        } else {
            rvCustomCode.setVisibility(View.GONE);
        }
    }

    /**
     * 按 date_state 应用日期状态 pill 样式：
     * soon_expired 黄 warn、expired 红 danger、其他（含空）成功 success。
     */
    private void applyDateStateStyle(TextView tv, String dateState) {
        // Empty and unrecognised values share the success style, so only the two exact strings
        // change it.
        if (TextUtils.isEmpty(dateState)) {
            tv.setBackgroundResource(R.drawable.shape_pill_success);
            tv.setTextColor(getResources().getColor(R.color.colorGreen1));
        } else if ("expired".equals(dateState)) {
            tv.setBackgroundResource(R.drawable.shape_pill_danger);
            tv.setTextColor(getResources().getColor(R.color.colorTextColor1));
        } else if ("soon_expired".equals(dateState)) {
            tv.setBackgroundResource(R.drawable.shape_pill_warn);
            tv.setTextColor(getResources().getColor(R.color.colorTextColor1));
        } else {
            tv.setBackgroundResource(R.drawable.shape_pill_success);
            tv.setTextColor(getResources().getColor(R.color.colorGreen1));
        }
    }

    /** 按合同 state 应用主状态 pill 样式：
     *  100 → success、30 / 20 → warn、
     *  -1 / -2 / -10 → danger、其他 → neutral。 */
    private void applyStateStyle(TextView tv, int state) {
        // The 0 that renderDetail passes when info is missing lands in the final neutral branch.
        if (state == 100) {
            tv.setBackgroundResource(R.drawable.shape_pill_success);
            tv.setTextColor(getResources().getColor(R.color.colorGreen1));
        } else if (state == 30 || state == 20) {
            tv.setBackgroundResource(R.drawable.shape_pill_warn);
            tv.setTextColor(getResources().getColor(R.color.colorTextColor1));
        } else if (state == -10 || state == -1 || state == -2) {
            tv.setBackgroundResource(R.drawable.shape_pill_danger);
            tv.setTextColor(getResources().getColor(R.color.colorTextColor1));
        } else {
            tv.setBackgroundResource(R.drawable.shape_pill_neutral);
            tv.setTextColor(getResources().getColor(R.color.colorTextColor2));
        }
    }

    /**
     * Only null or empty text becomes a dash; whitespace is kept as it is.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /** 去掉数值末尾多余的 0（如 "10.00" → "10"）；空或非数字返回原值。 */
    private String formatWholeNumber(String value) {
        // For example, "100" stays "100" because toPlainString avoids the "1E+2" form that
        // stripTrailingZeros produces, and "12.50" becomes "12.5". Text such as "n/a" makes
        // BigDecimal throw and is returned unchanged. Null or empty input is passed back as is,
        // and emptyToDash at the call site turns it into "-".
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception ignored) {
            return value;
        }
    }

    @OnClick(R.id.btn_topbar_left)
    public void onBack(View view) {
        finish();
    }

    /**
     * Same action as the listener set on this button in initViews; it opens only once mouId is
     * known.
     */
    @OnClick(R.id.btn_topbar_right)
    public void onHistoryClick(View v) {
        if (!TextUtils.isEmpty(mouId)) {
            MemberMouContractHistoryActivity.launch(this, mouId);
        }
    }

    /**
     * The logo opens full-screen only when the last detail response gave a URL.
     */
    @OnClick(R.id.iv_member_mou_logo)
    public void onLogoClick(View v) {
        if (!TextUtils.isEmpty(mMouLogoUrl)) {
            ImageShowActivity.launch(this, 0, false, mMouLogoUrl, 0, false);
        }
    }

    /**
     * Opens the main-info editor once mouId is known and marks the detail for reload on return. In
     * history mode the card was made non-clickable in initViews.
     */
    @OnClick(R.id.layout_member_mou_main_info)
    public void onMainInfoClick(View v) {
        if (!TextUtils.isEmpty(mouId)) {
            mPendingRefresh = REFRESH_DETAIL;
            MemberMouMainEditActivity.launch(this, mouId, mMouPrimaryMemberId);
        }
    }

    @OnClick(R.id.tv_member_mou_tab_overview)
    public void onTabOverview(View v) {
        selectTab(TAB_OVERVIEW);
    }

    @OnClick(R.id.tv_member_mou_tab_fee)
    public void onTabFee(View v) {
        selectTab(TAB_FEE);
    }

    @OnClick(R.id.tv_member_mou_tab_business)
    public void onTabBusiness(View v) {
        selectTab(TAB_BUSINESS);
    }

    @OnClick(R.id.tv_member_mou_tab_location)
    public void onTabLocation(View v) {
        selectTab(TAB_LOCATION);
    }

    /**
     * Needs both mouId and the contract info uid from a detail response. The editor receives the
     * info uid as the contract id, and all four sections are marked for reload.
     */
    @OnClick(R.id.tv_member_mou_edit_contract)
    public void onEditContractClick(View v) {
        if (TextUtils.isEmpty(mouId) || TextUtils.isEmpty(mContractInfoUid)) {
            return;
        }
        mPendingRefresh = REFRESH_FEE | REFRESH_BUSINESS | REFRESH_LOCATION | REFRESH_DETAIL;
        Intent intent = new Intent(MemberMouDetailActivity.this, MemberMouContractEditActivity.class);
        intent.putExtra("extra_mou_id", mouId);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mContractInfoUid);
        startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH);
    }

    /**
     * Opens the asset report list in a WebView, adding the current user's uid and token as the
     * officer_id and token parameters after the path from the detail response.
     */
    @OnClick(R.id.tv_member_mou_assets_collateral)
    public void onAssetsCollateralClick(View v) {
        if (!TextUtils.isEmpty(mAssetReportListUrl)) {
            WebViewActivity.launch(this,
                    "https://demo.portal.example/" + mAssetReportListUrl +
                            "&officer_id=" +
                            GlobalModel.getInstance().getCurUser().getUid() +
                            "&token=" +
                            GlobalModel.getInstance().getCurUser().getToken(),
                    "", "", 0);
        }
    }

    /**
     * Same as the asset link, but for the client request list path.
     */
    @OnClick(R.id.tv_member_mou_client_request_list)
    public void onClientRequestListClick(View v) {
        if (!TextUtils.isEmpty(mClientRequestListUrl)) {
            WebViewActivity.launch(this,
                    "https://demo.portal.example/" + mClientRequestListUrl +
                            "&officer_id=" +
                            GlobalModel.getInstance().getCurUser().getUid() +
                            "&token=" +
                            GlobalModel.getInstance().getCurUser().getToken(),
                    "", "", 0);
        }
    }

    /**
     * Replays the reload bits set before leaving for a child screen. The bits are copied and
     * cleared first, so a later resume does not repeat them: 8 reloads only the first location
     * page, 15 reloads all four sections. These loads are not counted in mRefreshPending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPendingRefresh == 0) {
            return;
        }
        int pending = mPendingRefresh;
        mPendingRefresh = 0;
        if ((pending & REFRESH_DETAIL) != 0) {
            loadDetail();
        }
        if ((pending & REFRESH_FEE) != 0) {
            loadFeeList();
        }
        if ((pending & REFRESH_BUSINESS) != 0) {
            loadBusinessList();
        }
        if ((pending & REFRESH_LOCATION) != 0) {
            loadLocationFirstPage();
        }
    }

    /**
     * Only an OK result carrying a non-empty contract id switches this screen to that contract and
     * marks this activity's own result OK for its caller. The reload itself happens in the
     * following onResume, through the bits set before the launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            if (data.hasExtra(EXTRA_MOU_CONTRACT_ID)) {
                String newContractId = data.getStringExtra(EXTRA_MOU_CONTRACT_ID);
                if (!TextUtils.isEmpty(newContractId)) {
                    mouContractId = newContractId;
                    setResult(android.app.Activity.RESULT_OK);
                }
            }
        }
    }

    // ---------- 成员 ----------

    private void showDeleteMemberConfirmDialog(MouDetailWrapper.MemberBean item) {
        // Deletion runs only when the dialog reports button index 1; any other index leaves the
        // member in place.
        new PromptDialog(this, getString(R.string.delete_member_confirm), true, btnIndex -> {
            if (btnIndex == 1) {
                deleteMember(item.getUid());
            }
        }).show();
    }

    /**
     * Deletes by the row's uid, then reloads the detail because members come from the detail
     * response. A failure only reports the error.
     */
    private void deleteMember(String mouMemberId) {
        mPresenter.deleteMouMember(mouMemberId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouDetailActivity.this, getString(R.string.delete_success));
                loadDetail();
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    // ---------- 费用 ----------

    private void showFeeEditDialog(MouFeeBean feeBean) {
        // Opens the fee editor screen, with null for a new fee, and marks the fee list for reload
        // on return.
        mPendingRefresh = REFRESH_FEE;
        MemberMouFeeEditActivity.launch(this, mouContractId, feeBean);
    }

    private void showDeleteFeeConfirmDialog(MouFeeBean item) {
        new PromptDialog(this, getString(R.string.delete_fee_confirm), true, btnIndex -> {
            if (btnIndex == 1) {
                deleteFee(item.getUid());
            }
        }).show();
    }

    /**
     * After a delete only the fee list is reloaded. Its callback finds mRefreshPending at 0 when
     * no pull refresh is running and just keeps the spinner off.
     */
    private void deleteFee(String feeId) {
        mPresenter.deleteMouFee(feeId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouDetailActivity.this, getString(R.string.delete_success));
                loadFeeList();
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    // ---------- 业务 ----------

    private void showBusinessEditDialog(MouBusinessBean businessBean) {
        // Opens the business editor screen, with null for a new record, and marks the business
        // list for reload on return.
        mPendingRefresh = REFRESH_BUSINESS;
        MemberMouBusinessEditActivity.launch(this, mouContractId, businessBean);
    }

    private void showDeleteBusinessConfirmDialog(MouBusinessBean item) {
    }

    // ---------- 附件 ----------

    private void showDeleteContractAttachConfirmDialog(MouDetailWrapper.AttachmentBean item) {
        // Deletion runs only for button index 1.
        new PromptDialog(this, getString(R.string.delete_attachment_confirm), true, btnIndex -> {
            if (btnIndex == 1) {
                deleteContractAttachment(item.getUid());
            }
        }).show();
    }

    /**
     * Contract attachments are part of the detail response, so a successful delete reloads the
     * detail.
     */
    private void deleteContractAttachment(String attachmentId) {
        mPresenter.deleteMouAttachment(attachmentId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouDetailActivity.this, getString(R.string.delete_success));
                loadDetail();
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Deletes by attachment id only when the dialog reports button index 1.
     */
    private void showDeleteLocationAttachConfirmDialog(MouLocationListWrapper.LocationItemBean item, String attachmentId) {
        new PromptDialog(this, getString(R.string.delete_attachment_confirm), true, btnIndex -> {
            if (btnIndex == 1) {
                deleteLocationAttachment(attachmentId);
            }
        }).show();
    }

    /**
     * Uses the same deleteMouAttachment call as contract attachments, but reloads the location
     * list from page 1, so any later pages loaded before have to be fetched again.
     */
    private void deleteLocationAttachment(String attachmentId) {
        mPresenter.deleteMouAttachment(attachmentId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouDetailActivity.this, getString(R.string.delete_success));
                loadLocationFirstPage();
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
