/*
 * Shows a filterable, paged list of advance disbursement records. On start it sets a seven-day
 * date window, wires up the list and pull-to-refresh, then fetches the filter options. Those
 * options fill the selectors, preselect the signed-in user and their branch, and trigger the first
 * page load; a failed or empty options fetch loads the list anyway. Filter values live in string
 * fields that every list request reads, and doSearch copies them from the selectors before
 * restarting at page one. The isLoading flag, currentPage and totalPage are shared by refresh,
 * load-more and search, so only one list request runs at a time and paging stops at the last page.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AdvanceTrackingListAdapter;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListItemBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.BizJumpUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Advance Disbursement Tracking 首页面
 */
@SuppressWarnings("all")
public class AdvanceTrackingIndexActivity extends NetworkBaseActivity {

    /**
     * Rows requested per page, sent with every list request along with the page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Days subtracted from today to get the initial start date; with today the 15th, the window
     * runs from the 8th to the 15th.
     */
    private static final int DEFAULT_DATE_RANGE_DAYS = 7;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @BindView(R.id.et_advance_tracking_search)
    EditText etSearch;
    @BindView(R.id.ll_advance_tracking_search_toggle)
    LinearLayout llSearchToggle;
    @BindView(R.id.ll_advance_tracking_search_panel)
    View llSearchPanel;
    @BindView(R.id.dmse_advance_tracking_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.dmse_advance_tracking_user)
    DownMultiSelectEditor selectUser;
    @BindView(R.id.dse_advance_tracking_currency)
    DownSelectEditor selectCurrency;
    @BindView(R.id.tv_advance_tracking_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_advance_tracking_date_end)
    TextView tvDateEnd;
    @BindView(R.id.dmse_advance_tracking_loan_type)
    DownMultiSelectEditor selectLoanType;
    @BindView(R.id.dmse_advance_tracking_quick_state)
    DownMultiSelectEditor selectQuickState;
    @BindView(R.id.dmse_advance_tracking_process_state)
    DownMultiSelectEditor selectProcessState;
    @BindView(R.id.dse_advance_tracking_order_by)
    DownSelectEditor selectOrderBy;

    @BindView(R.id.refresh_layout_advance_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_advance_tracking_list)
    RecyclerView rvList;

    /**
     * Presenter that issues both the filter-options request and the paged list request.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    private AdvanceTrackingListAdapter mAdapter;
    /**
     * Backing list shared with the adapter by reference; a first-page result clears it, later
     * pages append to it, and then the adapter is notified.
     */
    private final List<AdvanceTrackingListItemBean> mDataList = new ArrayList<>();

    // 选项数据
    private List<OfficerBean> mAllUserList = new ArrayList<>();

    // 分页状态
    private int currentPage = 1;
    /**
     * Last page reported by the server, never below 1; load-more does nothing once currentPage
     * reaches it.
     */
    private int totalPage = 1;
    /**
     * True while a list request is in flight; it is set in loadList and cleared in onHideing or
     * onFailed, and it blocks overlapping refresh, load-more and search requests.
     */
    private boolean isLoading;

    // 搜索条件
    private String searchText = "";
    /**
     * Filter values sent as they are with each list request; buildUserList splits the branch value
     * on commas, so it may hold several branch keys.
     */
    private String branchId = "";
    private String userId = "";
    private String currency = "";
    private String dateStart = "";
    private String dateEnd = "";
    private String loanCycleType = "";
    private String quickState = "";
    private String creditRequestProcessState = "";
    /**
     * Default sort key; it is set back to lc_desc when the options load and whenever the order-by
     * selector returns an empty value.
     */
    private String orderByType = "lc_desc";

    /**
     * SINGLE_TOP lets Android reuse this screen when it is already at the top of the task instead
     * of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AdvanceTrackingIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_advance_tracking_index;
    }

    /**
     * Order matters: the date fields must be set before any list request, and the adapter and
     * refresh layout must be ready before loadIndexData's callbacks reach loadList and
     * handleListSuccess.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.advance_tracking);
        initDefaultDateRange();
        initRecyclerView();
        initRefreshLayout();
        loadIndexData();
    }

    private void initDefaultDateRange() {
        Calendar end = Calendar.getInstance();
        // Dates are formatted with DateUtil and then padded, and the same string is both stored in
        // the field sent to the server and shown in the text view.
        String endDate = DateUtil.formatDatePad(DateUtil.format(end.getTime()));

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -DEFAULT_DATE_RANGE_DAYS);
        String startDate = DateUtil.formatDatePad(DateUtil.format(start.getTime()));

        dateStart = startDate;
        dateEnd = endDate;
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new AdvanceTrackingListAdapter(this, mDataList);
        rvList.setAdapter(mAdapter);
        // Link taps inside a row open the contract, the client or the client's credit request,
        // while a tap on the row itself opens the detail screen.
        mAdapter.setOnLinkClickListener(new AdvanceTrackingListAdapter.OnLinkClickListener() {
            @Override
            public void onContractClick(int position, String contractId) {
                BizJumpUtil.openContractDetail(AdvanceTrackingIndexActivity.this, contractId);
            }

            @Override
            public void onClientClick(int position, String memberId) {
                BizJumpUtil.openClientDetail(AdvanceTrackingIndexActivity.this, memberId);
            }

            @Override
            public void onClientRequestClick(int position, String memberId, String objGuid, String loginCode, String creditRequestId) {
                ClientRequestActivity.launch(AdvanceTrackingIndexActivity.this, memberId, "", objGuid, memberId, loginCode, creditRequestId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position is used directly as an index into mDataList, the same list the
                // adapter renders.
                AdvanceTrackingListItemBean bean = mDataList.get(position);
                AdvanceTrackingDetailActivity.launch(AdvanceTrackingIndexActivity.this, bean.getUid());
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A request is already running, so the spinner is dismissed at once instead of
                // waiting on a request that will not be sent.
                if (isLoading) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Pull-to-refresh always restarts at page one; handleListSuccess then clears the
                // old rows when that page arrives.
                currentPage = 1;
                loadList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops at the last page: with totalPage 3 and currentPage 3, the indicator is
                // closed and no request is made.
                if (isLoading || currentPage >= totalPage) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loadList(currentPage + 1);
            }
        });
    }

    /**
     * Closes both indicators because the caller may have started from either a refresh or a
     * load-more.
     */
    private void finishRefreshState() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Fetches the filter options; a null result or any failure still loads the first page, using
     * the default date window and lc_desc sort with empty filters. The empty onShowing and
     * onHideing mean this request shows no progress UI here.
     */
    private void loadIndexData() {
        mPresenter.getAdvanceTrackingIndex(new IHttpBeanCallback<AdvanceTrackingIndexBean>() {
            @Override
            public void onSuccess(AdvanceTrackingIndexBean bean) {
                if (bean != null) {
                    setupFilterFromData(bean);
                } else {
                    // 无筛选数据时直接加载列表
                    loadList();
                }
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                loadList();
            }
        });
    }

    /**
     * Each option list falls back to empty when absent, so the selectors always receive an array.
     * Loan type, quick state and process state take the selector's own default and copy it into
     * the matching filter field, so the first request already uses those defaults.
     */
    private void setupFilterFromData(AdvanceTrackingIndexBean bean) {
        // Loan type
        List<CommonSelectBean> loanTypeList = bean.getLoan_cycle_type_list();
        if (loanTypeList == null) loanTypeList = new ArrayList<>();
        selectLoanType.setTitle(getString(R.string.loan_type));
        selectLoanType.setItems(loanTypeList.toArray(new CommonSelectBean[0]));
        selectLoanType.setDefaultValueFromItems();
        loanCycleType = selectLoanType.getValue();

        // Quick state
        List<CommonSelectBean> quickStateList = bean.getQuick_request_state_list();
        if (quickStateList == null) quickStateList = new ArrayList<>();
        // The colon is stripped from the label string so it can serve as a selector title.
        selectQuickState.setTitle(getString(R.string.advance_disburse_process_state_).replace(":", ""));
        selectQuickState.setItems(quickStateList.toArray(new CommonSelectBean[0]));
        selectQuickState.setDefaultValueFromItems();
        quickState = selectQuickState.getValue();

        // Process state
        List<CommonSelectBean> processStateList = bean.getCredit_request_process_state_list();
        if (processStateList == null) processStateList = new ArrayList<>();
        selectProcessState.setTitle(getString(R.string.credit_request_process_state_).replace(":", ""));
        selectProcessState.setItems(processStateList.toArray(new CommonSelectBean[0]));
        selectProcessState.setDefaultValueFromItems();
        creditRequestProcessState = selectProcessState.getValue();

        // Order by - 默认 lc_desc
        List<CommonSelectBean> orderByList = bean.getOrder_by_type_list();
        if (orderByList == null) orderByList = new ArrayList<>();
        selectOrderBy.setTitle(getString(R.string.order_by_).replace(":", ""));
        selectOrderBy.setItems(orderByList.toArray(new CommonSelectBean[0]));
        // The sort key is fixed to lc_desc whatever the option list's own default is.
        selectOrderBy.setDefaultValue("lc_desc", false);
        orderByType = "lc_desc";

        // Currency
        List<CommonSelectBean> currencyList = bean.getCurrency_list();
        if (currencyList == null) currencyList = new ArrayList<>();
        selectCurrency.setTitle(getString(R.string.currency__).replace(":", ""));
        selectCurrency.setItems(currencyList.toArray(new CommonSelectBean[0]));
        // Currency starts unselected, and the currency field stays empty until doSearch reads the
        // selector.
        selectCurrency.setDefaultValue("");

        // User list - 缓存后面 Branch联动 使用
        mAllUserList = bean.getUser_list();
        // The user list is kept so the user options can be rebuilt whenever the branch changes.
        if (mAllUserList == null) {
            mAllUserList = new ArrayList<>();
        }

        // Branch 从 user_list 中根据 branch_id + branch_code 构建
        List<CommonSelectBean> branchList = buildBranchList(mAllUserList);
        selectBranch.setTitle(getString(R.string.branch_).replace(":", ""));
        selectBranch.setItems(branchList.toArray(new CommonSelectBean[0]));
        selectBranch.setValue("");
        // Changing branches rebuilds the user options and clears the chosen user; the listener is
        // attached before the default selection below.
        selectBranch.addChangedListener((items, value) -> updateUserListByBranch(value));

        // User - 先显示全部用户
        List<CommonSelectBean> allUsers = buildUserList("", mAllUserList);
        selectUser.setTitle(getString(R.string.co_).replace(":", ""));
        selectUser.setItems(allUsers.toArray(new CommonSelectBean[0]));
        selectUser.setValue("");

        // 设置默认值为当前用户
        String currentUid = GlobalModel.getInstance().getCurUser().getUid();
        for (OfficerBean user : mAllUserList) {
            if (currentUid.equals(user.getUid())) {
                // Branch
                String defaultBranchId = "";
                if(!TextUtils.isEmpty(user.getBranch_id())) {
                    defaultBranchId = user.getBranch_id();
                }
                branchId = defaultBranchId;

                // user
                userId = currentUid;
                // The user options and value are set after the branch value, so the user choice is
                // applied last and matches the narrowed list.
                selectBranch.setValue(branchId);
                List<CommonSelectBean> filteredUsers = buildUserList(branchId, mAllUserList);
                selectUser.setItems(filteredUsers.toArray(new CommonSelectBean[0]));
                selectUser.setValue(userId);
                break;
            }
        }

        // 搜索面板保持收起
        llSearchPanel.setVisibility(View.GONE);

        // 首次加载列表
        loadList();
    }

    /**
     * Makes one option per distinct non-empty branch_id, keyed by the id and titled by the
     * branch_code of the first user seen with it; users with no branch id are skipped. For users
     * in branches A, B, A the result is A, B in first-seen order.
     */
    private List<CommonSelectBean> buildBranchList(List<OfficerBean> userList) {
        List<CommonSelectBean> list = new ArrayList<>();
        List<String> addedBranchIds = new ArrayList<>();
        for (OfficerBean user : userList) {
            String bid = user.getBranch_id();
            if (!TextUtils.isEmpty(bid) && !addedBranchIds.contains(bid)) {
                addedBranchIds.add(bid);
                CommonSelectBean bean = new CommonSelectBean();
                bean.setItem_key(bid);
                bean.setItem_title(user.getBranch_code());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * An empty branch value yields every user. Otherwise the value is split on commas and trimmed,
     * so "12, 15" keeps only users whose branch_id is 12 or 15; each option uses the uid as key
     * and the user name as title.
     */
    private List<CommonSelectBean> buildUserList(String branchIdValue, List<OfficerBean> userList) {
        List<CommonSelectBean> list = new ArrayList<>();
        List<String> selectedBranchIds = new ArrayList<>();

        // 解析逗号分隔的branchId
        if (!TextUtils.isEmpty(branchIdValue)) {
            String[] branches = branchIdValue.split(",");
            for (String b : branches) {
                if (!TextUtils.isEmpty(b)) {
                    selectedBranchIds.add(b.trim());
                }
            }
        }

        for (OfficerBean user : userList) {
            // 如果没有选branch，显示全部；否则匹配选中的branch
            if (selectedBranchIds.isEmpty() || selectedBranchIds.contains(user.getBranch_id())) {
                CommonSelectBean bean = new CommonSelectBean();
                bean.setItem_key(user.getUid());
                bean.setItem_title(user.getUser_name());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Clearing the user value keeps a user who may have dropped out of the narrowed list from
     * staying selected.
     */
    private void updateUserListByBranch(String branchIdValue) {
        List<CommonSelectBean> filtered = buildUserList(branchIdValue, mAllUserList);
        selectUser.setItems(filtered.toArray(new CommonSelectBean[0]));
        selectUser.setValue(""); // 清空用户选择
    }

    /**
     * Loads whatever page currentPage holds; callers reset it to 1 first when they want a fresh
     * list.
     */
    private void loadList() {
        loadList(currentPage);
    }

    private void loadList(int pageNumber) {
        // Guards against overlapping requests and also closes any indicator the caller opened.
        if (isLoading) {
            finishRefreshState();
            return;
        }
        isLoading = true;
        // All filter fields are read at call time, so dates chosen in the picker take effect on
        // the next request even without doSearch.
        mPresenter.getAdvanceTrackingList(
                branchId, userId, currency,
                dateStart, dateEnd,
                loanCycleType, quickState, creditRequestProcessState,
                orderByType, searchText,
                PAGE_SIZE, pageNumber,
                new IHttpBeanCallback<AdvanceTrackingListWrapper>() {
                    @Override
                    public void onSuccess(AdvanceTrackingListWrapper bean) {
                        handleListSuccess(bean, pageNumber);
                    }

                    @Override
                    public void onShowing() {
                        AdvanceTrackingIndexActivity.this.onShowing();
                    }

                    // onSuccess leaves isLoading set; it is cleared here and in onFailed, which
                    // also close the refresh indicators.
                    @Override
                    public void onHideing() {
                        AdvanceTrackingIndexActivity.this.onHideing();
                        isLoading = false;
                        finishRefreshState();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AdvanceTrackingIndexActivity.this.onFailed(errorCode, errorMsg);
                        isLoading = false;
                        finishRefreshState();
                    }
                }
        );
    }

    /**
     * A null wrapper changes nothing. A positive page number from the server wins over the
     * requested one, and totalPage falls back to 1, so missing paging data disables load-more.
     * Only a first page replaces the rows and updates the summary totals; later pages append.
     */
    private void handleListSuccess(AdvanceTrackingListWrapper bean, int requestedPage) {
        if (bean == null) return;

        currentPage = bean.getPage_number() > 0 ? bean.getPage_number() : requestedPage;
        totalPage = bean.getPage_total() > 0 ? bean.getPage_total() : 1;

        if (currentPage == 1) {
            mDataList.clear();
            mAdapter.setTotalData(bean.getTotal_advance_disbursed_data(), bean.getTotal_pending_doc_data());
        }
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            mDataList.addAll(bean.getList());
        }
        // If the list is still empty after merging, the adapter switches to its no-data state.
        mAdapter.setShowNoData(mDataList.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies every selector into the filter fields except the dates, which the picker writes
     * directly. Currency and sort use the single-select getter, and an empty sort falls back to
     * lc_desc before page one reloads.
     */
    private void doSearch() {
        searchText = etSearch.getText().toString().trim();
        branchId = selectBranch.getValue();
        userId = selectUser.getValue();
        currency = selectCurrency.getSelectedValue();
        loanCycleType = selectLoanType.getValue();
        quickState = selectQuickState.getValue();
        creditRequestProcessState = selectProcessState.getValue();
        orderByType = selectOrderBy.getSelectedValue();
        if (TextUtils.isEmpty(orderByType)) {
            orderByType = "lc_desc";
        }
        currentPage = 1;
        loadList();
    }

    @OnClick({R.id.btn_topbar_left,
            R.id.btn_advance_tracking_search,
            R.id.ll_advance_tracking_search_toggle,
            R.id.tv_advance_tracking_date_start,
            R.id.tv_advance_tracking_date_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_advance_tracking_search:
                doSearch();
                break;
            case R.id.ll_advance_tracking_search_toggle:
                // Toggles the filter panel, which setupFilterFromData leaves collapsed.
                llSearchPanel.setVisibility(llSearchPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_advance_tracking_date_start:
                showDatePicker(true);
                break;
            case R.id.tv_advance_tracking_date_end:
                showDatePicker(false);
                break;
        }
    }

    /**
     * Opens a date dialog seeded with the current start or end date; only the dialog's first date
     * is kept, padded and written to both the field and its label. No search runs until the user
     * searches or refreshes.
     */
    private void showDatePicker(boolean isStart) {
        DateSelectDialog dialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
        String initialDate = isStart ? dateStart : dateEnd;
        if (!TextUtils.isEmpty(initialDate)) {
            dialog.setInitialDate(initialDate);
        }
        dialog.setOnSelectDateComplete((dateFrom, dateTo) -> {
            String formatted = DateUtil.formatDatePad(dateFrom);
            if (isStart) {
                dateStart = formatted;
                tvDateStart.setText(formatted);
            } else {
                dateEnd = formatted;
                tvDateEnd.setText(formatted);
            }
        });
        dialog.show();
    }
}
