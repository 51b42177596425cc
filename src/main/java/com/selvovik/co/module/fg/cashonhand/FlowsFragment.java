/*
 * Shows a paged list of cash-on-hand balance flows for the currency of the balance taken from the
 * host activity. Pages of 20 rows are requested through AccountPresenter, and the fragment itself
 * receives the callbacks: onShowing and onHideing bracket each request, and onSuccess or onFailed
 * update the list, the footer and the empty tip. mIsLoadingDataFromServer lets only one request
 * run at a time, and mPageNumberIndex is the next page to ask for. Refresh, resume and becoming
 * visible reset it to 1, and scrolling to the footer loads the next page until mAllLoaded is set.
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
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlowsFragment extends BaseFragment
		implements IHttpListPageCallback<CashOnHandBalanceFlow>, SwipeRefreshLayout.OnRefreshListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	@BindView(R.id.lv_cash_on_hand_flow_listView)
	ListView mListView;
	@BindView(R.id.swipe)
	SwipeRefreshLayout mSwipe;

	private String TAG = "FlowsFragment";
	private TextView mFooterMsgTextview;
	private ProgressBar mFooterProgressView;
	private View mListFooterView;
	private CashOnHandFlowAdapter mAdapter;
	private List<CashOnHandBalanceFlow> mListData = new ArrayList<CashOnHandBalanceFlow>();
	/**
	 * Position of the last visible row, updated by onScroll and compared with the adapter count to
	 * tell when the footer row is on screen.
	 */
	private int mListVisibleLastIndex = 0;
	/**
	 * Set just before a request starts and cleared only in onHideing; every path that starts a
	 * request checks it first.
	 */
	private boolean mIsLoadingDataFromServer = false;
	/**
	 * One-based page to request next; it advances only after a successful page, so while it is 1
	 * nothing has been loaded since the last reset.
	 */
	private int mPageNumberIndex = 1;
	/**
	 * Set once the server reports the last page; stops scroll-triggered loading until refresh,
	 * resume or showing the fragment resets it.
	 */
	private boolean mAllLoaded = false;
	private CashOnHandBalance banlance;

	@BindView(R.id.tv_cash_on_hand_flow_no_content)
	TextView mTips;

	public static FlowsFragment getInstance() {
		return new FlowsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		Logger.d(TAG, "-----onCreateView-----");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		Logger.d(TAG, "-----onCreateView-----");
		// The host must be CashOnHandActivity or this cast throws; the balance is read here so it
		// is already set when initViews makes the first request.
		banlance = ((CashOnHandActivity) activity).getBanlance();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads from page 1, as a pull-to-refresh does.
		if (!hidden)
			onRefresh();
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.fragment_layout_cash_on_hand_cash_out;
	}

	@Override
	protected void initViews() {
		Logger.d(TAG, "-----onCreateView-----");
		// The footer is inflated here but added to the list only after the first successful page.
		mListFooterView = getActivity().getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
		mFooterProgressView = mListFooterView.findViewById(R.id.footer_progress);
		mFooterMsgTextview = mListFooterView.findViewById(R.id.footer_msg);
		mAdapter = new CashOnHandFlowAdapter(getActivity(), mListData);
		mListView.setAdapter(mAdapter);
		initListener();
		if (!GlobalModel.getInstance().isLogined())
			AppUtil.login(getActivity(), false);
		getDatafromServer();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.d(TAG, "-----onResume-----");
		// Unless a request is in flight, restarts at page 1 with more pages allowed again.
		if (mIsLoadingDataFromServer) return;
		mPageNumberIndex = 1;
		mAllLoaded = false;
		Logger.d(TAG, "-----isVisible-----"+isVisible());
		if (isVisible()) {
			Logger.d(TAG, "-----isVisible-----");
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
			// Asks for page mPageNumberIndex with 20 rows; for example, after pages 1 and 2 have
			// succeeded, the index is 3.
			new AccountPresenter().getBalanceFlowDescription(banlance.getCurrency(), mPageNumberIndex, 20, 0, this);
		}
	}

	@Override
	public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> messages) {
		Log.d(TAG, "-----messages-----"+messages);
		if (messages != null) {
			// Page 1 replaces the old rows, so a refresh does not append duplicates.
			if (mPageNumberIndex == 1)
				mListData.clear();
			mListData.addAll(messages);
			mPageNumberIndex++;
			mAdapter.notifyDataSetChanged();
		}
		// For example, totalPages 3 with currentPage 3 marks the end, and the footer switches from
		// progress to the no-more-data message.
		if (totalPages <= currentPage) {
			mFooterProgressView.setVisibility(View.GONE);
			mFooterMsgTextview.setText(R.string.no_more_data);
			mAllLoaded = true;
		}
		mTips.setVisibility(View.GONE);
		// Keeps the same footer from being added again on later pages.
		if (mListView.getFooterViewsCount() == 0)
			mListView.addFooterView(mListFooterView);
	}

	@Override
	public void onFailed(int errorCode, String errorMsg) {
		// The page index is still 1 only if no page has succeeded since the last reset, so the
		// empty tip stands in for the list; later pages report the failure in the footer.
		if (mPageNumberIndex == 1) {
			mTips.setVisibility(View.VISIBLE);
		} else {
			mFooterProgressView.setVisibility(View.GONE);
			mFooterMsgTextview.setText(R.string.load_failed_1);
		}
	}

	@Override
	public void onShowing() {
		// The first page shows the swipe spinner; later pages show progress in the footer row.
		if (mPageNumberIndex == 1)
			mSwipe.setRefreshing(true);
		else {
			mFooterProgressView.setVisibility(View.VISIBLE);
			mFooterMsgTextview.setText(R.string.loading_more);
		}
	}

	@Override
	public void onHideing() {
		mSwipe.setRefreshing(false);
		// Clearing the flag here, and not in onSuccess or onFailed, means the next request can
		// start only after the presenter hides its progress.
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
		// With no header views the footer sits at position getCount(), so this fires when
		// scrolling stops with the footer as the last visible row.
		if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount() && scrollState == SCROLL_STATE_IDLE)
			getDatafromServer();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, firstVisibleItem 5 and visibleItemCount 6 give 10.
		mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		// pull-to-refresh is only enabled while the list sits at its very top
		boolean enable = false;
		if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
			boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
			// Child 0's top is checked too, because position 0 can be partly scrolled off while
			// still counted as the first visible item.
			boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
			enable = (firstItemVisible && topOfFirstItemVisible);
		}
		mSwipe.setEnabled(enable);

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

	}
}
