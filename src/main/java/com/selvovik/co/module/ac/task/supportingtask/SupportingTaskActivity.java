/*
 * Shows a paged, filterable list of supporting tasks and opens the matching detail screen when a
 * task is tapped. On every resume, the filter options are fetched and loaded into four
 * multi-select editors: main branch, sub branch, task type and status. Type and status come with
 * defaults preselected. search() reads the current editor values and the search text, then
 * requests page pageNumber of the list. Pull-to-refresh and the search button reset to page 1,
 * load-more advances a page, and a failed later page rolls the counter back. Tapping an item
 * fetches its detail parameters and routes by task type to one of six detail screens.
 */
package com.selvovik.co.module.ac.task.supportingtask;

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
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.adapter.task.SupportingTaskAdapter;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.PortfolioClientContractListActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each request callback here forwards its loading and error events to onShowing, onHideing and
 * onFailed inherited from NetworkBaseActivity, so progress and error display stays in those
 * inherited handlers.
 */
public class SupportingTaskActivity extends NetworkBaseActivity {
    /**
     * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so if an instance is already at the top of
     * the task no second copy is created.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SupportingTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.ll_supporting_task_branch) LinearLayout llBranch;
    @BindView(R.id.ll_body_supporting_task_main_branch) LinearLayout llMainBranch;
    @BindView(R.id.dmse_supporting_task_main_branch) DownMultiSelectEditor dmseMainBranch;
    @BindView(R.id.tv_supporting_task_sub_branch) TextView tvSubBranch;
    @BindView(R.id.ll_supporting_task_sub_branch) LinearLayout llSubBranch;
    @BindView(R.id.dmse_supporting_task_sub_branch) DownMultiSelectEditor dmseSubBranch;
    @BindView(R.id.ll_supporting_task_type) LinearLayout llTaskType;
    @BindView(R.id.dmse_supporting_task_type) DownMultiSelectEditor dmseTaskType;
    @BindView(R.id.ll_supporting_task_status) LinearLayout llTaskStatus;
    @BindView(R.id.dmse_supporting_task_status) DownMultiSelectEditor dmseTaskStatus;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_supporting_task) RecyclerView rvSupportingTask;
    @BindView(R.id.tv_total_client) TextView tvTotalClient;
    @BindView(R.id.tv_total_acc) TextView tvTotalAcc;

    /**
     * Created once in initViews; search() replaces its content on page 1 and appends to it on
     * later pages.
     */
    SupportingTaskAdapter supportingTaskAdapter;

    /**
     * Rows requested per page; sent unchanged with every list request.
     */
    int pageSize = 20;
    /**
     * 1-based page to request next. It is shared by refresh, load-more, the search button and the
     * failure rollback, and is read again inside the response callback to decide between replacing
     * and appending rows.
     */
    int pageNumber = 1;


    /**
     * Full option lists from the last non-empty search-item response. They are kept across resumes
     * when the server returns an empty or null list for a category, and are the source used to
     * narrow sub branches by main branch.
     */
    List<SupportingTaskSearchItemBean.MainBranchList> mMainBranchList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.BranchList> mSubBranchList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.TaskTypeList> mTaskTypeList = new ArrayList<>();
    List<SupportingTaskSearchItemBean.StatusList> mStatusList = new ArrayList<>();

    /**
     * Selected IDs sent with the list request. The change listeners assign them as the user picks,
     * but search() overwrites all four from the editors' value lists before each request, so the
     * editors hold the values that are actually sent.
     */
    List<String> mainBranchID = new ArrayList<>();
    List<String> subBranchID = new ArrayList<>();
    List<String> state = new ArrayList<>();
    List<String> taskType = new ArrayList<>();

    /**
     * The back button closes the screen; the search button restarts from page 1 so results for the
     * new filters replace the list instead of being appended to it.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_search:
                pageNumber = 1;
                search();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_supporting_task;
    }

    /**
     * Wires the filter editors, the refresh and load-more handlers, the list and its item clicks,
     * then requests the first page with whatever the editors hold at that point; the filter
     * options themselves are filled in by onResume.
     */
    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.supporting_task);

        // Narrows the sub-branch options to those belonging to the chosen main branches. Example:
        // value "A,C" selects the main branches with uid A and C, and only sub branches whose
        // main_branch_id is A or C are offered.
        dmseMainBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String name, String value) {
                // Arrays.asList returns a fixed-size list backed by the split array, so adding to
                // or removing from mainBranchID would throw UnsupportedOperationException until
                // search() replaces it.
                List<String> stringList = Arrays.asList(value.split(","));
                mainBranchID = stringList;
                //Get all main_branch base on uid
                List<SupportingTaskSearchItemBean.MainBranchList> mainBranchList = new ArrayList<>();
                // The outer loop runs over the known main branches, so matches keep the server's
                // order rather than the order of the selection.
                for (int i = 0; i < mMainBranchList.size(); i++) {
                    for (int j = 0; j < stringList.size(); j++) {
                        if (mMainBranchList.get(i).getUid().equals(stringList.get(j))) {
                            mainBranchList.add(mMainBranchList.get(i));
                        }
                    }
                }
                //Base on choose main_branch to get branch_id match main branch_id
                List<SupportingTaskSearchItemBean.BranchList> list = new ArrayList<>();
                // Same pattern links each sub branch to a selected main branch through
                // main_branch_id; results keep the order of mSubBranchList.
                for (int i = 0; i < mSubBranchList.size(); i++) {
                    for (int j = 0; j < mainBranchList.size(); j++) {
                        if (mSubBranchList.get(i).getMain_branch_id().equals(mainBranchList.get(j).getUid())) {
                            list.add(mSubBranchList.get(i));
                        }
                    }
                }
                // When no sub branch matches, the editor falls back to every sub branch rather
                // than being left with no options.
                if (list.size() > 0) {
                    ISelectItem[] mainBranchListItem = list.toArray(new ISelectItem[]{});
                    dmseSubBranch.setItems(mainBranchListItem);
                } else {
                    ISelectItem[] mainBranchListItem = mSubBranchList.toArray(new ISelectItem[]{});
                    dmseSubBranch.setItems(mainBranchListItem);
                }
            }
        });

        // The remaining three listeners only store the split selection; search() reads the editors
        // again before each request.
        dmseSubBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String name, String value) {
                List<String> stringList = Arrays.asList(value.split(","));
                subBranchID = stringList;
            }
        });

        dmseTaskType.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String name, String value) {
                List<String> stringList = Arrays.asList(value.split(","));
                taskType = stringList;
            }
        });

        dmseTaskStatus.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String name, String value) {
                List<String> stringList = Arrays.asList(value.split(","));
                state = stringList;
            }
        });

        // Pull-to-refresh always restarts at page 1, and the response handler then replaces the
        // adapter data and closes the refresh indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request. If that request fails, onFailed
                // steps it back so the next load-more asks for the same page again.
                pageNumber++;
                search();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSupportingTask.setLayoutManager(manager);

        supportingTaskAdapter = new SupportingTaskAdapter(this);
        rvSupportingTask.setAdapter(supportingTaskAdapter);

        // Tapping a task passes its type and support id on; the type later selects the destination
        // screen in getSupportingTaskDetailParams.
        supportingTaskAdapter.setOnClickListener(new ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList>() {
            @Override
            public void callback(SupportingTaskListBean.Data.TaskTypeList bean) {
                //call api get support id and navigate user to page
                getSupportingTaskDetailParams(bean.getType(), bean.getSupport_id());
            }
        });

        search();

    }

    /**
     * Reloads the filter options on each resume, so changed options appear when the user returns;
     * a new TaskPresenter is created for this and for every other request in this class.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new TaskPresenter().getSupportingTaskSearchItem(new IHttpBeanCallback<SupportingTaskSearchItemBean>() {
            @Override
            public void onSuccess(SupportingTaskSearchItemBean bean) {
                List<SupportingTaskSearchItemBean.BranchList> branchList = bean.getBranch_list();
                List<SupportingTaskSearchItemBean.MainBranchList> mainBranchList = bean.getMain_branch_list();
                List<SupportingTaskSearchItemBean.TaskTypeList> taskTypeList = bean.getTask_type_list();
                List<SupportingTaskSearchItemBean.StatusList> statusList = bean.getStatus_list();

                // Each category is replaced only when the response has entries, so an empty or
                // missing list keeps the options from the previous load instead of wiping them.
                if (mainBranchList != null && mainBranchList.size() > 0) {
                    mMainBranchList.clear();
                    mMainBranchList.addAll(mainBranchList);
                }

                if (branchList != null && branchList.size() > 0) {
                    mSubBranchList.clear();
                    //ArrayList of branch
                    mSubBranchList.addAll(branchList);
                }

                if (taskTypeList != null && taskTypeList.size() > 0) {
                    mTaskTypeList.clear();
                    mTaskTypeList.addAll(taskTypeList);
                }

                if (statusList != null && statusList.size() > 0) {
                    mStatusList.clear();
                    mStatusList.addAll(statusList);
                }

                // With main branches present, the branch area shows separate main and sub labels.
                // Without them, the main-branch row is hidden and the sub-branch editor is
                // relabelled as plain branch.
                if (mMainBranchList.size() > 0) {
                    //for all item of main in this moment
                    ISelectItem[] branchListItem = mMainBranchList.toArray(new ISelectItem[]{});

                    dmseMainBranch.setTitle(getString(R.string.main_branch_));
                    dmseMainBranch.setItems(branchListItem);
                    llMainBranch.setVisibility(View.VISIBLE);
                    tvSubBranch.setText(getString(R.string.sub_branch_));
                } else {
                    llMainBranch.setVisibility(View.GONE);
                    tvSubBranch.setText(getString(R.string.branch_));
                }

                if (mSubBranchList.size() > 0) {
                    //for all item of sub in this moment
                    ISelectItem[] subBranchListItem = mSubBranchList.toArray(new ISelectItem[]{});
                    dmseSubBranch.setTitle(getString(R.string.sub_branch));
                    dmseSubBranch.setItems(subBranchListItem);
                    llSubBranch.setVisibility(View.VISIBLE);
                } else {
                    llSubBranch.setVisibility(View.GONE);
                }

                // Options flagged is_default == 1 are preselected through setValueList. Example:
                // types whose flags are 1, 0, 1 give a preselection holding the first and third
                // values.
                if (mTaskTypeList.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < mTaskTypeList.size(); i++) {
                        if (mTaskTypeList.get(i).getIs_default() == 1) {
                            stringList.add(mTaskTypeList.get(i).getValue());
                        }
                    }

                    ISelectItem[] taskTypeListItem = mTaskTypeList.toArray(new ISelectItem[]{});
                    dmseTaskType.setTitle(getString(R.string.task_type));
                    dmseTaskType.setItems(taskTypeListItem);
                    dmseTaskType.setValueList(stringList);
                    llTaskType.setVisibility(View.VISIBLE);
                } else {
                    llTaskType.setVisibility(View.GONE);
                }

                if (mStatusList.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < mStatusList.size(); i++) {
                        if (mStatusList.get(i).getIs_default() == 1) {
                            stringList.add(mStatusList.get(i).getValue());
                        }
                    }

                    ISelectItem[] taskTypeListItem = mStatusList.toArray(new ISelectItem[]{});
                    dmseTaskStatus.setTitle(getString(R.string.status));
                    dmseTaskStatus.setItems(taskTypeListItem);
                    dmseTaskStatus.setValueList(stringList);
                    llTaskStatus.setVisibility(View.VISIBLE);
                } else {
                    llTaskStatus.setVisibility(View.GONE);
                }

                // The whole branch section is hidden only when both branch lists are empty.
                if (mMainBranchList.size() == 0 && mSubBranchList.size() == 0) {
                    llBranch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                SupportingTaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SupportingTaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                SupportingTaskActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Builds the list request from the four editors and the search box and sends it for the
     * current pageNumber. Callers set pageNumber first: 1 for new searches and refreshes,
     * incremented for load-more.
     */
    public void search() {
        mainBranchID = dmseMainBranch.getValueList();
        subBranchID = dmseSubBranch.getValueList();
        taskType = dmseTaskType.getValueList();
        state = dmseTaskStatus.getValueList();
        // Empty search text is sent as an empty string rather than null.
        String search = "";
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            search = etSearch.getText().toString();
        }
        // Argument order is page size, page number, main branch IDs, sub branch IDs, status, task
        // type, then search text; status comes before task type here.
        new TaskPresenter().getSupportingTaskList(pageSize,
                pageNumber,
                mainBranchID,
                subBranchID,
                state,
                taskType,
                search,
                new IHttpBeanCallback<SupportingTaskListBean>() {
                    @Override
                    public void onSuccess(SupportingTaskListBean bean) {
                        // When rows are returned, page 1 replaces the adapter content and closes
                        // the refresh indicator, while later pages append and close the load-more
                        // indicator. The callback reads pageNumber when the response arrives, so a
                        // counter changed by another request in between decides which branch runs.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            if (pageNumber == 1) {
                                refreshLayout.finishRefresh();
                                supportingTaskAdapter.setData(bean.getData());
                            } else {
                                refreshLayout.finishLoadMore();
                                supportingTaskAdapter.addData(bean.getData());
                            }
                        } else {
                            // When no rows are returned, page 1 clears the list so results from
                            // older filters do not stay visible, and a later page only closes
                            // load-more. finishRefresh runs in both cases.
                            if (pageNumber == 1) {
                                supportingTaskAdapter.removeData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            refreshLayout.finishRefresh();
                        }

                        // Totals are updated from every successful response, including ones with
                        // no rows.
                        tvTotalClient.setText(bean.getTotal_member());
                        tvTotalAcc.setText(bean.getTotal_loan());

                    }

                    @Override
                    public void onShowing() {
                        SupportingTaskActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        SupportingTaskActivity.this.onHideing();
                    }

                    // Both indicators are closed because the callback cannot tell which gesture
                    // started the request. Example: a failed load-more of page 3 puts pageNumber
                    // back to 2, so the next load-more requests page 3 again; page 1 is never
                    // decremented.
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        SupportingTaskActivity.this.onFailed(errorCode, errorMsg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    //call api
    public void getSupportingTaskDetailParams(String type, String supportID) {
        // Fetches the IDs for the tapped task's support id, then routes by the type captured from
        // the tapped item.
        new TaskPresenter().getSupportingTaskDetailParams(supportID, new IHttpBeanCallback<SupportingTaskDetailParamsBean>() {
            @Override
            public void onSuccess(SupportingTaskDetailParamsBean bean) {
                //navigate user to page base on type of the item
                switch (type) {
                    // Each case checks that the IDs its target screen needs are present, shows a
                    // toast and stops if they are not; a type matching no case does nothing.
                    case "overdue"://payment overdue
                        if (TextUtils.isEmpty(bean.getTask_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "Invalid Task Id");
                            return;
                        }
                        OverdueDetailActivity.launch(SupportingTaskActivity.this, bean.getTask_id(), OverdueDetailActivity.CHECKING_TYPE);
                        break;
                    case "falling_due"://payment falling due
                        if (TextUtils.isEmpty(bean.getScheme_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "Invalid SchemeId Id");
                            return;
                        }
                        // Falling-due details always open with the fixed status "pending".
                        FallingDueDetailActivity.launch(SupportingTaskActivity.this, bean.getScheme_id(), "pending");
                        break;
                    case "vehicle"://vehicle tracking
                        if (TextUtils.isEmpty(bean.getAsset_id()) || TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "The asset id or contract id does not exist");
                            return;
                        }
                        VehicleTrackingDetailActivity.launch(SupportingTaskActivity.this, bean.getAsset_id(), bean.getContract_id());
                        break;
                    case "pms":
                        if (TextUtils.isEmpty(bean.getAlert_data_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "Invalid Alert Data Id");
                            return;
                        }
                        // The portfolio list opens with an empty first argument, the alert data id
                        // and true.
                        PortfolioClientContractListActivity.launch(SupportingTaskActivity.this,"",bean.getAlert_data_id(), true);
                        break;
                    case "write_off":
                        if (TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "Invalid Contract Id");
                            return;
                        }
                        WriteOffDetailActivity.launch(SupportingTaskActivity.this, String.valueOf(bean.getContract_id()), true);
                        break;
                    case "write_off_old":
                        if (TextUtils.isEmpty(bean.getContract_id())){
                            ToastUtil.messageToast(SupportingTaskActivity.this, "Invalid Contract Id");
                            return;
                        }
                        OldWriteOffDetailActivity.launch(SupportingTaskActivity.this, String.valueOf(bean.getContract_id()),true);
                        break;
                }
            }

            @Override
            public void onShowing() {
                SupportingTaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SupportingTaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                SupportingTaskActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
