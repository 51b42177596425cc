/*
 * Displays balance-flow rows for the host activity's balance currency, growing the list one page
 * at a time through AccountPresenter. Unlike the cash-in and cash-out lists it builds its adapter,
 * footer and listeners before checking the login, and calls AppUtil.login afterwards only when no
 * user is logged in. Loads start from onResume when visible, from a pull-down, or from an idle
 * scroll onto the footer; there is no reload on being unhidden. The presenter calls onShowing,
 * then onSuccess or onFailed, then onHideing, and the loading flag raised in getDatafromServer is
 * lowered only in onHideing.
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

public class FlowFragment extends BaseFragment implements IHttpListPageCallback<CashOnHandBalanceFlow>
        , SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private String TAG = "FlowFragment";
    @BindView(R.id.lv_cash_on_hand_flow_listView)
    ListView mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_cash_on_hand_flow_no_content)
    TextView mTips;
    /**
     * Rows handed to the adapter; onSuccess clears them on page 1 and appends every page.
     */
    private List<CashOnHandBalanceFlow> mListData = new ArrayList<>();
    private CashOnHandFlowAdapter mAdapter;
    private View mListFooterView;
    private ProgressBar mFooterProgressView;
    private TextView mFooterMsgTextview;
    /**
     * Last visible position from onScroll; it equals the adapter count only when the footer row is
     * visible.
     */
    private int mListVisibleLastIndex = 0;
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Next page to fetch, from 1; onSuccess increments it, and 1 tells onShowing and onFailed to
     * use the first-load views.
     */
    private int mPageNumberIndex = 1;
    private boolean mAllLoaded = false;
    private CashOnHandBalance banlance;

    public FlowFragment() {

    }

    public static FlowFragment getInstance() {
        return new FlowFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires a CashOnHandActivity host; the balance stored here provides the currency sent
        // with every page request.
        banlance = ((CashOnHandActivity) activity).getBanlance();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_cash_on_hand_flow;
    }

    @Override
    protected void initViews() {
        // The views and listeners are built even for a logged-out user, so the list exists before
        // AppUtil.login is called.
        mListFooterView = getActivity().getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
        mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
        mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);

        mAdapter = new CashOnHandFlowAdapter(getActivity(), mListData);
        mListView.setAdapter(mAdapter);
        initListener();

        if(!GlobalModel.getInstance().isLogined()){
            AppUtil.login(getActivity(),false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts at page 1, so the next success replaces the list rather than appending
        // to it. While a request is in flight nothing changes, so its page still lands in order.
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        // Only a visible fragment loads here; a hidden one waits for a pull-down or a later
        // resume.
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
            // Asks for page mPageNumberIndex of the balance's currency with the fixed arguments 20
            // and 1, with this fragment receiving the result.
            new AccountPresenter().getBalanceFlowDescription(banlance.getCurrency(), mPageNumberIndex, 20,1, this);
        }
    }
    @Override
    public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> messages) {
        Log.d(TAG,"-----messages-----"+messages);
        // Example: a pull-down sets the page to 1, so a result of 20 rows replaces the list and
        // the next scroll requests page 2.
        if(mPageNumberIndex==1){
            mListData.clear();
        }
        mListData.addAll(messages);
        mPageNumberIndex++;
        mAdapter.notifyDataSetChanged();

        // Paging ends when the current page reaches the total, for example 4 of 4. Only onRefresh
        // and onResume clear mAllLoaded.
        if(totalPages<=currentPage){
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }
        mTips.setVisibility(View.GONE);

        // The footer is attached on the first success only; without it the last visible index
        // stays below the adapter count and no next page is fetched.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The page number is unchanged on failure, so a pull-down retries page 1 and an idle
        // scroll onto the footer retries a later page.
        if(mPageNumberIndex==1){
            mTips.setVisibility(View.VISIBLE);
        }else{
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Page 1 shows the pull-down spinner; later pages show progress in the footer.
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
        // Lowering the flag here ends the request, letting getDatafromServer, onRefresh and
        // onResume act again.
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        // Ignored while a request runs, so the page number is never reset under it.
        if (mIsLoadingDataFromServer) return;
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getDatafromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 40 rows the footer is position 40; when it is on screen and scrolling
        // stops idle, 40 equals getCount() and page 3 is requested.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() &&
                scrollState == SCROLL_STATE_IDLE) {
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        boolean enable = false;
        // Enables the pull-down only at the very top, row 0 first with its top edge at 0; with no
        // rows on screen it is disabled.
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
