/*
 * Lists write-off records from TaskPresenter's done-list request, 15 rows per page, with load-more
 * enabled and pull-to-refresh disabled. The six filters last passed to search are kept in fields,
 * so onResume and load-more repeat the query. loadingMore lets the load-more path keep its
 * advanced page, while every other call restarts at page 1. Each successful reply clears the rows
 * when its page is 1 and otherwise adds to them, then updates the adapter and the host activity's
 * notify count. Tapping a row opens the detail screen with that row's contract ID and a false
 * flag.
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

public class WriteOffDoneFragment extends NetworkBaseFragment {

    @BindView(R.id.rv_write_off_done)
    RecyclerView rvWriteOffDone;
    /**
     * The adapter shows this exact list, so changes are made in place and followed by
     * notifyDataSetChanged.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    private final static int countPerPage = 15;
    /**
     * Holds the requested page until a reply replaces it with the server's page number. A failure
     * after load-more decrements it.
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
     * Filters of the previous search, empty before the first one, reused by onResume and
     * load-more.
     */
    private String branchId = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_write_off_done;
    }

    @Override
    protected void initViews() {
        writeOffList.clear();
        rvWriteOffDone.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffDone.addItemDecoration(new RvItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        adapter = new WriteOffRvAdapter(mContext, writeOffList);
        // The position is looked up in writeOffList, which backs the adapter.
        adapter.setOnItemClickListener(position -> {
            WriteOffDetailActivity.launch(mContext, String.valueOf(writeOffList.get(position).getContractID()), false);
        });
        rvWriteOffDone.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased and the flag raised before search runs, so search leaves
                // the new page alone; after page 4 this requests page 5.
                currentPage++;
                loadingMore = true;
                search(coNameID, branchId, clientName, phone, cid, cno);
            }
        });
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the last query from page 1.
        currentPage = 1;
        search(coNameID, branchId, clientName, phone, cid, cno);
    }

    /**
     * Keeps the filters so that load-more and onResume reuse them. Any search but load-more's
     * starts from page 1.
     */
    public void search(String coNameID, String branchId, String clientName, String phone, String cid, String cno) {
        // Only the load-more path skips this reset. Clearing the flag right after means outside
        // searches always restart at page 1.
        if (!loadingMore) {
            currentPage = 1;
        }
        loadingMore = false;
        this.branchId = branchId;
        this.clientName = clientName;
        this.coNameID = coNameID;
        this.phone = phone;
        this.cid = cid;
        this.cno = cno;

        // Argument order for the presenter differs from search's own: coNameID, clientName, phone,
        // cno, branchId, cid.
        mPresenter.getWriteOffDoneList(currentPage, countPerPage, coNameID, clientName, phone, cno, branchId, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper bean) {

                // The server's page number decides the clear. A reply reporting page 1 wipes
                // earlier rows whatever page was requested.
                currentPage = bean.getCurrentPage();
                if (currentPage == 1) {
                    writeOffList.clear();
                }

                // Null or empty content shows the no-data text only while the list is empty.
                // Rows from earlier pages remain.
                if (bean.getWriteOffBeans() != null && bean.getWriteOffBeans().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    writeOffList.addAll(bean.getWriteOffBeans());
                } else
                    tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);

                // This fragment must sit inside WriteOffCheckActivity for the cast below, and the
                // count is only set while it is attached.
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    ((WriteOffCheckActivity) getActivity()).setNotifyNum(bean.getNotify());
                }
            }

            @Override
            public void onShowing() {
                WriteOffDoneFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffDoneFragment.this.onHideing();
                // Stops the load-more footer together with the base loading indicator.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Rolls back the load-more increment. A failed request for page 5 leaves
                // currentPage at 4, so the next load-more asks for page 5 again. A value of 1
                // stays 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                WriteOffDoneFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
