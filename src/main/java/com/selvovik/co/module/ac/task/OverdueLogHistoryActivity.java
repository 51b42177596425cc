/*
 * Lists overdue logs that are handed over in the intent instead of being fetched. launch puts the
 * list as a Serializable extra under "log_list". initViews copies that list into mLogList, shows
 * or hides the no-data text, and displays the logs through OverdueLogRvAdapter in a vertical list
 * with dividers.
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
import com.selvovik.co.module.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverdueLogHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_overdue_log)
    RecyclerView rvOverdueLog;
    @BindView(R.id.tv_overdue_history_no_data)
    TextView tvNoDate;

    private List<OverdueLogBean> mLogList = new ArrayList<>();

    OverdueLogRvAdapter adapter;

    public static void launch(Context activity, List<OverdueLogBean> logList) {
        Intent intent = new Intent(activity, OverdueLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast requires the passed List to also be Serializable, e.g. an ArrayList; otherwise
        // it throws ClassCastException.
        intent.putExtra("log_list", (Serializable) logList);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_overdue_log_history;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_history);
        mLogList.clear();
        // Reads back the list written by launch. addAll throws on a null extra, so the screen has
        // to be started through launch.
        mLogList.addAll((List<OverdueLogBean>) getIntent().getSerializableExtra("log_list"));

        // The no-data text shows only for an empty list; the list view is set up in both cases.
        if (mLogList.size() == 0) {
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            tvNoDate.setVisibility(View.GONE);
        }

        rvOverdueLog.setLayoutManager(new LinearLayoutManager(this));
        rvOverdueLog.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new OverdueLogRvAdapter(this, mLogList);
        rvOverdueLog.setAdapter(adapter);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
