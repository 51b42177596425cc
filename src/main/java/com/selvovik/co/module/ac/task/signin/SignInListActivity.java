/*
 * Shows the user's sign-in records as a paged list with pull-to-refresh and load-more. getData
 * asks SignInPresenter for page mPageNumberIndex. onShowing and onHideing bracket each request,
 * and onHideing clears the mIsLoadingDataFromServer guard. onSuccess appends the page and moves
 * the index on, while onFailed shows the empty text or a footer message. Scrolling to the footer
 * while idle loads the next page until the last one arrives, and pull-to-refresh starts again from
 * page 1. Tapping a row requests that day's details, and the one-argument onSuccess opens
 * SignInDetailMapsActivity with them.
 */
package com.selvovik.co.module.ac.task.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SignInListAdapter;
import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SignInListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, IHttpListPageCallback<SignInListItem>, AdapterView.OnItemClickListener, IHttpListCallback<SignInDetail> {

    @BindView(R.id.ll_sign_in_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.lv_sign_in_list)
    ListView mListView;
    @BindView(R.id.sr_sign_in_list_pull_refresh)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_sign_in_list_empty_data)
    TextView mTvEmpty;

    private SignInListAdapter mAdapter;

    private TextView mFooterMsgTextview;
    private ProgressBar mFooterProgressView;
    private View mListFooterView;

    private String TAG = "SignInListActivity";
    /**
     * Position of the last visible row, set in onScroll; it equals mAdapter.getCount() when the
     * footer row is the last one visible.
     */
    private int mListVisibleLastIndex = 0;
    /**
     * True from getData until onHideing, so only one page request runs at a time.
     */
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Next page to request, starting at 1; it goes up only on success, so a failed page is
     * requested again.
     */
    private int mPageNumberIndex = 1;
    /**
     * Set once the server's last page has arrived; it stops onScrollStateChanged from loading more
     * until a refresh clears it.
     */
    private boolean mAllLoaded = false;

    private List<SignInListItem> mItemList = new ArrayList<>();; 

    public static void launch(Context context) {
        Intent mIntent = new Intent(context, SignInListActivity.class);
        // SINGLE_TOP reuses the instance already at the top of the task instead of stacking a
        // second list.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mIntent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_in_list;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.sign_in_recode));
        mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
        mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
        mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);

        mAdapter = new SignInListAdapter(this, mItemList) ;
        mListView.setAdapter(mAdapter);
        initListener();

        // The first page is requested 300 ms after setup, posted on a Handler for the current
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 300);
    }

    private void initListener() {
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void getData () {
        if (mIsLoadingDataFromServer) {
            return;
        }
        mIsLoadingDataFromServer = true;

        new SignInPresenter().signInList(mPageNumberIndex, this);

    }


    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }


    //implement interface  IHttpListPageCallback
    @Override
    public void onSuccess(int totalPages, int currentPage, List<SignInListItem> listItemList) {
        // Page 1 replaces the list, so a refresh drops the old rows; later pages are appended.
        if (mPageNumberIndex == 1) {
            mItemList.clear();
        }

        mItemList.addAll(listItemList);
        mPageNumberIndex ++ ;
        mAdapter.notifyDataSetChanged();

        // For example, totalPages 3 and currentPage 3 means the last page has arrived, so the
        // footer shows the no-more-data text instead of the spinner.
        if (totalPages <= currentPage) {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }

        mTvEmpty.setVisibility(View.GONE);
        // The footer is added once, after the first successful page, and stays in place through
        // later refreshes.
        if(mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // A failure on page 1 shows the empty-data text. On later pages the footer shows a failure
        // message and the page index is unchanged, so the next idle scroll to the footer asks for
        // the same page again.
        if (mPageNumberIndex == 1) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Only a first-page load shows the pull-to-refresh spinner; later pages rely on the
        // footer.
        if (mPageNumberIndex == 1) {
            mSwipe.setRefreshing(true);
        }
    }

    @Override
    public void onHideing() {
        mSwipe.setRefreshing(false);
        // Clearing the guard here lets the next request start only after the presenter reports
        // that the current one has ended.
        mIsLoadingDataFromServer = false;
    }

    // implement interface  SwipeRefreshLayout.OnRefreshListener
    @Override
    public void onRefresh() {
        // 从第一页开始数据
        // 从第一页刷新数据请求
        // If a request is already running, the refresh is dropped so its page keeps its meaning.
        if (mIsLoadingDataFromServer) {
            mSwipe.setRefreshing(false);
            return;
        }
        mPageNumberIndex = 1;
        // Resets paging.
        mAllLoaded = false;
        getData();
    }

    // Implement interface AbsListView.OnScrollListener 
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 rows, the footer sits at position 20, so this fires when the footer is the last
        // visible row and scrolling has stopped.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            getData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, firstVisibleItem 12 with 9 visible rows gives 20.
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        boolean enable = false;
        // Pull-to-refresh is enabled only when the list is at its very top, so a downward drag in
        // the middle of the list scrolls it instead of refreshing.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        mSwipe.setEnabled(enable);
    }

    // implement interface adapterview.onitemclicklistener

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Logger.d(TAG, "-------" + mItemList.size()) ;
        Logger.d(TAG, "-------" + position) ;
        // Positions at or past mItemList.size() belong to the footer, which has no day to look up.
        if(position < mItemList.size()) {
            String date = mItemList.get(position).getSignInDay() ;
            new SignInPresenter().signInDetail(date, this);
        }
    }

    @Override
    public void onSuccess(List<SignInDetail> beanList) {
        // Opens the map with the points returned for the tapped day.
        SignInDetailMapsActivity.launch(this, beanList);

    }
}
