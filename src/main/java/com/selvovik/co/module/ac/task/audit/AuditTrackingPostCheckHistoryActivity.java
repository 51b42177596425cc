/*
 * Lists the log entries for one asset and contract pair, 20 per request, and opens a detail screen
 * for a tapped entry. initViews reads the ids, attaches the adapter to the shared mLogList, and
 * loads page 1. Each load-more increments currentPage before calling getLogList. onSuccess adopts
 * the page number the server returns, clearing the list for page 1 and appending for later pages,
 * while onFailed steps the counter back so the same page is requested again. Pull-to-refresh is
 * disabled, so the list only grows after the first page.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AuditPostCheckHistoryAdapter;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuditTrackingPostCheckHistoryActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_vehicle_tracking_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_vehicle_tracking_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_log_history_no_data)
    TextView tvNoData;

    private AuditPostCheckHistoryAdapter adapter;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * These "" defaults are overwritten by getStringExtra, which returns null for a missing extra;
     * getLogList checks both cases with isEmpty.
     */
    private String assetId = "";
    private String contractId = "";
    private int currentPage = 1;
    /**
     * The adapter receives this same list instance, so the list is changed in place with clear and
     * addAll and then announced with notifyDataSetChanged, rather than replaced.
     */
    private List<AuditPostCheckBean> mLogList = new ArrayList<>();

    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, AuditTrackingPostCheckHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_audit_post_check_history;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_history);
        this.assetId = getIntent().getStringExtra("assetId");
        this.contractId = getIntent().getStringExtra("contractId");
        adapter = new AuditPostCheckHistoryAdapter(this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvHistory.setAdapter(adapter);
        // position indexes mLogList directly, which holds because the adapter displays that same
        // list.
        adapter.setOnItemClickListener(position -> {
            AuditPostCheckBean bean = mLogList.get(position);
            AuditTrackingPostCheckHistoryDetailActivity.launch(this, bean.getLog_id());
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request is sent; onFailed undoes this step.
            currentPage++;
            getLogList();
        });
        refreshLayout.setEnableRefresh(false);
        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }


    public void getLogList() {
        // With an empty id no request is sent, and the only feedback is a toast.
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(assetId)) {
            ToastUtil.messageToast(this, "Invalid parameter");
            return;
        }
        mPresenter.getAuditTrackingHistoryLogList(contractId, assetId,currentPage,20,
                new IHttpBeanCallback<AuditPostCheckHistoryWrapper>() {
                    @Override
                    public void onSuccess(AuditPostCheckHistoryWrapper bean) {
                        // The server's page number replaces the local one. For example, a request
                        // for page 3 answered with page 3 appends its entries, while an answer of
                        // page 1 clears the list first.
                        currentPage = bean.getPageNumber();
                        if (currentPage == 1) {
                            mLogList.clear();
                        }
                        // An empty or null page leaves the list unchanged and shows a "no more
                        // data" toast.
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            mLogList.addAll(bean.getList());
                        } else {
                            ToastUtil.messageToast(AuditTrackingPostCheckHistoryActivity.this, "no more data");
                        }
                        adapter.notifyDataSetChanged();
                        // The empty label is shown only when the list as a whole is still empty
                        // after this page.
                        if (mLogList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onShowing() {
                        AuditTrackingPostCheckHistoryActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AuditTrackingPostCheckHistoryActivity.this.onHideing();
                        // Ending the load-more animation here stops the spinner whenever the
                        // presenter reports that loading has ended.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AuditTrackingPostCheckHistoryActivity.this.onFailed(errorCode, errorMsg);
                        // For example, if page 3 fails the counter returns to 2, so the next pull
                        // asks for page 3 again; page 1 is never decremented.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }
}
