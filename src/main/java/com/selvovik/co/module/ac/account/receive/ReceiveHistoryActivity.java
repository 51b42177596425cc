/*
 * Shows a paged list of receive-contract history records, with pull-to-refresh and load-more on
 * scroll. The screen is built only for a logged-in user; otherwise it opens login and closes.
 * Requests go through ReceiveContractPresenter, which reports back through onShowing, onSuccess or
 * onFailed, and onHideing. mIsLoadingDataFromServer is set before each request and cleared only in
 * onHideing, so at most one request runs at a time. mPageNumberIndex is the next page to ask for:
 * page 1 replaces mListData, later pages append to it, and mAllLoaded stops scroll-triggered loads
 * once the last page has arrived.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ReceiveHistoryAdapter;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveHistoryActivity extends BaseActivity implements IHttpListPageCallback<ReceiveContractHistory>,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener{
    private String TAG = "ReceiveHistoryActivity";

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReceiveHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_topbar_left)     ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)     TextView mTvTitle;
    @BindView(R.id.lv_receive_history_listView) ListView mListView;
    @BindView(R.id.swipe)               SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_receive_history_no_content)
    TextView mTips;

    /**
     * Backing list handed to mAdapter; it is changed in place and the adapter is then notified, so
     * the adapter keeps working on this same list.
     */
    private List<ReceiveContractHistory> mListData = new ArrayList<>();
    private ReceiveHistoryAdapter mAdapter;
    /**
     * Position of the last visible row, written by onScroll and compared with the adapter count in
     * onScrollStateChanged.
     */
    private int mListVisibleLastIndex = 0;
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Next page to request, starting at 1. The value 1 also tells the callbacks that a fresh load
     * is running, which decides whether rows are cleared and whether progress shows in the swipe
     * spinner or in the footer.
     */
    private int mPageNumberIndex = 1;
    private View mListFooterView;
    // 加载文字提示
    private TextView mFooterMsgTextview;
    // 加载动画
    private ProgressBar mFooterProgressView;
    /**
     * Set once a reply reports currentPage >= totalPages; reset only when a load restarts at page
     * 1.
     */
    private boolean mAllLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_receive_history;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.receive_history));
        if (GlobalModel.getInstance().isLogined()) {
            // The footer is inflated here but attached to the list only after the first successful
            // reply.
            mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview  = mListFooterView.findViewById(R.id.footer_msg);
            mAdapter = new ReceiveHistoryAdapter(this, mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        } else {
            // Without a login, the login flow opens and this screen closes, so Back does not
            // return to an empty list.
            AppUtil.login(this, false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts at page 1 unless a request is still in flight, so the reply
        // replaces what is shown. The request runs 300 ms later on the main thread.
        if (GlobalModel.getInstance().isLogined()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsLoadingDataFromServer) {
                        mPageNumberIndex = 1;
                        mAllLoaded = false;
                        getDatafromServer();
                    }
                }
            }, 300);
        } else {
            AppUtil.login(this, false);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initListener() {
        mSwipe.setOnRefreshListener(this);    //下拉刷新监听
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Single entry point for network loads; the guard drops calls made while a request is running.
     * A new presenter is made for each request, and this activity receives its callbacks.
     */
    private void getDatafromServer() {
        if (!mIsLoadingDataFromServer) {
            mIsLoadingDataFromServer = true;
            ReceiveContractPresenter presenter = new ReceiveContractPresenter();
            presenter.getHistoryList(mPageNumberIndex, Constants.PAGE_SIZE, this);
        }
    }

    @Override
    public void onSuccess(int totalPages, int currentPage, List<ReceiveContractHistory> messages) {
        Log.d(TAG, "-----messages-----" + messages);
        if (messages != null) {
            // Page 1 means a refresh, so the old rows are dropped before the new ones are
            // appended.
            if (mPageNumberIndex == 1) {
                mListData.clear();
            }
            mListData.addAll(messages);
            // Advances only when messages is non-null; after a null reply, the next load asks for
            // the same page again.
            mPageNumberIndex++;
            mAdapter.notifyDataSetChanged();
        }
        // Example: totalPages 3 with currentPage 3 marks the end. totalPages 0 with currentPage 1
        // also counts as the end, so an empty result shows the no-more-data footer.
        if (totalPages <= currentPage) {  //没有更多数据
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }
        mTips.setVisibility(View.GONE);
        // Each addFooterView call would add another copy, so the footer is added only when none is
        // present.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // A failure on the first page shows the full-screen tip. On a later page the footer shows
        // the failure text, and mPageNumberIndex stays put, so the next scroll to the bottom
        // retries that page.
        if (mPageNumberIndex == 1) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Uses the same page-1 split as onSuccess and onFailed: a refresh shows the swipe spinner,
        // and a load-more shows the footer spinner.
        if (mPageNumberIndex == 1) {
            mSwipe.setRefreshing(true);
        } else {
            mFooterProgressView.setVisibility(View.VISIBLE);
            mFooterMsgTextview.setText(R.string.loading_more);
        }
    }

    @Override
    public void onHideing() {
        // Clearing the flag here is what allows the next getDatafromServer call; if this callback
        // never arrives, no further loads start.
        mSwipe.setRefreshing(false);
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        if (!mIsLoadingDataFromServer) {
            mPageNumberIndex = 1;
            mAllLoaded = false;
            getDatafromServer();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // ListView places the footer after the adapter's rows, so the footer's position equals
        // mAdapter.getCount(). Example: with 20 rows the footer sits at position 20, and a load
        // starts when the list stops with position 20 visible. Before the footer is attached, the
        // last index never reaches the count, so no load-more happens.
        if (mAllLoaded == false               &&
                mListVisibleLastIndex == mAdapter.getCount() &&
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 加载更多数据
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This position counts the footer row as well, since ListView positions include it.
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        // 一个View显示了，才去启用下拉Enable
        boolean enable = false;
        // Pull-to-refresh is enabled only when the list is at its very top, so dragging down in
        // the middle of the list scrolls it instead of refreshing.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            // 第一个View显示了
            boolean firstItemViewVisible = mListView.getFirstVisiblePosition() == 0;

            // 第一个item是否全部显示出来了
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;

            enable = firstItemViewVisible && topOfFirstItemVisible;

        }
        mSwipe.setEnabled(enable);                //启用或禁用下拉刷新
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btn_topbar_left) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
