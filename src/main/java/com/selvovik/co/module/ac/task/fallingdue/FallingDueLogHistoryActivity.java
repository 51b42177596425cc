/*
 * Lists falling-due logs for one scheme and type, loading pages of 15 from the task presenter and
 * appending each page to one list shown in a recycler view. Every resume reloads from page 1, so
 * changes made in screens opened from here appear on return. Scrolling past the end requests the
 * next page, and pull-to-refresh is off. Tapping an entry opens either the read-only detail screen
 * or the add-log screen, depending on the entry's state.
 */
package com.selvovik.co.module.ac.task.fallingdue;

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
import com.selvovik.co.adapter.FallingDueLogHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FallingDueLogHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_falling_due_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_falling_due_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Together with type, this must be non-empty or no request is sent. mMemberId is only passed
     * on to the add-log screen.
     */
    private String schemeId;
    private String mMemberId = "";
    private String type;
    private static final int countPerPage = 15;
    private FallingDueLogHistoryAdapter adapter;

    private TaskPresenter mPresenter = new TaskPresenter();

    private List<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> mLogList = new ArrayList<>();

    /**
     * These extra keys are the ones initViews reads back.
     */
    public static void launch(Context context, String memberId, String schemeId, String type) {
        Intent intent = new Intent(context, FallingDueLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The page being requested or last confirmed. It starts at 1, goes up before a load-more
     * request, goes back down on failure and is finally set from the server's reply.
     */
    private int currentPage = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_falling_due_log_history;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_history);
        schemeId = getIntent().getStringExtra("scheme_id");
        mMemberId = getIntent().getStringExtra("memberId");
        type = getIntent().getStringExtra("type");
        adapter = new FallingDueLogHistoryAdapter(this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvHistory.setAdapter(adapter);
        // A log whose state is the string "100" opens the read-only detail. Any other state,
        // including null, opens the add-log screen with the member, scheme and log ids and 0.
        adapter.setOnItemClickListener(position -> {
            FallingDueLogHistoryWrapper.FallingDueLogDetailBean bean = mLogList.get(position);
            if ("100".equals(bean.getState())) {
                FallingDueLogDetailActivity.launch(this, bean.getUid());
            } else {
                FallingDueAddLogActivity.launch(this, mMemberId, schemeId, bean.getUid(), 0);
            }
        });
        // Load-more moves to the next page before requesting it; the failure callback undoes this
        // step.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getLogList();
        });
        // Pull-to-refresh is off because reloading happens in onResume instead.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 makes the reply clear the list, so returning to this screen reloads
        // from the top instead of appending duplicates.
        currentPage = 1;
        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    public void getLogList() {
        // Without a type or scheme id, only a toast is shown and nothing is requested.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(schemeId)) {
            ToastUtil.messageToast(this, "Invalid parameter");
            return;
        }
        mPresenter.getFallingDueLogHistoryList(schemeId, type, currentPage, countPerPage, new IHttpBeanCallback<FallingDueLogHistoryWrapper>() {

            @Override
            public void onShowing() {
                FallingDueLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueLogHistoryActivity.this.onHideing();
                // Stops the load-more indicator whenever the presenter hides its progress.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed load-more steps back one page, for example from 3 to 2, so the next
                // scroll asks for page 3 again. Page 1 is never lowered to 0.
                if (currentPage > 1) {
                    currentPage--;
                }
                FallingDueLogHistoryActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FallingDueLogHistoryWrapper bean) {
                // The page number from the reply replaces the local one. A page-1 reply clears the
                // list first, so reloading does not duplicate entries.
                currentPage = bean.getCurrentPage();
                if (currentPage == 1) {
                    mLogList.clear();
                }
                if (bean.getLogBeans() != null && bean.getLogBeans().size() > 0) {
                    mLogList.addAll(bean.getLogBeans());
                } else {
                    // An empty page keeps the entries already listed and only tells the user there
                    // is nothing more.
                    ToastUtil.messageToast(FallingDueLogHistoryActivity.this, "no more data");
                }
                adapter.notifyDataSetChanged();
                // The no-data text appears only when nothing at all is listed after this reply.
                if (mLogList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
