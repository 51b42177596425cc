/*
 * Shows a paged list of write-off records from TaskPresenter's checking-list call, 15 rows per
 * request, with load-more on and pull-to-refresh off. search stores the six filters and sends them
 * with the current page. onResume and load-more call it again with the stored filters, and the
 * loadingMore flag tells search whether to keep the advanced page or start at 1. A successful
 * reply replaces the list when its page is 1 and appends otherwise, then refreshes the adapter and
 * passes the reply's notify count to the host activity. A tap on a row opens the detail screen for
 * that row's contract ID.
 */
package com.selvovik.co.module.fg.task.writeoff;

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
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WriteOffCheckingFragment extends NetworkBaseFragment {
    @BindView(R.id.rv_write_off_checking)
    RecyclerView rvWriteOffChecking;
    /**
     * The adapter is given this same list object, so the list is only cleared and appended in
     * place, with notifyDataSetChanged after each change.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    private final static int countPerPage = 15;
    /**
     * Page last asked for. The page number the server returns overwrites it, and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /** Set by load-more, so the search it starts keeps the advanced page. */
    private boolean loadingMore = false;
    private WriteOffRvAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Filters of the last search, all empty until the first one, reused by onResume and load-more.
     */
    private String branchId = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno="";
    private String coNameID = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_write_off_checking;
    }

    @Override
    protected void initViews() {
        writeOffList.clear();
        rvWriteOffChecking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffChecking.addItemDecoration(new RvItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        adapter = new WriteOffRvAdapter(mContext, writeOffList);
        // The position indexes writeOffList, the list the adapter shows.
        adapter.setOnItemClickListener(position -> {
            WriteOffDetailActivity.launch(mContext, String.valueOf(writeOffList.get(position).getContractID()), true);
        });
        rvWriteOffChecking.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced and the flag is set before calling search, so search keeps
                // the new page; after page 2 this asks for page 3.
                currentPage++;
                loadingMore = true;
                search(coNameID, branchId, clientName, phone, cid, cno);
            }
        });
        //关闭下拉刷新
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the last filters from page 1.
        currentPage = 1;
        search(coNameID, branchId, clientName, phone, cid, cno);
    }

    /**
     * Stores the filters so load-more and onResume repeat the same query. Any search but
     * load-more's starts from page 1.
     */
    public void search(String coNameID, String branchId, String clientName, String phone, String cid, String cno) {
        // Without the flag every call resets to page 1. The flag is cleared at once, so the next
        // outside search starts from 1 again.
        if (!loadingMore) {
            currentPage = 1;
        }
        loadingMore = false;
        this.coNameID = coNameID;
        this.branchId = branchId;
        this.clientName = clientName;
        this.phone = phone;
        this.cid = cid;
        this.cno = cno;
        // The presenter takes the filters in a different order from search: coNameID, clientName,
        // phone, cno, branchId, cid.
        mPresenter.getWriteOffCheckingList(currentPage, countPerPage, coNameID, clientName, phone, cno, branchId, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper bean) {
                // If the server answers with page 1, the list is rebuilt even when page 3 was
                // asked for.
                currentPage = bean.getCurrentPage();
                if (currentPage == 1) {
                    writeOffList.clear();
                }
                // A null or empty page shows the no-data text only while the list is empty, and
                // rows already loaded stay in the list.
                if (bean.getWriteOffBeans() != null && bean.getWriteOffBeans().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    writeOffList.addAll(bean.getWriteOffBeans());
                } else
                    tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);

                // The host must be WriteOffCheckActivity. Any other host makes the cast below
                // throw; after detach the count is skipped.
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    ((WriteOffCheckActivity) getActivity()).setNotifyNum(bean.getNotify());
                }
            }

            @Override
            public void onShowing() {
                WriteOffCheckingFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffCheckingFragment.this.onHideing();
                // Ends the load-more footer here, when the base hides its loading indicator.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Undoes the load-more step. Asking for page 3 and failing leaves currentPage at
                // 2, so the next load-more asks for page 3 again. A value of 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                WriteOffCheckingFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
