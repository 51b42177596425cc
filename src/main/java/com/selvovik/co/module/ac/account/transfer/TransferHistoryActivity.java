/*
 * Shows a paged list of teller transfer history records with pull-to-refresh and load-more on
 * scroll. Pages are requested through TransferPresenter, and its callbacks here fill mListData and
 * advance mPageNumberIndex. They also switch between the swipe spinner for page one and a list
 * footer for later pages. mIsLoadingDataFromServer lets only one request run at a time, and a
 * refresh asked for during a request is queued in mRefreshPending and run when that request ends.
 * Tapping a row either opens a TellerScanDialog for that record or shows a toast, depending on the
 * record's state.
 */
package com.selvovik.co.module.ac.account.transfer;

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
import com.selvovik.co.adapter.TellerHistoryAdapter;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.TransferPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.TellerScanDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryActivity extends BaseActivity implements IHttpListPageCallback<TellerHistory>,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.lv_teller_history_listView)
    ListView mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_teller_history_no_content)
    TextView mTips;

    private String TAG = "TransferHistoryActivity";
    /**
     * Inflated once in initViews and attached to the list only after the first successful page, so
     * it shows the loading, no-more or failed message for later pages.
     */
    private View mListFooterView;
    private ProgressBar mFooterProgressView;
    private TextView mFooterMsgTextview;

    private TellerHistoryAdapter mAdapter;
    private List<TellerHistory> mListData = new ArrayList<>();

    private int mListVisibleLastIndex = 0;      //ListView中最后一个可见Item项的索引
    private boolean mIsLoadingDataFromServer = false;    //判断是否正在从服务器获取数据
    /**
     * Next page to request, starting at 1; it advances only when a page returns a non-null list,
     * and a value of 1 tells the callbacks that the request is a first-page refresh.
     */
    private int mPageNumberIndex = 1;
    /**
     * Set once the server reports the current page is the last; stops scroll-triggered loads until
     * the next refresh resets it.
     */
    private boolean mAllLoaded = false;
    /**
     * Records a refresh requested while a load was running so onHideing can replay it afterwards.
     */
    private boolean mRefreshPending = false;

    private TellerScanDialog mTellerScanDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TransferHistoryActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_teller_history;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.teller_history));
        // Without a login the list is not set up at all; the login screen is opened and this
        // screen closes.
        if (GlobalModel.getInstance().isLogined()) {
            mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);
            mAdapter = new TellerHistoryAdapter(this, mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        } else {
            AppUtil.login(this, false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalModel.getInstance().isLogined()) {
            // Reloads the first page on every resume after a 300 ms delay, so returning from
            // another screen shows fresh records.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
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
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void getDatafromServer() {
        // Calls made while a request is running are dropped here; the flag is cleared only in
        // onHideing.
        if (!mIsLoadingDataFromServer) {
            mIsLoadingDataFromServer = true;
            new TransferPresenter().getHistoryList(mPageNumberIndex, Constants.PAGE_SIZE, this);
        }
    }

    @Override
    public void onSuccess(int totalPages, int currentPage, List<TellerHistory> messages) {
        Log.d(TAG, "-----messages-----" + messages);
        if (null != messages) {
            // A first-page result replaces the list instead of appending, which is how a refresh
            // discards old rows.
            if (mPageNumberIndex == 1) {
                mListData.clear();
            }
            mListData.addAll(messages);
            mPageNumberIndex++;
            mAdapter.notifyDataSetChanged();
        }
        //没有更多信息时，显示无更多信息
        if (totalPages <= currentPage) {
            // Example: totalPages 3 and currentPage 3 ends paging; the footer spinner is hidden
            // and mAllLoaded stops further scroll loads.
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }

        mTips.setVisibility(View.GONE);
        // The count check keeps the footer from being added again on every later page.
        if (mListView.getFooterViewsCount() == 0)
            mListView.addFooterView(mListFooterView);   //增加底部加载提示布局
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // On a first-page failure the empty-state tip is shown; on a later page the footer
        // switches to a failure message and the rows already loaded stay.
        if (mPageNumberIndex == 1) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Same page-one split as onFailed: page one uses the swipe spinner, later pages the footer
        // spinner.
        if (mPageNumberIndex == 1) {
            mSwipe.setRefreshing(true);
        } else {
            mFooterProgressView.setVisibility(View.VISIBLE);
            mFooterMsgTextview.setText(R.string.loading_more);
        }
    }

    @Override
    public void onHideing() {
        mSwipe.setRefreshing(false);
        // Clearing the loading flag here, not in onSuccess or onFailed, is what reopens
        // getDatafromServer for the next request.
        mIsLoadingDataFromServer = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh during a load is deferred, not dropped, because resetting mPageNumberIndex
        // mid-request would make the running page's result be treated as page one and replace the
        // list.
        if (mIsLoadingDataFromServer) {
            mRefreshPending = true;
            return;
        }
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getDatafromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when scrolling stops with the footer in view.
        // mListVisibleLastIndex counts the footer, so with 20 rows the footer sits at index 20,
        // equal to mAdapter.getCount(). Before the footer is added, the last index reaches only
        // 19, so no load-more starts.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible position 5 with 6 visible rows gives a last index of 10.
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        /**
         * 解决listview中第一条子项是否可见
         */
        boolean enable = false;
        // Pull-to-refresh is enabled only when the first row's top edge is at the list top, so
        // dragging down inside the list scrolls it instead of refreshing; an empty or hidden list
        // leaves refresh disabled.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            // check if the first item of the list is visible
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        mSwipe.setEnabled(enable);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        // Only the left top-bar button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the footer view is also clickable and has no data item behind it
        if (position >= mListData.size()) {
            return;
        }
        final TellerHistory tellerHistory = mListData.get(position);
        // States 0 and 101 open the QR dialog for the row; 10 and 100 only show a toast; any other
        // state does nothing.
        switch (tellerHistory.getState()) {
            case 0:
            case 101:
                // A new dialog is built for each tap so it carries the tapped row's data.
                mTellerScanDialog = null;
                if (null == mTellerScanDialog) {
                    // The amount is turned into a string by concatenation; when the transfer
                    // completes, the dialog is closed and the list reloads from page one.
                    mTellerScanDialog = new TellerScanDialog(this, tellerHistory.getQrcode_content(), tellerHistory.getAmount() + "", tellerHistory.getCurrency(), new TellerScanDialog.OnTransferComplete() {
                        @Override
                        public void onTransferComplete() {
                            mTellerScanDialog.dismiss();
                            mTellerScanDialog = null;
                            TransferHistoryActivity.this.onRefresh();
                        }
                    });
                }
                mTellerScanDialog.show();
                break;
            case 10:
                ToastUtil.messageToast(this, getString(R.string.turn_down_not_qr));
                break;
            case 100:
                ToastUtil.messageToast(this, getString(R.string.success_not_qr));
                break;
        }
    }
}
