/*
 * Lists the write-off log entries of one contract, whose ID comes from the "contract_id" extra.
 * Each onResume requests the list through TaskPresenter with the fixed arguments 1 and 100. The
 * success callback replaces logHistoryList and refreshes the adapter. Tapping a row opens
 * WriteOffLogDetailActivity for that entry's log ID.
 */
package com.selvovik.co.module.ac.task.writeoff;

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

public class WriteOffLogHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_write_off_log)
    RecyclerView rvWriteOffLog;

    private WriteOffLogHistoryRvAdapter adapter;

    /**
     * Backing list shared with the adapter by reference; a click position indexes straight into
     * it.
     */
    private List<WriteOffLogHistoryBean> logHistoryList = new ArrayList<>();

    private TaskPresenter mPresenter = new TaskPresenter();
    private String mContractID;

    public static void launch(Context context, String contractID) {
        Intent intent = new Intent(context, WriteOffLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_write_off_log_history;
    }

    @Override
    protected void initViews() {
        mContractID = getIntent().getStringExtra("contract_id");
        tvTopbarTitle.setText(R.string.log_history);

        rvWriteOffLog.setLayoutManager(new LinearLayoutManager(this));
        rvWriteOffLog.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new WriteOffLogHistoryRvAdapter(this, logHistoryList);
        // The log ID is turned into a String with String.valueOf because the detail screen's
        // launch takes a String.
        adapter.setOnItemClickListener(position -> WriteOffLogDetailActivity.launch(this
                , String.valueOf(logHistoryList.get(position).getLogID())));
        rvWriteOffLog.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows any entries that changed while another screen was open.
        getData();
    }

    private void getData() {
        mPresenter.getWriteOffLogHistoryList(mContractID, 1, 100, new IHttpBeanCallback<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper bean) {
                // Clearing first makes the response replace the list rather than append to it. A
                // null or empty result leaves the list empty and shows the no_data toast instead.
                logHistoryList.clear();
                if (bean.getLogHistorys() != null && bean.getLogHistorys().size() > 0) {
                    logHistoryList.addAll(bean.getLogHistorys());
                } else {
                    ToastUtil.messageToast(WriteOffLogHistoryActivity.this
                            , getString(R.string.no_data));
                }
                // Runs in both branches, so an empty response also clears rows that were shown
                // before.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                WriteOffLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogHistoryActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the list keeps its previous contents, and the error goes to the base
                // activity's handler.
                WriteOffLogHistoryActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
