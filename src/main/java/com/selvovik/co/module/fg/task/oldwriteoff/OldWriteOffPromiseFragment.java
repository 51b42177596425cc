/*
 * Shows a paged list of promised write-off records, fifteen rows per page, filtered by six strings
 * plus a from date and an end date. search sends whatever currentPage holds, so each caller sets
 * the page first: load more raises it, while onResume, the search button and outSearch set it to
 * 1. The two dates come from DateSelectDialog picks or from outSearch, and search stores every
 * filter so later repeats reuse them. On success the server's page decides whether rows are
 * replaced or appended; on failure the page steps back.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment for demonstrating promising write off.
 *
 * @see WriteOffRvAdapter
 */
public class OldWriteOffPromiseFragment extends NetworkBaseFragment {

    @BindView(R.id.rv_write_off_promise)
    RecyclerView rvWriteOffPromise;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Text fields that show the picked from and end dates; tapping either one opens a date dialog.
     */
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;

    /**
     * Shared with the adapter by reference, filled in place and redrawn with notifyDataSetChanged.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    /**
     * Row count asked for in every request.
     */
    private static final int countPerPage = 15;
    /**
     * One-based page index that search sends unchanged; callers set it, the server's reply
     * overwrites it and a failure lowers it.
     */
    private int currentPage = 1;
    private TaskPresenter mPresenter = new TaskPresenter();

    private String branchId = "";//Filter by the branch id
    private String clientName = "";//Filter by the client name
    private String phone = ""; //Filter by the phone
    /**
     * Also filters, passed to the presenter as they stand and overwritten by each search.
     */
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * These two dates are set by the date dialogs and by each search.
     */
    private String fromDateStr = "";
    private String endDateStr = "";

    /**
     * Built in initViews and redrawn after each successful page.
     */
    private WriteOffRvAdapter adapter;
    /**
     * A new dialog is built on each tap and kept here so its own completion lambda can dismiss it.
     */
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_old_write_off_promise;
    }

    @Override
    protected void initViews() {
        // The new adapter starts empty; only search results fill it.
        writeOffList.clear();
        rvWriteOffPromise.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffPromise.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new WriteOffRvAdapter(mContext, writeOffList);
        adapter.setOnItemClickListener(position -> {
            // Opens the detail screen for the clicked row's contract ID as a string, with the flag
            // true as in the checking tab.
            OldWriteOffDetailActivity.launch(mContext, writeOffList.get(position).getContractID() + "", true);
        });
        rvWriteOffPromise.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the next page is fetched with the
                // stored filters and dates.
                currentPage++;
                search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);
            }
        });
        // Pull-to-refresh is off, so only load more, resume and the search paths fetch data.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats the search with the stored filters and dates, from page 1.
        currentPage = 1;
        search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);
    }

    /**
     * Unlike the other tabs there is no reset here, so the caller decides between a fresh first
     * page and the next page by setting currentPage beforehand.
     */
    public void search(String coNameID, String fromDate, String endDate, String branchId, String clientName,
                       String phone, String cid, String cno) {
        // Every filter, the dates too, is stored for later repeats.
        this.branchId = branchId;
        this.clientName = clientName;
        this.phone = phone;
        this.coNameID = coNameID;
        this.cid = cid;
        this.cno = cno;
        this.fromDateStr = fromDate;
        this.endDateStr = endDate;
        // The two dates go to the presenter together with the text filters and the page values.
        mPresenter.getOldWriteOffPromiseList(currentPage, countPerPage, coNameID, fromDate, endDate, clientName,
                phone, cno, branchId, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper bean) {
                        // The server's page number replaces the local one and decides whether rows
                        // are cleared.
                        currentPage = bean.getCurrentPage();
                        if (currentPage == 1) {
                            // A first page replaces all rows; later pages are appended.
                            writeOffList.clear();
                        }
                        // A null or empty page shows the no-data text only while the list is empty.
                        if (bean.getWriteOffBeans() != null && bean.getWriteOffBeans().size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            writeOffList.addAll(bean.getWriteOffBeans());
                        } else {
                            tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        // The host activity must be OldWriteOffCheckActivity, which receives the
                        // notify count while the fragment is attached.
                        adapter.notifyDataSetChanged();
                        // getActivity is null once the fragment has left its host, e.g. when the
                        // reply arrives late.
                        if (getActivity() != null) {
                            ((OldWriteOffCheckActivity) getActivity()).setNotifyNum(bean.getNotify());
                        }
                    }

                    @Override
                    public void onShowing() {
                        // Loading display is left to the base fragment.
                        OldWriteOffPromiseFragment.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OldWriteOffPromiseFragment.this.onHideing();
                        // Ends the load-more footer so another pull can start.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Undoes the load-more increment, e.g. a failed page 2 puts currentPage
                        // back to 1 so the next pull retries page 2; page 1 never goes to 0.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        OldWriteOffPromiseFragment.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Both date fields only store a picked date, and only the search button sends a request with
     * the stored filters.
     */
    @OnClick({R.id.edit_from, R.id.edit_end, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_from: {
                fromDialog = new DateSelectDialog(getActivity(), false);
                fromDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    // Only the first date from the callback is used; it is parsed and formatted
                    // again by DateUtil before being stored and shown.
                    String time = DateUtil.format(DateUtil.parse(startDate));
                    // Stored without searching; the date takes effect on the next search button
                    // press, resume or load more.
                    fromDateStr = time;
                    editFrom.setText(time);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            }
            case R.id.edit_end: {
                endDialog = new DateSelectDialog(getActivity(), false);
                endDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    // The end field uses only the callback's first date as well, formatted the
                    // same way.
                    String time = DateUtil.format(DateUtil.parse(startDate));
                    // Kept for the next search, like the from date.
                    endDateStr = time;
                    editEnd.setText(time);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            }
            case R.id.btn_search: {
                // The search starts from the first page with the picked dates.
                currentPage = 1;
                search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);
                break;
            }
        }
    }

    /**
     * Entry point for callers outside the fragment: it restarts at page 1 and writes the given
     * dates into both text fields, so the shown dates match the request and the next button press
     * reuses them.
     */
    public void outSearch(String coNameID, String fromDate, String endDate, String branchId, String clientName,
                          String phone, String cid, String cno) {
        currentPage = 1;
        // Needs the bound views, so it only works once initViews has run.
        editFrom.setText(fromDate);
        editEnd.setText(endDate);
        search(coNameID, fromDate, endDate, branchId, clientName, phone, cid, cno);
    }
}
