/*
 * Lists the write-off log entries for the contract whose ID arrives in the "contract_id" extra.
 * initViews sets up a vertical list with dividers, backed by logHistoryList. Each onResume asks
 * TaskPresenter for page 1 with 100 entries and replaces the list's contents, showing a "no data"
 * toast when the result is empty. Tapping a row opens OldWriteOffLogDetailActivity with that
 * entry's log ID.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.adapter.WriteOffLogHistoryRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffLogHistoryBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class OldWriteOffLogHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.rv_write_off_log)
    RecyclerView rvWriteOffLog;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    private WriteOffLogHistoryRvAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    private List<WriteOffLogHistoryBean> logHistoryList = new ArrayList<>();
    private TaskPresenter mPresenter = new TaskPresenter();

    private String mContractID;

    /**
     * Reuses an instance already at the top of the task because of FLAG_ACTIVITY_SINGLE_TOP.
     */
    public static void launch(Context context, String contractID) {
        Intent intent = new Intent(context, OldWriteOffLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_old_write_off_log_history;
    }

    @Override
    protected void initViews() {

        mContractID = getIntent().getStringExtra("contract_id");
        tvTopbarTitle.setText(R.string.log_history);

        rvWriteOffLog.setLayoutManager(new LinearLayoutManager(this));
        rvWriteOffLog.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new WriteOffLogHistoryRvAdapter(this, logHistoryList);
        // The position indexes logHistoryList directly, and the ID is turned into a String because
        // the detail screen reads a string extra.
        adapter.setOnItemClickListener(position -> {
            //call log detail activity
            OldWriteOffLogDetailActivity.launch(this, String.valueOf(logHistoryList.get(position).getLogID()));
        });
        rvWriteOffLog.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns from the detail
        // screen.
        getData();
    }

    private void getData() {
        // Only the first page of 100 entries is requested, so later entries are never loaded.
        mPresenter.getOldWriteOffLogHistoryList(mContractID, 1, 100, new IHttpBeanCallback<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper bean) {
                // Cleared before checking the result, so an empty or null response leaves an empty
                // list and shows the toast.
                logHistoryList.clear();
                if (bean.getLogHistorys() != null && bean.getLogHistorys().size() > 0) {
                    logHistoryList.addAll(bean.getLogHistorys());
                } else {
                    ToastUtil.messageToast(OldWriteOffLogHistoryActivity.this, getString(R.string.no_data));
                }
                adapter.notifyDataSetChanged();
            }

            // Loading-indicator and error callbacks are passed on to the base activity.
            @Override
            public void onShowing() {
                OldWriteOffLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffLogHistoryActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OldWriteOffLogHistoryActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
