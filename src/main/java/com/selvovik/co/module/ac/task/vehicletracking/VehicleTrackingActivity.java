/*
 * Shows a paged list of vehicle tracking records with filter controls, loading data through
 * TaskPresenter and appending pages as the user scrolls to the bottom. Filter values are kept in
 * string fields. The inline search button copies the selector values into them, the search dialog
 * fills the extra fields, and search() sends all of them together with currentPage. The first
 * successful response also supplies the selector options and their defaults; after that
 * isFirstGetData stays false and later responses leave the selectors alone. The visit result
 * selector narrows the vehicle result choices using hide lists taken from that first response.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.dialog.VehicleTrackingDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.refresh_layout_vehicle_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_vehicle_tracking_checking)
    RecyclerView rvChecking;
    @BindView(R.id.cb_vehicle_tracking_visit_todo)
    CheckBox cbToDo;
    @BindView(R.id.tv_vehicle_tracking_plan)
    DownSelectEditor selectPlan;
    @BindView(R.id.tv_vehicle_tracking_asset_type)
    DownSelectEditor selectAssetType;
    @BindView(R.id.tv_vehicle_tracking_visit_result)
    DownSelectEditor selectVisitResult;
    @BindView(R.id.et_vehicle_tracking_cid)
    EditText etCidOrContractSn;
    @BindView(R.id.tv_vehicle_tracking_cid)
    DownSelectEditor selectTrackingCid;
    @BindView(R.id.tv_vehicle_tracking_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.ll_vehicle_tracking_result)
    LinearLayout llResult;

    @BindView(R.id.tv_vehicle_tracking_plan_log_num)
    TextView tvPlanLogNum;
    @BindView(R.id.tv_vehicle_tracking_actual_log_num)
    TextView tvActualLogNum;
    @BindView(R.id.tv_vehicle_tracking_remaining_log_num)
    TextView tvRemainingLogNum;
    @BindView(R.id.tv_vehicle_tracking_missing_log_num)
    TextView tvMissingLogNum;

    @BindView(R.id.tv_vehicle_tracking_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_vehicle_tracking_total_client_count)
    TextView tvTotalClientCount;
    @BindView(R.id.tv_vehicle_tracking_total_garage_count)
    TextView tvTotalGarageCount;
    @BindView(R.id.tv_vehicle_tracking_no_data)
    TextView tvNoData;

    /**
     * Created the first time the search dialog is opened and reused on every later opening.
     */
    private VehicleTrackingDialog fallingDueDialog;

    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * One-based page number sent with each request. It is reset to 1 for every new search, raised
     * by load-more, and then overwritten by the page the server reports.
     */
    private int currentPage = 1;
    private List<VehicleTrackingBean> mList = new ArrayList<>();

    private VehicleTrackingAdapter adapter;

    /**
     * Filter values sent before the user changes anything: to-do on, plan sign "0" and asset type
     * "5". The first response may replace visitResult, vehicleResult and searchType with the
     * options it flags as default.
     */
    private String isToDo = "1";
    private String planSign = "0";
    private String assetType = String.valueOf(5);
    private String searchType = "";
    private String cidOrContractNo = "";
    private String businessName = "";
    private String businessId = "";
    private String visitResult = "";
    private String vehicleResult = "";//结果
    /**
     * Set only by the search dialog's result. Until then these fields are sent as empty strings.
     */
    private String branchId = "";
    private String clientCid = "";
    private String contractNo = "";
    private String clientName = "";
    private String phone = "";
    private String searchCoName = "";
    private String assetSn = "";
    private String assetName = "";
    private String frameNo = "";

    /**
     * True until the first successful response. It controls the one-time storing of the response
     * wrapper and the building of selector options.
     */
    private boolean isFirstGetData = true;
    private List<VehicleTrackingListWrapper.searchBusinessBean> businessList = new ArrayList<>();
    private List<CommonExtendFiledBean> vehicleResultList = new ArrayList<>();
    private List<Branch> branchList = new ArrayList<>();
    /**
     * Page count from the last response. Load-more stops sending requests once currentPage reaches
     * it.
     */
    private int totalPage;

    /**
     * Holds only the first response. The visit result listener reads its option lists to rebuild
     * the vehicle result choices.
     */
    public VehicleTrackingListWrapper vehicleTrackingListWrapper = null;

    /**
     * SINGLE_TOP reuses this activity when it is already on top of the task, instead of stacking a
     * second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VehicleTrackingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.search);
        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new VehicleTrackingAdapter(this, mList);
        rvChecking.setAdapter(adapter);
        // The position indexes mList, the list that search() fills, to open the detail screen for
        // the tapped record's asset and contract.
        adapter.setOnItemClickListener(position -> {
            VehicleTrackingDetailActivity.launch(this, mList.get(position).getAsset_id(), mList.get(position).getContract_id());
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and currentPage 3, the spinner closes at once and no
                // request is sent. With currentPage 1, the next request asks for page 2.
                if (currentPage < totalPage) {
                    currentPage++;
                    search();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // Only load-more is used. Fresh data comes from onResume or a search, not from
        // pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        // Branches are fetched once here, to supply the search dialog's branch choices.
        getBranchList();
        selectVisitResult.addClickListener(new DownSelectEditor.ClickListener() {
            @Override
            public void onClick(int position) {
                // Rebuilds the vehicle result options for the chosen visit result. An "All" entry
                // with an empty value comes first, followed by every vehicle result from the first
                // response whose field name is not in that visit result's hide list. Example: with
                // a hide list of [2], the option with field name "2" is left out; an empty hide
                // list keeps every option.
                vehicleResultList.clear();
                vehicleResultList.add(0, new CommonExtendFiledBean("", "All"));
                if (vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().size() > 0) {
                    for (CommonExtendFiledBean b : vehicleTrackingListWrapper.getSearch_vehicle_result()) {
                        boolean isHide = false;
                        for (int i = 0; i < vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().size(); i++) {
                            // Each hide entry is turned into text by concatenating it with "", so
                            // it matches a field name by its string form.
                            if (b.getField_name().equals(vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().get(i) + "")) {
                                isHide = true;
                            }
                        }
                        if (!isHide) {
                            vehicleResultList.add(b);
                        }
                    }
                } else {
                    vehicleResultList.addAll(vehicleTrackingListWrapper.getSearch_vehicle_result());
                }
                selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                // After each change, the selector is pointed at the value of the leading "All"
                // entry.
                selectVehicleResult.setDefaultValue(vehicleResultList.get(0).getValue());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searching on every resume reloads page 1 with the filters now in effect.
        currentPage = 1;
        search();
    }

    @OnClick({R.id.btn_topbar_left, R.id.cb_vehicle_tracking_visit_todo, R.id.tv_topbar_right, R.id.btn_vehicle_tracking_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                showSearchDialog();
                break;
            case R.id.cb_vehicle_tracking_visit_todo:
                // Ticking to-do hides the result filters and unticking shows them. The isToDo
                // value sent to the server changes only when search is pressed.
                llResult.setVisibility(cbToDo.isChecked() ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_vehicle_tracking_search:
                // Filter values are read from the controls only here, so changing a selector has
                // no effect on the list until search is pressed.
                isToDo = cbToDo.isChecked() ? "1" : "0";
                planSign = selectPlan.getSelectedValue();
                assetType = selectAssetType.getSelectedValue();
                visitResult = selectVisitResult.getSelectedValue();
                vehicleResult = selectVehicleResult.getSelectedValue();
                searchType = selectTrackingCid.getSelectedValue();
                cidOrContractNo = etCidOrContractSn.getText().toString();
                // A new search starts at page 1, which makes the response handler clear the old
                // rows before adding new ones.
                currentPage = 1;
                search();
                break;
        }
    }

    public void search() {
        // Sends every filter plus the current page and Constants.PAGE_SIZE, with an empty string
        // passed in the same parameter position on every call. A page-1 response replaces mList;
        // later pages are appended to it.
        mPresenter.getVehicleTrackingList(isToDo, planSign, searchType, cidOrContractNo, businessName, businessId, visitResult, vehicleResult, "", assetType, branchId,
                clientCid, contractNo, clientName, phone, searchCoName, assetSn, assetName, frameNo, currentPage, Constants.PAGE_SIZE, new IHttpBeanCallback<VehicleTrackingListWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingListWrapper bean) {
                        if (isFirstGetData) {
                            vehicleTrackingListWrapper = bean;
                        }
                        // Page numbers from the server replace the local ones, so the next
                        // load-more counts up from the page that was actually returned.
                        currentPage = bean.getCurrentPage();
                        totalPage = bean.getTotalPage();
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        if (bean.getVehicleTrackingList() != null && bean.getVehicleTrackingList().size() > 0) {
                            mList.addAll(bean.getVehicleTrackingList());
                        }
                        adapter.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        // Each selector is filled only on the first response, and only when the
                        // server sent options for it. Later responses do not touch the selectors.
                        if (isFirstGetData && bean.getSearch_is_plan() != null && bean.getSearch_is_plan().size() > 0) {
                            selectPlan.setItems(bean.getSearch_is_plan().toArray(new ISelectItem[0]));
                            selectPlan.setDefaultValue(planSign);
                        }

                        if (isFirstGetData && bean.getSearch_asset_type() != null && bean.getSearch_asset_type().size() > 0) {
                            selectAssetType.setItems(bean.getSearch_asset_type().toArray(new ISelectItem[0]));
                            selectAssetType.setDefaultValue(assetType);
                        }
                        if (isFirstGetData && bean.getSearch_visit_result() != null && bean.getSearch_visit_result().size() > 0) {
                            selectVisitResult.setItems(bean.getSearch_visit_result().toArray(new ISelectItem[0]));
                            // When several options are flagged as default, the last one wins,
                            // because the loop does not stop at the first match.
                            for (CommonExtendFiledBean b : bean.getSearch_visit_result()) {
                                if (b.getIs_default() > 0) {
                                    visitResult = b.getValue();
                                }
                            }
                            selectVisitResult.setDefaultValue(visitResult);
                        }
                        if (isFirstGetData && bean.getSearch_vehicle_result() != null && bean.getSearch_vehicle_result().size() > 0) {
                            // Vehicle results get a leading "All" entry with an empty value, the
                            // same shape as the list the visit result listener builds.
                            vehicleResultList.clear();
                            vehicleResultList.add(0, new CommonExtendFiledBean("", "All"));
                            vehicleResultList.addAll(bean.getSearch_vehicle_result());
                            selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                            for (CommonExtendFiledBean b : bean.getSearch_vehicle_result()) {
                                if (b.getIs_default() > 0) {
                                    vehicleResult = b.getValue();
                                }
                            }
                            selectVehicleResult.setDefaultValue(vehicleResult);
                        }

                        if (isFirstGetData && bean.getSearch_text_type() != null && bean.getSearch_text_type().size() > 0) {
                            selectTrackingCid.setItems(bean.getSearch_text_type().toArray(new ISelectItem[0]));
                            for (CommonExtendFiledBean b : bean.getSearch_text_type()) {
                                if (b.getIs_default() > 0) {
                                    searchType = b.getValue();
                                }
                            }
                            selectTrackingCid.setDefaultValue(searchType);
                        }
                        // Negative totals from the server are shown as 0.
                        int totalCount = Math.max(bean.getTotalCount(), 0);
                        int totalClientCount = Math.max(bean.getTotalClientNum(), 0);
                        int totalGarageCount = Math.max(bean.getTotalGarageNum(), 0);
                        tvTotalCount.setText(getResources().getString(R.string.total_) + totalCount);
                        tvTotalClientCount.setText(getResources().getString(R.string.total_client_) + totalClientCount);
                        tvTotalGarageCount.setText(getResources().getString(R.string.total_garage_) + totalGarageCount);
                        // Cleared only after a successful response, so a failed first request
                        // leaves the selector setup to the next success.
                        isFirstGetData = false;
                    }

                    @Override
                    public void onShowing() {
                        VehicleTrackingActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingActivity.this.onHideing();
                        // Closes the load-more spinner whenever the request hides its progress,
                        // since onSuccess does not close it itself.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errorCode, String error) {
                        // Undoes the load-more increment so the next scroll asks for the same page
                        // again. Example: if page 3 fails, currentPage goes back to 2 and the next
                        // load-more requests 3. Page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        VehicleTrackingActivity.this.onFailed(errorCode, error);
                    }
                });
    }

    /**
     * Writes the four log counters after their labels. A null log leaves the previous text in
     * place.
     */
    private void setLogNumber(VehicleTrackingListWrapper.VehicleLog vehicleLog) {
        if (vehicleLog != null) {
            tvPlanLogNum.setText(getResources().getString(R.string.plan_) + vehicleLog.getPlan_log());
            tvRemainingLogNum.setText(getResources().getString(R.string.remaining_log_) + vehicleLog.getRemain_log());
            tvActualLogNum.setText(getResources().getString(R.string.actual_log_) + vehicleLog.getActual_log());
            tvMissingLogNum.setText(getResources().getString(R.string.missing_log_) + vehicleLog.getMiss_log());
        }
    }

    private void showSearchDialog() {
        if (fallingDueDialog == null) {
            fallingDueDialog = new VehicleTrackingDialog(this, businessList, branchList, new VehicleTrackingDialog.VehicleTrackingSearchDialogListener() {
                @Override
                public void onResult(String businessName, String businessLocation, String branchId, String clientCid, String contractNo, String clientName, String phone, String searchCo, String assetSn, String assetName, String frameNo) {
                    // A dialog result replaces all the extra filter fields at once and restarts
                    // from page 1. The inline selector values stay as the search button last
                    // applied them.
                    currentPage = 1;
                    VehicleTrackingActivity.this.businessName = businessName;
                    VehicleTrackingActivity.this.businessId = businessLocation;
                    VehicleTrackingActivity.this.branchId = branchId;
                    VehicleTrackingActivity.this.clientCid = clientCid;
                    VehicleTrackingActivity.this.contractNo = contractNo;
                    VehicleTrackingActivity.this.clientName = clientName;
                    VehicleTrackingActivity.this.phone = phone;
                    VehicleTrackingActivity.this.searchCoName = searchCo;
                    VehicleTrackingActivity.this.assetSn = assetSn;
                    VehicleTrackingActivity.this.assetName = assetName;
                    VehicleTrackingActivity.this.frameNo = frameNo;
                    search();
                }
            });
        }
        fallingDueDialog.show();
    }

    private void getBranchList() {
        // Requests branches with the argument "1" and copies the result into branchList, clearing
        // it first so a repeated call does not duplicate entries. No progress is shown for this
        // request, and failures go to the activity's shared error handling.
        mPresenter.getBranchList("1", new IHttpListCallback<Branch>() {
            @Override
            public void onSuccess(List<Branch> beanList) {
                branchList.clear();
                if (beanList != null && beanList.size() > 0) {
                    branchList.addAll(beanList);
                }
            }

            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String error) {
                VehicleTrackingActivity.this.onFailed(errorCode, error);
            }
        });
    }
}
