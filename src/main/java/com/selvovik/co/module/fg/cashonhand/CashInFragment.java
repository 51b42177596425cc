/*
 * Shows a paged list of balance-flow rows for the currency of the host activity's balance, fetched
 * one page at a time through AccountPresenter. A pull-down, onResume and being unhidden all reset
 * to page 1 before calling getDatafromServer, while an idle scroll that reaches the footer fetches
 * the next page. The presenter answers through onShowing, then onSuccess or onFailed, then
 * onHideing. mIsLoadingDataFromServer is set before each request and cleared only in onHideing, so
 * only one request runs at a time. onAttach must run before any load because it supplies the
 * balance whose currency is sent.
 */
package com.selvovik.co.module.fg.cashonhand;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CashOnHandFlowAdapter;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.base.BaseFragment;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class CashInFragment extends BaseFragment implements IHttpListPageCallback<CashOnHandBalanceFlow>
        , SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private String TAG = "CashInFragment";
    @BindView(R.id.lv_cash_on_hand_flow_listView)
    ListView mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_cash_on_hand_flow_no_content)
    TextView mTips;
    /**
     * Rows shown so far, given to the adapter in initViews; onSuccess clears it on page 1, appends
     * each page, then notifies the adapter.
     */
    private List<CashOnHandBalanceFlow> mListData = new ArrayList<>();
    private CashOnHandFlowAdapter mAdapter;
    private View mListFooterView;
    private ProgressBar mFooterProgressView;
    private TextView mFooterMsgTextview;
    /**
     * Adapter position of the last visible row, set in onScroll; it can equal the adapter count
     * only when the footer, one past the last data row, is on screen.
     */
    private int mListVisibleLastIndex = 0;
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Next page to request, starting at 1; a value of 1 also tells onShowing and onFailed that
     * this is a fresh load rather than a next page.
     */
    private int mPageNumberIndex = 1;
    private boolean mAllLoaded = false;
    private CashOnHandBalance banlance;

    public CashInFragment() {

    }

    public static CashInFragment getInstance() {
        return new CashInFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a CashOnHandActivity; the balance read here supplies
        // the currency for every request.
        banlance = ((CashOnHandActivity) activity).getBanlance();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restarts from page 1, as a pull-down does, so the next success replaces the list.
            onRefresh();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_cash_on_hand_cash_in;
    }

    @Override
    protected void initViews() {
        // The footer, adapter and listeners are set up only for a logged-in user; otherwise
        // AppUtil.login is called and none of them are created.
        if (GlobalModel.getInstance().isLogined()) {
            mListFooterView = getActivity().getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);
            mAdapter = new CashOnHandFlowAdapter(getActivity(), mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        } else {
            AppUtil.login(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request already in flight keeps its page number, so its result still lands in order.
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        // isVisible is false while the fragment is hidden, so a hidden tab waits for
        // onHiddenChanged to load.
        if (isVisible()) {
            getDatafromServer();
        }
    }

    private void initListener() {
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void getDatafromServer() {
        if (!mIsLoadingDataFromServer) {
            mIsLoadingDataFromServer = true;
            // Requests page mPageNumberIndex for the balance's currency with the fixed arguments
            // 20 and 1; this fragment receives every callback.
            new AccountPresenter().getBalanceFlowDescription(banlance.getCurrency(), mPageNumberIndex, 20, 1, this);
        }
    }

    @Override
    public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> messages) {
        Log.d(TAG, "-----messages-----" + messages);
        // A null page changes neither the list nor the page number, though the end-of-data check
        // below still runs.
        if (messages != null) {
            if (mPageNumberIndex == 1) {
                mListData.clear();
            }
            mListData.addAll(messages);
            mPageNumberIndex++;
            mAdapter.notifyDataSetChanged();
        }

        // Example: page 3 of 3 gives 3 <= 3, so the footer shows the no-more-data text and
        // scrolling stops fetching.
        if (totalPages <= currentPage) {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }
        mTips.setVisibility(View.GONE);

        // The footer is added on the first success only; before it exists the last visible index
        // cannot reach the adapter count, so scrolling cannot ask for page 2.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The page number was not advanced, so a retry asks for the same page: a pull-down for
        // page 1, otherwise the next idle scroll onto the footer.
        if (mPageNumberIndex == 1) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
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
        // Clearing the flag here, not in onSuccess or onFailed, is what lets the next request
        // through.
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getDatafromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows the footer is position 20; once it is visible and scrolling stops,
        // 20 equals getCount() and the next page is fetched.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        boolean enable = false;
        // A pull-down is enabled only at the very top of the list, with row 0 first and its top
        // edge at 0; with no rows on screen it stays disabled.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        mSwipe.setEnabled(enable);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
