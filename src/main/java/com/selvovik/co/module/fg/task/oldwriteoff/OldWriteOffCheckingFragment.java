/*
 * Shows a paged list of write-off records awaiting checking, fifteen rows per page, loaded through
 * TaskPresenter with six stored filter strings. initViews sets up the RecyclerView, the adapter
 * and the load-more listener. onResume or an outside caller runs search, which stores the filters
 * and requests currentPage. Load more raises currentPage and sets loadingMore, so search keeps
 * that page instead of going back to 1. On success the server's page number decides whether rows
 * are replaced or appended, and on failure the page steps back.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.adapter.WriteOffRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment for demonstrating checking write off.
 * @see WriteOffRvAdapter
 */
public class OldWriteOffCheckingFragment extends NetworkBaseFragment
{

	@BindView(R.id.rv_write_off_checking)
	RecyclerView rvWriteOffChecking;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.tv_no_data)
	TextView tvNoData;

	/**
	 * Backing list shared with the adapter by reference, so rows are changed in place and then
	 * announced with notifyDataSetChanged rather than the list being replaced.
	 */
	private List<WriteOffBean> writeOffList =  new ArrayList<>();
	/**
	 * Page size sent with every request.
	 */
	private static final int countPerPage = 15;
	/**
	 * One-based page index: advanced by load more, reset to 1 by other searches, overwritten by
	 * the server's page on success and stepped back on failure.
	 */
	private int currentPage = 1;
	/** Set by load more, so the search it starts keeps the advanced page. */
	private boolean loadingMore = false;
	private TaskPresenter mPresenter = new TaskPresenter();
	private String branchId = ""; //Filter by the branch id
	private String clientName = ""; //Filter by the client name
	private String phone = ""; //Filter by the phone
	/**
	 * These three are filters too and are passed to the presenter as they stand; each search
	 * overwrites all six, and load more and onResume send them again.
	 */
	private String cid = "";
	private String cno = "";
	private String coNameID = "";

	/**
	 * Created in initViews and told to redraw after each successful page.
	 */
	private WriteOffRvAdapter adapter;

	@Override
	protected int attachLayoutRes()
	{
		return R.layout.fragment_old_write_off_checking;
	}

	@Override
	protected void initViews()
	{
		// Starts the new adapter from an empty list; rows come only from search results.
		writeOffList.clear();
		rvWriteOffChecking.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvWriteOffChecking.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
		adapter = new WriteOffRvAdapter(mContext,writeOffList);
		// A click opens the detail screen for that row's contract ID as a string, with the flag
		// true where the done tab passes false.
		adapter.setOnItemClickListener(position -> {
			OldWriteOffDetailActivity.launch(mContext,writeOffList.get(position).getContractID()+"",true);
		});
		rvWriteOffChecking.setAdapter(adapter);
		// Only load more is enabled, since pull-to-refresh is turned off below; a new first page
		// comes only from onResume or an outside search call.
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout)
			{
				// Raises the page before the request, e.g. from 2 to 3; loadingMore then stops
				// search from resetting it to 1.
				currentPage++;
				loadingMore = true;
				search(coNameID, branchId, clientName, phone,cid, cno);
			}
		});
		refreshLayout.setEnableRefresh(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume repeats the last search with its stored filters, from page 1.
		currentPage = 1;
		search(coNameID, branchId, clientName, phone,cid, cno);
	}


	/**
	 * Stores the six filters and requests one page; the result arrives later in the callback,
	 * which updates the list, the empty text and the host's notify count.
	 */
	public void search(String coNameID,String branchId,String clientName,String phone,String cid,String cno)
	{
		// Any search but load more's starts from page 1.
		if (!loadingMore)
		{
			currentPage = 1;
		}
		// Cleared at once so the flag affects only this single call and not the next search.
		loadingMore = false;
		this.branchId = branchId;
		this.clientName = clientName;
		this.phone = phone;
		this.cid = cid;
		this.coNameID = coNameID;
		this.cno = cno;
		mPresenter.getOldWriteOffCheckingList(currentPage, countPerPage,coNameID, clientName, phone, cno, branchId,
				cid,new IHttpBeanCallback<WriteOffListWrapper>()
				{
					@Override
					public void onSuccess(WriteOffListWrapper bean)
					{
						// The server's page number replaces the local one, so the clear below
						// follows what the server reports.
						currentPage = bean.getCurrentPage();
						if(currentPage == 1)
						{
							// Page 1 replaces the rows; any later page is appended after them.
							writeOffList.clear();
						}
						// A null or empty page shows the no-data text only while the list has no
						// rows.
						if(bean.getWriteOffBeans() != null && bean.getWriteOffBeans().size() > 0)
						{
							tvNoData.setVisibility(View.GONE);
							writeOffList.addAll(bean.getWriteOffBeans());
						}else
						{
							tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);
						}
						// The host activity must be OldWriteOffCheckActivity, which receives the
						// notify count while the fragment is attached.
						adapter.notifyDataSetChanged();
						// getActivity is null once the fragment is detached, e.g. when the
						// response comes after the user has left the screen.
						if (getActivity() != null)
						{
							((OldWriteOffCheckActivity) getActivity()).setNotifyNum(bean.getNotify());
						}
					}

					@Override
					public void onShowing()
					{
						// Loading display is handled by the base fragment.
						OldWriteOffCheckingFragment.this.onShowing();
					}

					@Override
					public void onHideing()
					{
						OldWriteOffCheckingFragment.this.onHideing();
						// Also ends the load-more footer animation so the list can be pulled
						// again.
						refreshLayout.finishLoadMore();
					}

					@Override
					public void onFailed(int errorCode, String errorMsg)
					{
						// Undoes the load-more increment, e.g. a failed page 3 leaves currentPage
						// at 2 so the next pull asks for page 3 again; page 1 is never lowered to
						// 0.
						if (currentPage > 1) {
							currentPage--;
						}
						OldWriteOffCheckingFragment.this.onFailed(errorCode, errorMsg);
					}
				});
	}
}
