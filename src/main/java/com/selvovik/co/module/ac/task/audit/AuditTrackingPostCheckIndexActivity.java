/*
 * Shows a filterable, paged list of audit post-check records and lets the user open one record or
 * send one or more of them to the add-list screen. initViews wires the list, the adapter callbacks
 * and load-more, then calls loadAuditIndex. When the filter options arrive, setupFilterOptions
 * fills the selectors and default values, setSearchListener wires the to-do and visit-result
 * behaviour, and loadAuditList requests page 1. The search button copies the selector state into
 * the search fields and reloads page 1, while load-more asks for the next page. handleLoadSuccess
 * either replaces the rows or appends them to the list that the adapter shares.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AuditPostCheckAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 核查 - Audit Tracking 首页（列表视图）
 */
public class AuditTrackingPostCheckIndexActivity extends NetworkBaseActivity {

    /**
     * Sent as the page size with every list request; the 20-item batch-add limit further down is a
     * separate literal.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the existing instance when this screen is already on top of
     * the stack, instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AuditTrackingPostCheckIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @BindView(R.id.cb_audit_tracking_todo)
    CheckBox cbToDo;

    @BindView(R.id.tv_audit_tracking_plan)
    DownSelectEditor selectPlan;

    @BindView(R.id.tv_audit_tracking_asset_type)
    DownSelectEditor selectAssetType;

    @BindView(R.id.tv_audit_tracking_search_type)
    DownSelectEditor selectSearchType;

    @BindView(R.id.et_audit_tracking_search_value)
    EditText etSearchValue;

    @BindView(R.id.tv_audit_tracking_branch)
    DownMultiSelectEditor selectBranch;

    @BindView(R.id.tv_audit_tracking_co_name)
    DownMultiSelectEditor selectCoName;
    @BindView(R.id.tv_audit_tracking_total_contract_count)
    TextView tvTotalContractCount;
    @BindView(R.id.tv_audit_tracking_total_client_count)
    TextView tvTotalClientCount;

    @BindView(R.id.tv_audit_tracking_visit_result)
    DownSelectEditor selectVisitResult;

    @BindView(R.id.tv_audit_tracking_vehicle_result)
    DownSelectEditor selectVehicleResult;

    @BindView(R.id.ll_audit_tracking_result)
    LinearLayout llResult;

    @BindView(R.id.rv_audit_tracking_list)
    RecyclerView rvAuditList;

    @BindView(R.id.refresh_layout_audit_tracking)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_audit_tracking_no_data)
    TextView tvNoData;

    @BindView(R.id.tv_audit_post_check_select_all)
    CheckBox cbSelectAll;

    @BindView(R.id.btn_audit_post_check_batch_add)
    Button btnBatchAdd;

    /**
     * The adapter is built on mDataList itself, so this list is changed in place and then followed
     * by notifyDataSetChanged. Click positions from the adapter index straight into it.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    private AuditPostCheckAdapter mAdapter;
    private List<AuditPostCheckBean> mDataList = new ArrayList<>();

    /**
     * Stays null until loadAuditIndex succeeds; onResume and the visit-result click handler both
     * depend on it being set.
     */
    private AuditPostCheckIndexBean indexBean;

    // 搜索参数
    private String isToDo = "1";  // 1=待办, 0=全部
    /**
     * These fields hold the committed search values that loadAuditList sends. setupFilterOptions
     * fills them from the server defaults, and the search button overwrites them; isToDo and
     * isPlan must parse as integers.
     */
    private String isPlan = "0";
    private String assetType = String.valueOf(5);
    private String searchType = "";
    private String searchValue = "";
    private String vehicle_result = "";
    private String visit_result = "";
    /**
     * 1-based page number; totalPage comes from the last successful response and decides whether
     * load-more requests another page.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * Starts as the full vehicle-result list and is rebuilt, beginning with an "all" option, each
     * time a visit result is picked.
     */
    private List<CommonExtendFiledBean> vehicleResultList;

    // Branch 列表
    private List<Branch> branchList = new ArrayList<>();
    // CO 列表
    private List<OfficerBean> allUserList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_audit_post_check_index;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.vehicle_spot_check);

        // 初始化列表
        rvAuditList.setLayoutManager(new LinearLayoutManager(this));
        rvAuditList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));

        mAdapter = new AuditPostCheckAdapter(this, mDataList);
        rvAuditList.setAdapter(mAdapter);
        // Opens the detail screen for the tapped row, keyed by its asset id and contract id.
        mAdapter.setOnItemClickListener(position -> {
            AuditTrackingPostCheckDetailActivity.launch(this,
                    mDataList.get(position).getAsset_id(),
                    mDataList.get(position).getContract_id());
        });
        // 设置添加入口点击事件：先单条选中该项，再跳转到 AddList
        mAdapter.setOnAddClickListener(position -> {
            // The add entry on a row sends only that row, wrapped in a one-element list, with the
            // same third argument that batch add uses.
            AuditPostCheckBean bean = mDataList.get(position);
            ArrayList<AuditPostCheckBean> singleItem = new ArrayList<>();
            singleItem.add(bean);
            AuditTrackingPostCheckAddListActivity.launch(this, singleItem, 100);
        });

        // 全选框和批量添加按钮逻辑
        mAdapter.bindSelectAllCheckBox(cbSelectAll);
        // The batch-add button is shown only while at least one row is selected; a count of 0
        // hides it.
        mAdapter.setOnItemSelectListener(count -> btnBatchAdd.setVisibility(count > 0 ? View.VISIBLE : View.GONE));

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while pages remain. For example, with totalPage 3
                // and currentPage 3 it ends the load-more at once so the footer does not keep
                // spinning.
                if (currentPage < totalPage) {
                    currentPage++;
                    loadAuditList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Pull-to-refresh is off; the list reloads only through the search button, onResume or
        // load-more.
        refreshLayout.setEnableRefresh(false);

        // 加载筛选项
        loadAuditIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 when returning from another screen. On the first resume indexBean is
        // still null, so the first load comes from loadAuditIndex instead and is not requested
        // twice.
        if (indexBean != null) {
            currentPage = 1;
            loadAuditList();
        }
    }

    /**
     * Each option list that is non-null and non-empty is set on its selector, and the default
     * chosen from those items is copied into the matching search field. A missing or empty list
     * leaves the field at its initial value. The CO list is then filtered, branches are loaded,
     * and a branch-change listener is attached.
     */
    private void setupFilterOptions(AuditPostCheckIndexBean indexBean) {
        // Asset Type
        if (indexBean.getSearch_asset_type() != null && !indexBean.getSearch_asset_type().isEmpty()) {
            List<CommonExtendFiledBean> assetTypeList = indexBean.getSearch_asset_type();
            selectAssetType.setItems(assetTypeList.toArray(new ISelectItem[0]));
            String defaultAssetType = selectAssetType.setDefaultValueFromItems();
            if (defaultAssetType != null) assetType = defaultAssetType;
        }
        if (indexBean.getSearch_is_plan() != null && !indexBean.getSearch_is_plan().isEmpty()) {
            List<CommonExtendFiledBean> planList = indexBean.getSearch_is_plan();
            selectPlan.setItems(planList.toArray(new ISelectItem[0]));
            String defaultPlan = selectPlan.setDefaultValueFromItems();
            if (defaultPlan != null) isPlan = defaultPlan;
        }
        // Search Type
        if (indexBean.getSearch_text_type() != null && !indexBean.getSearch_text_type().isEmpty()) {
            List<CommonExtendFiledBean> searchTypeList = indexBean.getSearch_text_type();
            selectSearchType.setItems(searchTypeList.toArray(new ISelectItem[0]));
            String defaultSearchType = selectSearchType.setDefaultValueFromItems();
            if (defaultSearchType != null) searchType = defaultSearchType;
        }

        //pengesahan
        if (indexBean.getSearch_visit_result_list() != null && !indexBean.getSearch_visit_result_list().isEmpty()) {
            List<CommonExtendFiledBean> visitResultList = indexBean.getSearch_visit_result_list();
            selectVisitResult.setItems(visitResultList.toArray(new ISelectItem[0]));
            String defaultVisitResult = selectVisitResult.setDefaultValueFromItems();
            if (defaultVisitResult != null) visit_result = defaultVisitResult;
        }
        //keputusan
        if (indexBean.getSearch_vehicle_result_list() != null && !indexBean.getSearch_vehicle_result_list().isEmpty()) {
            // Also kept in the field so that the full vehicle-result list is what the selector
            // offers before any visit result is picked.
            vehicleResultList = indexBean.getSearch_vehicle_result_list();
            selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
            String defaultVehicleResult = selectVehicleResult.setDefaultValueFromItems();
            if (defaultVehicleResult != null) vehicle_result = defaultVehicleResult;
        }

        // User List (CO name)
        if (indexBean.getUser_list() != null && !indexBean.getUser_list().isEmpty()) {
            // Keeps the complete user list; the CO selector always shows a filtered copy built by
            // updateCoNameList.
            allUserList.clear();
            allUserList.addAll(indexBean.getUser_list());
            updateCoNameList();
        }
        // 从 InitBean 获取 Branch 列表
        getBranchList();
        // Branch 列表变化时，更新 CO 列表
        selectBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String name, String value) {
                updateCoNameList();
            }
        });
    }

    /**
     * 从 InitBean 获取 Branch 列表
     */
    private void getBranchList() {
        // Branches come from InitAPI system data rather than from indexBean. When that list is
        // null or empty, branchList ends up empty and the branch selector gets no items.
        InitAPI initAPI = new InitAPI(this);
        List<Branch> branches = initAPI.jsonSystemDataInit().getBranchList();

        branchList.clear();
        if (branches != null && !branches.isEmpty()) {
            branchList.addAll(branches);
            selectBranch.setTitle(getString(R.string.select));
            selectBranch.setIsShowSearch(true);
            selectBranch.setItems(branchList.toArray(new ISelectItem[0]));
        }
    }

    /**
     * 根据选中的 Branch 更新 CO 列表
     */
    private void updateCoNameList() {
        // With no branch selected, or with "0" among the selected values, every user is offered.
        // Otherwise only users whose branch id is in the selection are kept, and users with a null
        // branch id are skipped. For example, with selected ["3","7"], a user in branch "7" is
        // kept and a user in branch "5" is dropped.
        List<String> selectedBranchUids = selectBranch.getValueList();
        List<OfficerBean> filteredUsers = new ArrayList<>();
        if (selectedBranchUids == null || selectedBranchUids.isEmpty() || selectedBranchUids.contains("0")) {
            filteredUsers.addAll(allUserList);
        } else {
            for (OfficerBean user : allUserList) {
                if (user.getBranch_id() == null) continue;
                if (selectedBranchUids.contains(user.getBranch_id())) {
                    filteredUsers.add(user);
                }
            }
        }
        // The CO selector gets a new item array on every call, so a CO picked earlier may no
        // longer appear after the branches change.
        selectCoName.setTitle(getString(R.string.select));
        selectCoName.setIsShowSearch(true);
        selectCoName.setItems(filteredUsers.toArray(new ISelectItem[0]));
    }

    private void setSearchListener() {
        // 初始设置
        selectVisitResult.setVisibility(cbToDo.isChecked() ? View.GONE : View.VISIBLE);
        selectVehicleResult.setVisibility(cbToDo.isChecked() ? View.GONE : View.VISIBLE);
        llResult.setVisibility(cbToDo.isChecked() ? View.GONE : View.VISIBLE);

        // To Do CheckBox 监听 - 勾选时隐藏搜索条件
        cbToDo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectVisitResult.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            selectVehicleResult.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            llResult.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            // Checking to-do clears both result selectors and their fields, so hidden filters are
            // not sent. Unchecking only shows them again, empty.
            if (isChecked) {
                selectVisitResult.reset();
                selectVisitResult.setText("");
                visit_result = "";
                selectVehicleResult.reset();
                selectVehicleResult.setText("");
                vehicle_result = "";
            }
        });

        selectVisitResult.addClickListener(new DownSelectEditor.ClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the same visit-result list that setupFilterOptions gave to this
                // selector, so the two stay in the same order.
                if (indexBean.getSearch_visit_result_list() == null) {
                    return;
                }

                CommonExtendFiledBean selectedVisitResult = indexBean.getSearch_visit_result_list().get(position);
                // Vehicle results whose field_name equals any id in the hide list are left out.
                // For example, hide [2,4] with field names "1","2","3" gives all, "1", "3". An
                // empty or null hide list keeps every entry.
                List<Integer> hideList = selectedVisitResult.getHide_vehicle_result_arr();
                List<CommonExtendFiledBean> allVehicleResults = indexBean.getSearch_vehicle_result_list();
                AuditTrackingPostCheckIndexActivity.this.vehicleResultList = new ArrayList<>();
                AuditTrackingPostCheckIndexActivity.this.vehicleResultList.add(CommonExtendFiledBean.createAllOption());

                if (hideList == null || hideList.isEmpty()) {
                    if (allVehicleResults != null) {
                        AuditTrackingPostCheckIndexActivity.this.vehicleResultList.addAll(allVehicleResults);
                    }
                } else {
                    if (allVehicleResults != null) {
                        for (CommonExtendFiledBean bean : allVehicleResults) {
                            boolean hide = false;
                            String fieldName = bean.getField_name();
                            for (Integer hideId : hideList) {
                                if (fieldName != null && fieldName.equals(String.valueOf(hideId))) {
                                    hide = true;
                                    break;
                                }
                            }
                            if (!hide) {
                                AuditTrackingPostCheckIndexActivity.this.vehicleResultList.add(bean);
                            }
                        }
                    }
                }
                selectVehicleResult.setItems(AuditTrackingPostCheckIndexActivity.this.vehicleResultList.toArray(new ISelectItem[0]));
                if (!AuditTrackingPostCheckIndexActivity.this.vehicleResultList.isEmpty()) {
                    // The list always holds at least the "all" option added above, so the default
                    // always resets to that first entry.
                    selectVehicleResult.setDefaultValue(AuditTrackingPostCheckIndexActivity.this.vehicleResultList.get(0).getValue());
                }
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_audit_tracking_search, R.id.btn_audit_post_check_batch_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_audit_tracking_search:
                // 获取所有搜索条件
                isToDo = cbToDo.isChecked() ? "1" : "0";

                String planValue = selectPlan.getSelectedValue();
                isPlan = planValue != null ? planValue : "";

                String assetValue = selectAssetType.getSelectedValue();
                assetType = assetValue != null ? assetValue : String.valueOf(5);

                String searchTypeValue = selectSearchType.getSelectedValue();
                searchType = searchTypeValue != null ? searchTypeValue : "";

                searchValue = etSearchValue.getText().toString().trim();

                String visitResultValue = selectVisitResult.getSelectedValue();
                visit_result = visitResultValue != null ? visitResultValue : "";

                String vehicleResultValue = selectVehicleResult.getSelectedValue();
                vehicle_result = vehicleResultValue != null ? vehicleResultValue : "";

                // A new search always starts again from page 1, and that page replaces the rows
                // already shown.
                currentPage = 1;
                loadAuditList();
                break;
            case R.id.btn_audit_post_check_batch_add:
                // Batch add does nothing when the selection is empty and rejects more than 20
                // items with a toast.
                List<AuditPostCheckBean> selectedItems = mAdapter.getSelectedItems();
                if (selectedItems.isEmpty()) return;

                // 限制最多 20 条
                if (selectedItems.size() > 20) {
                    ToastUtil.messageToast(this, "Maximum 20 items can be selected at once");
                    return;
                }

                // 判断所选是否允许批量添加：只有 member_id 相同时才允许
                String firstMemberId = selectedItems.get(0).getMember_id();
                for (AuditPostCheckBean b : selectedItems) {
                    if (!TextUtils.equals(firstMemberId, b.getMember_id())) {
                        ToastUtil.messageToast(this, "Only items with the same member can be processed together");
                        return;
                    }
                }

                // Passes a copy of the selection, so later changes to the adapter's selection do
                // not alter the list that is handed on.
                AuditTrackingPostCheckAddListActivity.launch(this, new ArrayList<>(selectedItems), 100);
                break;
        }
    }

    /**
     * 加载筛选项
     */
    private void loadAuditIndex() {
        // The order in onSuccess matters: the filter defaults must be in the search fields, and
        // the listeners attached, before the first list request reads them. Loading and failure
        // are passed on to the base activity.
        mPresenter.getAuditSpotCheckLogIndex(new IHttpBeanCallback<AuditPostCheckIndexBean>() {
            @Override
            public void onSuccess(AuditPostCheckIndexBean bean) {
                indexBean=bean;
                setupFilterOptions(bean);
                setSearchListener();
                loadAuditList();
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckIndexActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AuditTrackingPostCheckIndexActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 加载审核列表
     */
    private void loadAuditList() {
        // An empty isToDo or isPlan is sent as 0; isOwn is always 0.
        int isToDoInt = (isToDo != null && !isToDo.isEmpty()) ? Integer.parseInt(isToDo) : 0;
        int isPlanInt = (isPlan != null && !isPlan.isEmpty()) ? Integer.parseInt(isPlan) : 0;
        int isOwn = 0;

        // 获取多选的ID列表
        List<String> branchIdList = selectBranch.getValueList();
        List<String> coIdList = selectCoName.getValueList();

        mPresenter.getAuditSpotCheckLogList(assetType, isPlanInt, isToDoInt, isOwn, branchIdList, searchType, searchValue, visit_result, vehicle_result, coIdList, currentPage, PAGE_SIZE, new IHttpBeanCallback<AuditPostCheckListWrapper>() {
            @Override
            public void onSuccess(AuditPostCheckListWrapper bean) {
                handleLoadSuccess(bean);
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckIndexActivity.this.onHideing();
                // Also stops the load-more footer whenever this request's loading indicator is
                // hidden.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed load-more goes back to the last loaded page so it can be requested again.
                if (currentPage > 1) currentPage--;
                AuditTrackingPostCheckIndexActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 处理列表加载成功
     */
    private void handleLoadSuccess(AuditPostCheckListWrapper bean) {
        // Page numbers are taken from the response rather than from the page that was requested.
        currentPage = bean.getCurrentPage();
        totalPage = bean.getTotalPage();

        // Page 1 replaces the rows and clears the adapter's selection so it cannot point at rows
        // that are gone. Later pages append; for example, page 2 of 5 adds its rows after the
        // first 20.
        if (currentPage == 1) {
            mDataList.clear();
            mAdapter.clearSelection();
        }

        if (bean.getAuditPostCheckList() != null && !bean.getAuditPostCheckList().isEmpty()) {
            mDataList.addAll(bean.getAuditPostCheckList());
        }

        mAdapter.notifyDataSetChanged();
        // The empty-state text is shown only when no rows are loaded at all, not merely when a
        // page comes back empty.
        tvNoData.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        updateStatistics(bean);
    }
    private void updateStatistics(AuditPostCheckListWrapper bean) {
        // Negative counts are shown as 0. The contract count is passed as a format argument to its
        // string, while the client count is appended after its label with a space.
        int totalContractCount = Math.max(bean.getTotalContractNum(), 0);
        tvTotalContractCount.setText(getResources().getString(R.string.total_contract_, totalContractCount));

        int totalClientCount = Math.max(bean.getTotalClientNum(), 0);
        tvTotalClientCount.setText(getResources().getString(R.string.total_client_) + " " + totalClientCount);
    }
}
