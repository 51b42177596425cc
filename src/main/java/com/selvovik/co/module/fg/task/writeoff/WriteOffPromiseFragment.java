/*
 * Shows a paged list of write-off records from TaskPresenter's promise-list call, filtered by six
 * text values plus an optional from date and end date, 15 rows per request. The private search
 * stores every filter and sends the request with whatever currentPage holds, so each caller sets
 * the page first: onResume, the search button and outerSearch set it to 1, and load-more adds 1.
 * The date fields are filled from date dialogs, which only store the chosen date; the list changes
 * on the next search. A reply replaces the list when its page is 1 and appends otherwise, then
 * passes the notify count to the host activity.
 */
package com.selvovik.co.module.fg.task.writeoff;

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
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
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

public class WriteOffPromiseFragment extends NetworkBaseFragment {
    @BindView(R.id.rv_write_off_promise)
    RecyclerView rvWriteOffPromise;
    /**
     * The same object backs the adapter, so it is changed in place and the adapter notified
     * afterwards.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    private final static int countPerPage = 15;
    private WriteOffRvAdapter adapter;
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each tap on a date field builds a new dialog into these fields, replacing the previous one.
     */
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    /**
     * Set by the two date dialogs and by each search, and cleared on every resume. An empty
     * string means no bound.
     */
    private String fromDateStr = "";
    private String endDateStr = "";
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Unlike the other write-off lists there is no load-more flag. Each caller of search sets this
     * before calling it.
     */
    private int currentPage = 1;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Filters of the last search, reused by onResume, the search button and load-more.
     */
    private String branchId = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_write_off_promise;
    }

    @Override
    protected void initViews() {
        writeOffList.clear();
        rvWriteOffPromise.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffPromise.addItemDecoration(new RvItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        adapter = new WriteOffRvAdapter(mContext, writeOffList);
        adapter.setOnItemClickListener(position -> {
            WriteOffDetailActivity.launch(mContext, String.valueOf(writeOffList.get(position).getContractID()), true);
        });
        rvWriteOffPromise.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves from the last loaded page to the next; after page 2 this asks for page 3
                // with the stored filters.
                currentPage++;
                // Load-more sends the dates of the last search, outerSearch's too.
                search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);
            }
        });
        //关闭下拉刷新
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops both date bounds and empties their fields, but keeps the six text
        // filters. The query then reruns from page 1 with no dates.
        fromDateStr = "";
        endDateStr = "";
        editFrom.setText("");
        editEnd.setText("");
        currentPage = 1;
        search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);

    }


    /**
     * The search button and the two date fields share this handler.
     */
    @OnClick({R.id.btn_search, R.id.edit_end, R.id.edit_from})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Searches from page 1, so the reply replaces the old rows.
                currentPage = 1;
                search(coNameID, fromDateStr, endDateStr, branchId, clientName, phone, cid, cno);
                break;
            case R.id.edit_from:
                // The callback's first date is the one used. DateUtil parses and reformats it
                // before it is stored and shown.
                fromDialog = new DateSelectDialog(getActivity(), false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                fromDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    fromDateStr = DateUtil.format(DateUtil.parse(startDate));
                    editFrom.setText(fromDateStr);
                    fromDialog.dismiss();
                });
                // Choosing a date does not search. The stored value goes out with the next button
                // search or load-more.
                fromDialog.show();
                break;
            case R.id.edit_end:
                // Same flow as the from dialog, but the result goes to endDateStr and the end
                // field.
                endDialog = new DateSelectDialog(getActivity(), false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                endDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    endDateStr = DateUtil.format(DateUtil.parse(startDate));
                    editEnd.setText(endDateStr);
                    endDialog.dismiss();
                });
                endDialog.show();

                break;
        }
    }

    /**
     * Shows the given dates in the two fields, then searches from page 1. Through search the dates
     * are also stored, so load-more continues with them.
     */
    public void outerSearch(String coNameID, String fromDate, String endDate, String branchId, String clientName, String
            phone, String cid, String cno) {
        this.currentPage = 1;
        editFrom.setText(fromDate);
        editEnd.setText(endDate);
        search(coNameID, fromDate, endDate, branchId, clientName, phone, cid, cno);

    }

    /**
     * Private, so outside callers go through outerSearch. The date arguments are stored with the
     * other filters, so a later load-more continues the same query.
     */
    private void search(String coNameID, String fromDate, String endDate, String branchId, String clientName, String
            phone, String cid, String cno) {
        // No page reset happens here. The request uses currentPage exactly as the caller left it.
        this.branchId = branchId;
        this.clientName = clientName;
        this.phone = phone;
        this.coNameID = coNameID;
        this.cid = cid;
        this.cno = cno;
        this.fromDateStr = fromDate;
        this.endDateStr = endDate;

        // The presenter takes coNameID, the two dates, clientName, phone, cno, branchId and cid in
        // that order.
        mPresenter.getWriteOffPromiseList(currentPage, countPerPage, coNameID, fromDate, endDate, clientName, phone, cno, branchId, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper bean) {

                // The page number in the reply decides whether the old rows are cleared. A reply
                // saying page 1 clears them even after a load-more.
                currentPage = bean.getCurrentPage();
                if (currentPage == 1) {
                    writeOffList.clear();
                }
                // A null or empty reply keeps rows already loaded; the no-data text shows only
                // while the list is empty.
                if (bean.getWriteOffBeans() != null && bean.getWriteOffBeans().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    writeOffList.addAll(bean.getWriteOffBeans());
                } else
                    tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);

                // The host must be WriteOffCheckActivity; the count is skipped once detached.
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    ((WriteOffCheckActivity) getActivity()).setNotifyNum(bean.getNotify());
                }
            }

            @Override
            public void onShowing() {
                WriteOffPromiseFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffPromiseFragment.this.onHideing();
                // Stops the load-more footer when the base hides its loading indicator.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Reverses a failed load-more. A failed request for page 3 leaves currentPage at
                // 2, so the next load-more tries page 3 again. A value of 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                WriteOffPromiseFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }

}
