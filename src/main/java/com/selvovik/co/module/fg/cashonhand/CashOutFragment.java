/*
 * Lists balance-flow rows for the host activity's balance currency page by page, sending -1 as the
 * fourth request argument where CashInFragment sends 1; otherwise its flow matches that fragment.
 * Loads start from onResume when visible, from onHiddenChanged when shown, from a pull-down, or
 * from an idle scroll onto the footer. AccountPresenter reports back through onShowing, onSuccess
 * or onFailed, and onHideing, in that order of use here. The mIsLoadingDataFromServer flag is
 * raised in getDatafromServer and lowered only in onHideing, which keeps requests one at a time
 * and keeps resets from changing the page number mid-request.
 */
package com.selvovik.co.module.fg.cashonhand;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class CashOutFragment extends BaseFragment implements IHttpListPageCallback<CashOnHandBalanceFlow>
        , SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private String TAG = "CashOutFragment";
    @BindView(R.id.lv_cash_on_hand_flow_listView)
    ListView mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_cash_on_hand_flow_no_content)
    TextView mTips;
    /**
     * Backing rows for the adapter; page 1 replaces them, later pages append.
     */
    private List<CashOnHandBalanceFlow> mListData = new ArrayList<>();
    private CashOnHandFlowAdapter mAdapter;
    private View mListFooterView;
    private ProgressBar mFooterProgressView;
    private TextView mFooterMsgTextview;
    /**
     * Last visible adapter position from onScroll; it matches the adapter count only while the
     * footer is on screen.
     */
    private int mListVisibleLastIndex = 0;
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Page to ask for next; onSuccess increments it, onFailed leaves it, and 1 marks a fresh load
     * for onShowing and onFailed.
     */
    private int mPageNumberIndex = 1;
    /**
     * Stops scroll-triggered loads after the last page; only onRefresh and onResume clear it.
     */
    private boolean mAllLoaded = false;
    private CashOnHandBalance banlance;

    public CashOutFragment() {

    }

    public static CashOutFragment getInstance() {
        return new CashOutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needs a CashOnHandActivity host, or the cast throws; the balance kept here gives the
        // currency for each request.
        banlance = ((CashOnHandActivity)activity).getBanlance();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again reloads the list from page 1.
            onRefresh();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_cash_on_hand_cash_out;
    }

    @Override
    protected void initViews() {
        // Without a login, AppUtil.login is called and the footer, adapter and listeners are not
        // created.
        if(GlobalModel.getInstance().isLogined()){
            mListFooterView = getActivity().getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);
            mAdapter = new CashOnHandFlowAdapter(getActivity(),mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        }else{
            AppUtil.login(getActivity(),false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the page number alone while a request is pending, so that request's page is not
        // mistaken for page 1.
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        // A hidden fragment is not visible, so it skips this load and relies on onHiddenChanged.
        if(isVisible()){
            getDatafromServer();
        }
    }

    private void initListener(){
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void getDatafromServer(){
        if(!mIsLoadingDataFromServer){
            mIsLoadingDataFromServer = true;
            // Sends the currency, page mPageNumberIndex and the fixed arguments 20 and -1, with
            // this fragment as the callback.
            new AccountPresenter().getBalanceFlowDescription(banlance.getCurrency(), mPageNumberIndex, 20,-1, this);
        }
    }

    @Override
    public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> messages) {
        // Example: on page 1 a result of 20 rows replaces the list, and mPageNumberIndex becomes 2
        // for the next scroll.
        if(messages!=null){
            if(mPageNumberIndex==1){
                mListData.clear();
            }
            mListData.addAll(messages);
            mPageNumberIndex++;
            mAdapter.notifyDataSetChanged();
        }

        // The last page is reached when currentPage is at least totalPages, for example 5 of 5;
        // the footer then reports no more data.
        if(totalPages<=currentPage){
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }
        mTips.setVisibility(View.GONE);

        // Adds the footer once; it is what lets the scroll check reach the adapter count and fetch
        // page 2.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // A failed first page shows the no-content text; a failed later page shows the failure
        // text in the footer and can be retried by scrolling back onto it.
        if(mPageNumberIndex==1){
            mTips.setVisibility(View.VISIBLE);
        }else{
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Chooses the indicator by page: the pull-down spinner for page 1, the footer progress bar
        // for later pages.
        if(mPageNumberIndex==1){
            mSwipe.setRefreshing(true);
        }else{
            mFooterProgressView.setVisibility(View.VISIBLE);
            mFooterMsgTextview.setText(R.string.loading_more);
        }
    }

    @Override
    public void onHideing() {
        mSwipe.setRefreshing(false);
        // The only place the loading flag is lowered, so a request that never reaches this
        // callback blocks all further loads.
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        // A pull-down during a load is ignored rather than queued.
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getDatafromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: 20 rows put the footer at position 20; when it is visible and the list goes
        // idle, 20 equals the adapter count and the next page is requested.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() &&
                scrollState == SCROLL_STATE_IDLE) {
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        boolean enable = false;
        // The pull-down is enabled only when row 0 is first on screen and its top edge is at 0,
        // and disabled when no rows are shown.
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
