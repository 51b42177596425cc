/*
 * Shows one task's overdue-promise log entries in a vertical list, filtered by an optional
 * from/end date range. The task id arrives in the launch intent, and the list reloads through
 * ClientPresenter whenever the screen resumes or the search button is tapped. The date pickers
 * only store the range strings, so a new range takes effect on the next search or resume. Each
 * result refills the list the adapter was built on, and loading and error display go to the base
 * activity.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueLogRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class OverduePromiseListActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTitle;
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;
    @BindView(R.id.rv_overdue)
    RecyclerView rvOverdue;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Besides laying out the list, its orientation (vertical by default) sets the divider
     * direction.
     */
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    private OverdueLogRvAdapter adapter;
    private String taskId = "";
    /**
     * The adapter keeps this exact list instance, so results are cleared and re-added in place
     * rather than assigned.
     */
    private List<OverdueLogBean> overdueLogBeans = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private DateSelectDialog fromDialog, endDialog;
    /**
     * Both bounds start empty and are sent as they are, so the first load goes out with no range
     * unless dates were picked.
     */
    private String fromDateStr = "";
    private String endDateStr = "";

    public static void launch(Context context, String taskId) {
        Intent intent = new Intent(context, OverduePromiseListActivity.class);
        // The key "task_id" must match the one initViews reads back.
        intent.putExtra("task_id", taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_overdue_promise;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.log_history);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        taskId = getIntent().getStringExtra("task_id");

        rvOverdue.setLayoutManager(linearLayoutManager);
        rvOverdue.addItemDecoration(new RvItemDecoration(this, linearLayoutManager.getOrientation()));
        adapter = new OverdueLogRvAdapter(this, overdueLogBeans, true);
        rvOverdue.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen comes back to the foreground,
        // keeping the currently picked range.
        getLogHistoryList();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_search, R.id.edit_from, R.id.edit_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left://返回
                finish();
                break;
            case R.id.btn_search://搜索
                getLogHistoryList();
                break;
            case R.id.edit_from://from
                // A fresh dialog is built on each tap, replacing the previous reference.
                fromDialog = new DateSelectDialog(this, false);
                fromDialog.setOnSelectDateComplete((start, end) -> {
                    // Only the callback's start value is used; parsing and reformatting it through
                    // DateUtil stores the string in DateUtil's format.
                    fromDateStr = DateUtil.format(DateUtil.parse(start));
                    editFrom.setText(fromDateStr);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end://end
                endDialog = new DateSelectDialog(this, false);
                endDialog.setOnSelectDateComplete((start, end) -> {
                    // The end bound also comes from the dialog's start value, since each dialog
                    // picks a single date.
                    endDateStr = DateUtil.format(DateUtil.parse(start));
                    editEnd.setText(endDateStr);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
        }
    }

    private void getLogHistoryList() {
        mClientPresenter.getOverdueLogListByDate(taskId, fromDateStr, endDateStr, new IHttpListCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(List<OverdueLogBean> beanList) {
                // Clearing first means a null or empty result still empties the list before the
                // no-data text is shown.
                overdueLogBeans.clear();
                if (beanList != null && !beanList.isEmpty()) {
                    tvNoData.setVisibility(View.GONE);
                    overdueLogBeans.addAll(beanList);
                    adapter.notifyDataSetChanged();
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                // Loading and failure callbacks are forwarded to the base activity's handlers.
                OverduePromiseListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverduePromiseListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OverduePromiseListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
