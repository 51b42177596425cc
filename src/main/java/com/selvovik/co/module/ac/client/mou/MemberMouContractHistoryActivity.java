/*
 * Shows the paged contract list for one MOU id passed in by launch, and opens the detail screen
 * when an item is tapped. initViews sets up the list and requests page 1. loadMore asks for the
 * next page through the same loadList, and handleListSuccess merges each response into mList,
 * which the adapter reads directly. mPage, mPageTotal and mLoading carry the paging state between
 * requests. The tvLoadMore footer both triggers loading and is disabled while a request is
 * pending.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.mou.MemberMouContractHistoryAdapter;
import com.selvovik.co.bean.mou.MouContractListItemBean;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同历史列表。
 * 进入后直接刷新，点击条目跳转详情。
 */
public class MemberMouContractHistoryActivity extends NetworkBaseActivity {

    /**
     * Intent key written by launch and read in initViews.
     */
    private static final String EXTRA_MOU_ID = "extra_mou_id";
    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_contract_history)
    RecyclerView rvContractHistory;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;

    private final ClientPresenter mPresenter = new ClientPresenter();
    private final List<MouContractListItemBean> mList = new ArrayList<>();
    private MemberMouContractHistoryAdapter mAdapter;
    private String mMouId;
    /**
     * Last page loaded, counting from 1; taken from the server's page number when the response
     * gives one.
     */
    private int mPage = 1;
    /**
     * Page count from the last response. 0 means unknown, which loadMore treats as more pages
     * possibly remaining.
     */
    private int mPageTotal = 0;
    /**
     * True from sending a request until its success or failure callback runs; it blocks
     * overlapping loadMore calls.
     */
    private boolean mLoading;

    public static void launch(Context context, String mouId) {
        Intent intent = new Intent(context, MemberMouContractHistoryActivity.class);
        intent.putExtra(EXTRA_MOU_ID, mouId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_mou_contract_history;
    }

    @Override
    protected void initViews() {
        // Null if the activity was started without the extra; the value is passed unchecked to the
        // presenter.
        mMouId = getIntent().getStringExtra(EXTRA_MOU_ID);
        tvTopbarTitle.setText(R.string.contract_history);
        btnTopbarLeft.setImageResource(R.drawable.iocn_main_back);

        rvContractHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MemberMouContractHistoryAdapter(this, mList);
        rvContractHistory.setAdapter(mAdapter);
        // The adapter was given mList itself, so a click position indexes the same list the
        // adapter displays.
        mAdapter.setOnItemClickListener(position -> {
            MouContractListItemBean item = mList.get(position);
            MemberMouDetailActivity.launch(this, String.valueOf(item.getUid()), true);
        });

        tvLoadMore.setOnClickListener(v -> loadMore());
        loadFirstPage();
    }

    // -------------------------------------------------------------------------
    // 数据加载
    // -------------------------------------------------------------------------

    private void loadFirstPage() {
        // The list is emptied and redrawn before the request, so the old items disappear while
        // page 1 loads.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadList();
    }

    private void loadMore() {
        // Example: mPage 2 with mPageTotal 3 requests page 3, while mPage 3 with mPageTotal 3
        // stops here. With mPageTotal 0 the request goes ahead.
        if (mLoading) return;
        if (mPage >= mPageTotal && mPageTotal > 0) return;
        loadList(mPage + 1);
    }

    private void loadList() {
        loadList(mPage);
    }

    /**
     * The callback captures page so the success handler knows which page the response answers.
     * mPage does not advance until then, so after a failed request the next tap retries the same
     * page.
     */
    private void loadList(int page) {
        mLoading = true;
        tvLoadMore.setEnabled(false);
        mPresenter.getMouContractList(mMouId, null, page, PAGE_SIZE,
                new IHttpBeanCallback<MouContractListWrapper>() {
                    @Override
                    public void onSuccess(MouContractListWrapper bean) {
                        mLoading = false;
                        handleListSuccess(bean, page);
                    }

                    // No progress view is shown; the disabled tvLoadMore is the only sign of a
                    // pending request.
                    @Override
                    public void onShowing() {
                    }

                    @Override
                    public void onHideing() {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        mLoading = false;
                        tvLoadMore.setEnabled(true);
                        MemberMouContractHistoryActivity.this.onFailed(errorCode, errorMsg);
                        // An error on a later page keeps the items already shown; only an empty
                        // list switches to the empty view.
                        if (mList.isEmpty()) {
                            applyEmpty();
                        }
                    }
                });
    }

    private void handleListSuccess(MouContractListWrapper bean, int page) {
        tvLoadMore.setEnabled(true);
        if (bean == null) {
            applyEmpty();
            return;
        }
        mPageTotal = bean.getPageTotal();
        List<MouContractListItemBean> list = bean.getList();
        if (list == null) list = new ArrayList<>();

        // Page 1 replaces the list; later pages are appended after the items already there.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        // A page number of 0 or less from the server falls back to the requested page.
        mPage = bean.getPageNumber() > 0 ? bean.getPageNumber() : page;

        mAdapter.notifyDataSetChanged();

        boolean empty = mList.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvContractHistory.setVisibility(empty ? View.GONE : View.VISIBLE);

        // Example: pageTotal 3 after page 2 gives hasMore true, so the footer stays visible; after
        // page 3 it is hidden. A pageTotal of 0 hides the footer even though loadMore would still
        // allow a request.
        boolean hasMore = mPageTotal > 0 && mPage < mPageTotal;
        tvLoadMore.setVisibility((!empty && hasMore) ? View.VISIBLE : View.GONE);
    }

    /**
     * Used for a null response, or for a failure while nothing is loaded; hides both the list and
     * the footer.
     */
    private void applyEmpty() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(View.VISIBLE);
        rvContractHistory.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onBack(View view) {
        finish();
    }
}
