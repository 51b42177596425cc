/*
 * Shows a paged list of vehicle tracking log entries for one asset and contract passed in launch
 * extras, and opens the detail screen when an entry is tapped. Pages come from TaskPresenter; the
 * reply's page number replaces currentPage, page 1 clears the list, and later pages are appended.
 * mLogList is the same list object the adapter displays, so it is changed in place and followed by
 * notifyDataSetChanged. Pull-to-refresh is off, so scrolling to load more is the only way after
 * the first page to request data.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingLogHistoryAdapter;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingLogHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.rv_vehicle_tracking_log_history)
    RecyclerView      rvHistory;
    @BindView(R.id.refresh_layout_vehicle_tracking_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_log_history_no_data)
    TextView          tvNoData;
    @BindView(R.id.tv_topbar_title)
    TextView          tvTopbarTitle;

    private TaskPresenter mPresenter = new TaskPresenter();

    private VehicleTrackingLogHistoryAdapter adapter;

    private String assetId    = "";
    private String contractId = "";
    private int    currentPage = 1;
    /**
     * Shared with the adapter by reference; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<VehicleTrackingLogDetailBean> mLogList = new ArrayList<>();

    /**
     * SINGLE_TOP keeps an instance already on top from being created again; the extra keys must
     * match the ones read in initViews.
     */
    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, VehicleTrackingLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking_log_history;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_history);
        // getStringExtra returns null when an extra is missing, and getLogList treats null the
        // same as empty.
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");
        adapter = new VehicleTrackingLogHistoryAdapter(this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The position indexes mLogList directly, which works only because the adapter was
            // built on this same list.
            VehicleTrackingLogDetailBean detailBean = mLogList.get(position);
            VehicleTrackingLogDetailActivity.launch(this, detailBean.getUid());
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number advances before the request is sent. onSuccess then overwrites it
            // with the page number the reply reports, and onFailed steps it back.
            currentPage++;
            getLogList();
        });
        // With refresh disabled the first page is requested directly below, and later pages only
        // through load-more.
        refreshLayout.setEnableRefresh(false);
        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    public void getLogList() {
        // Both ids are required; without them no request is sent and the load-more indicator is
        // never finished by this call.
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(assetId)) {
            ToastUtil.messageToast(this, "Invalid parameter");
            return;
        }
        mPresenter.getVehicleTrackingLogHistoryList(contractId, assetId, "0", currentPage, Constants.PAGE_SIZE,
                new IHttpBeanCallback<VehicleTrackingLogHistoryWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingLogHistoryWrapper bean) {
                        // The server's page number wins over the local counter; if a load-more for
                        // page 3 comes back as page 1, the list is cleared and refilled.
                        currentPage = bean.getPageNumber();
                        if (currentPage == 1) {
                            mLogList.clear();
                        }
                        // An empty or missing page adds nothing, leaves currentPage at the
                        // reported number and only shows a toast.
                        if (bean.getList() != null && bean.getList()
                                .size() > 0) {
                            mLogList.addAll(bean.getList());
                        }else {
                            ToastUtil.messageToast(VehicleTrackingLogHistoryActivity.this, "no more data");
                        }

                        adapter.notifyDataSetChanged();
                        // The empty label is driven by the whole accumulated list, not the latest
                        // page, so an empty later page keeps earlier rows visible.
                        if (mLogList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onShowing() {
                        VehicleTrackingLogHistoryActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingLogHistoryActivity.this.onHideing();
                        // Ending the load-more animation here, rather than in onSuccess, also
                        // stops it when the request failed.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Steps back the early increment so the same page is asked for again; for
                        // example, a failed request for page 3 leaves currentPage at 2, while a
                        // failed first page stays at 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        VehicleTrackingLogHistoryActivity.this.onFailed(code, message);
                    }
                });
    }
}
