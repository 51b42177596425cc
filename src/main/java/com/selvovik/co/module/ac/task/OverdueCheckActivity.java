/*
 * Shows a paged list of overdue tasks under three tabs (pending, promise, done), filtered by
 * dropdowns, a date range, a search box and a search dialog. Switching tabs clears every filter
 * and the list, asks the presenter for that tab's filter defaults (branches, day-late options,
 * log-and-pay states) and loads page 1 only once those defaults arrive; it also refreshes the co
 * list used by the dialog. getCheckingData copies the current widget values into fields, adds the
 * dialog's fields and requests one page. Load-more raises currentPage, and the page number in the
 * response decides whether rows replace or extend mList. Each list response also sets the count
 * badges over the tab labels.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueRvAdaper;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DayLateBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.LogAndPayStateBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.SearchOverdueDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * All list, filter and paging state lives in instance fields shared by the tab switches, the click
 * handler, the dialog callback and the presenter callbacks; type decides which tab's data every
 * request asks for.
 */
public class OverdueCheckActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor dseFallingDueFullyPaid;
    @BindView(R.id.dse_day_late)
    DownSelectEditor dseDayLate;
    @BindView(R.id.rv_overdue_checking)
    RecyclerView rvOverdue;
    @BindView(R.id.ll_overdue_date_search)
    LinearLayout llDateSearch;
    @BindView(R.id.edit_from)
    TextView editFromDate;
    @BindView(R.id.edit_end)
    TextView editEndDate;
    @BindView(R.id.dse_branch)
    DownSelectEditor dseBranch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built over mList itself, so the screen updates by changing mList and then calling
     * notifyDataSetChanged.
     */
    private OverdueRvAdaper adatper;

    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Current tab key. It is sent with the defaults and list requests, and it picks the screen an
     * item click opens. It starts as pending, the tab initViews opens.
     */
    private String type = OVERDUE_TYPE_PENDING;
    private static final String OVERDUE_TYPE_PENDING = "pending";
    public static final String OVERDUE_TYPE_PROMISE = "promise";
    private static final String OVERDUE_TYPE_DONE = "done";

    /**
     * All of these are reset to "" on a tab switch. fromDate, endDate, branchId, searchText,
     * dayLateText and logAndPayState are read again from the widgets on every fetch. dayLateType,
     * dayLateStart, dayLateEnd, clientName, coId, phone, clientCid and contractNo change only
     * through the search dialog callback.
     */
    private String fromDate = "";
    private String endDate = "";
    private String dayLateType = "";
    private String dayLateStart = "";
    private String dayLateEnd = "";
    private String branchId = "";
    private String clientName = "";
    private String coId = "";
    private String phone = "";
    private String clientCid = "";
    private String contractNo = "";
    private String searchText = "";
    private String dayLateText = "";
    private String logAndPayState = "";

    /**
     * One red badge sits top-right on each tab label, and setNotifyNum shows only the one for the
     * current tab; notifyVieWPromiseNum is a second, blue badge top-left on the promise label for
     * the promise count.
     */
    private BadgeView notifyVieWPromiseNum, notifyViewPromise, notifyViewChecking, notifyViewDone;

    private ClientPresenter mClientPresenter = new ClientPresenter();
    private List<OverdueListBean> mList = new ArrayList<>();
    /**
     * 1-based page. Load-more raises it before the request, a failed request lowers it again, and
     * a successful one replaces it with the server's page number.
     */
    private int currentPage = 1;

    /**
     * Replaced, not refilled, by each defaults response, with an "ALL" entry of value "0" put in
     * front.
     */
    private List<Branch> branchList = new ArrayList<>();
    private List<CoListBean> coList = new ArrayList<>();

    private SearchOverdueDialog overdueDialog;

    /**
     * Applies the search dialog's filters, then restarts at page 1. The chosen branch is also
     * selected in dseBranch, whose selection getCheckingData reads.
     */
    SearchOverdueDialog.SearchDialogListener searchCallback = (branch, coNameID, client, phoneCode, cid, cno, dayLateType, dayLateStart, dayLateEnd) ->
    {
        // The qualifier is needed because the lambda's parameters have the same names as these
        // fields and would otherwise shadow them.
        OverdueCheckActivity.this.dayLateType = dayLateType;
        OverdueCheckActivity.this.dayLateStart = dayLateStart;
        OverdueCheckActivity.this.dayLateEnd = dayLateEnd;

        branchId = branch;
        dseBranch.setDefaultValue(branch, false);
        clientName = client;
        coId = coNameID;
        phone = phoneCode;
        clientCid = cid;
        contractNo = cno;

        // Page 1 makes the response replace the list instead of appending to the results of the
        // old filters.
        currentPage = 1;
        getCheckingData();
    };

    private List<DownSelectBean> dayLateTypeList = new ArrayList<>();
    private HashMap<String, String> keyMap = new HashMap<>();

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused rather
     * than a second one being stacked on it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OverdueCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_overdue_check;
    }

    /**
     * Order matters: the badges and the adapter must exist before showCheckingFragment, because
     * resetSelectInfo notifies the adapter and list responses call setNotifyNum. The null checks
     * keep a repeated call from stacking extra badges on the labels.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.overdue_add_log);
        tvTopbarRight.setText(R.string.search);

        if (notifyViewPromise == null) {
            notifyViewPromise = new BadgeView(this, this.tvPromise);
            notifyViewPromise.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewPromise.setBadgeBackgroundColor(Color.RED);
        }
        if (notifyViewChecking == null) {
            notifyViewChecking = new BadgeView(this, this.tvChecking);
            notifyViewChecking.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewChecking.setBadgeBackgroundColor(Color.RED);
        }
        if (notifyViewDone == null) {
            notifyViewDone = new BadgeView(this, this.tvDone);
            notifyViewDone.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewDone.setBadgeBackgroundColor(Color.RED);
        }

        // This second badge shares tvPromise with notifyViewPromise; the two differ in corner and
        // colour so both can show at once.
        if (notifyVieWPromiseNum == null) {
            notifyVieWPromiseNum = new BadgeView(this, this.tvPromise);
            notifyVieWPromiseNum.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
            notifyVieWPromiseNum.setBadgeBackgroundColor(Color.BLUE);
        }
        initAdapter();
        generateSearchData();
        showCheckingFragment();
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvOverdue.setLayoutManager(linearLayoutManager);
        rvOverdue.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The adapter gets the starting tab here; later tab changes reach it through
        // setFallingDueType.
        adatper = new OverdueRvAdaper(this, mList, type);
        rvOverdue.setAdapter(adatper);
        adatper.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes mList, the same list the adapter displays, so a click always
                // maps to the row shown.
                OverdueListBean overdue = mList.get(position);
                if (OVERDUE_TYPE_PENDING.equals(type)) {
                    OverdueDetailActivity.launch(OverdueCheckActivity.this, overdue.getTask_id(), OverdueDetailActivity.CHECKING_TYPE);
                } else if (OVERDUE_TYPE_PROMISE.equals(type)) {
                    OverduePromiseListActivity.launch(OverdueCheckActivity.this, overdue.getTask_id());
                } else if (OVERDUE_TYPE_DONE.equals(type)) {
                    OverdueDetailActivity.launch(OverdueCheckActivity.this, overdue.getTask_id(), OverdueDetailActivity.DONE_TYPE);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onFailed in getCheckingData lowers it
                // again so a retry asks for the same page.
                currentPage++;
                getCheckingData();
            }
        });
        // Pull-to-refresh is off, so page 1 loads come only from tab switches, the search button
        // and the dialog.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * The three show methods differ only in the type they set, the visibility of the date row and
     * the tab they highlight. type must be set before initOverdueFallingDueData, because the
     * defaults request and the list request it leads to both send it.
     */
    private void showCheckingFragment() {
        type = OVERDUE_TYPE_PENDING;
        // The date row is visible only on the promise tab; on the others its text fields stay
        // blank after resetSelectInfo, so the request sends empty dates.
        llDateSearch.setVisibility(View.GONE);
        resetSelectInfo();
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));

        adatper.setFallingDueType(OVERDUE_TYPE_PENDING);
        // The list is not fetched here: initOverdueFallingDueData fetches page 1 once the tab's
        // defaults have been applied.
        initOverdueFallingDueData();
        getCoList();
    }

    private void showPromiseFragment() {
        type = OVERDUE_TYPE_PROMISE;
        llDateSearch.setVisibility(View.VISIBLE);
        resetSelectInfo();
        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        adatper.setFallingDueType(OVERDUE_TYPE_PROMISE);
        initOverdueFallingDueData();
        getCoList();
    }

    private void showDoneFragment() {
        type = OVERDUE_TYPE_DONE;
        llDateSearch.setVisibility(View.GONE);
        resetSelectInfo();
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
        adatper.setFallingDueType(OVERDUE_TYPE_DONE);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Clears the filter fields, the list and keyMap, and returns to page 1. The dropdowns get new
     * defaults when the defaults response arrives, but etSearch keeps its text and is read by the
     * next fetch. Until the defaults arrive, keyMap is empty and getLogAndPayStateData yields an
     * empty JSON array.
     */
    private void resetSelectInfo() {
        editFromDate.setText("");
        editEndDate.setText("");
        fromDate = "";
        endDate = "";
        dayLateType = "";
        dayLateStart = "";
        dayLateEnd = "";
        branchId = "";
        clientName = "";
        coId = "";
        phone = "";
        clientCid = "";
        contractNo = "";
        searchText = "";
        dayLateText = "";
        logAndPayState = "";
        currentPage = 1;
        mList.clear();
        adatper.notifyDataSetChanged();
        keyMap.clear();
    }

    @OnClick({
            R.id.edit_from, R.id.edit_end, R.id.btn_overdue_search,
            R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_promise, R.id.tv_done, R.id.tv_checking,
            R.id.btn_back, R.id.btn_next
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Scrolls back to the first loaded row.
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                break;
            case R.id.btn_next:
                // Scrolls to the last row loaded so far, not to the end of the server's full list.
                linearLayoutManager.scrollToPositionWithOffset(mList.size() - 1, 0);
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.edit_from:
                // Choosing a date fills the field but does not fetch; the value is read by the
                // next getCheckingData, such as the one started by the search button. Only the
                // start of the dialog's range is used.
                fromDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                fromDialog.setOnSelectDateComplete((start, end) -> {
                    // Parsing and re-formatting puts the dialog's string into the format
                    // DateUtil.format produces, which is what the request then sends.
                    editFromDate.setText(DateUtil.format(DateUtil.parse(start)));
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                endDialog.setOnSelectDateComplete((start, end) -> {
                    editEndDate.setText(DateUtil.format(DateUtil.parse(start)));
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            case R.id.btn_overdue_search:
                // Restarts at page 1 so the new filters replace the list rather than appending to
                // it.
                currentPage = 1;
                getCheckingData();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                searchClient();
                break;
            default:
                break;
        }
    }

    private void searchClient() {
        // The dialog reads the branch list when it is first shown, so each defaults load drops it
        // and the next search builds it again with the tab's branches.
        if (overdueDialog == null) {
            overdueDialog = new SearchOverdueDialog(this, branchList, coList, dayLateTypeList, searchCallback);
        }
        overdueDialog.show();
    }

    /**
     * Fills the comparison choices handed to the search dialog: localized labels with fixed keys.
     * It appends without clearing, so it is called once, from initViews.
     */
    private void generateSearchData() {
        dayLateTypeList.add(new DownSelectBean(getString(R.string.equal), "equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.not_equal), "not_equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.contain), "contain"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.between), "between"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.greater_than), "greater_than"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.greater_than_equal), "greater_than_equal"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.less_than), "less_than"));
        dayLateTypeList.add(new DownSelectBean(getString(R.string.less_than_equal), "less_than_equal"));
    }

    private void getCoList() {
        // An empty or null response keeps the previous co list; only a non-empty one replaces it.
        mClientPresenter.getCoList(new IHttpListCallback<CoListBean>() {

            @Override
            public void onSuccess(List<CoListBean> beanList) {
                if (beanList != null && beanList.size() > 0) {
                    coList.clear();
                    coList.addAll(beanList);
                }
            }

            @Override
            public void onShowing() {
                OverdueCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OverdueCheckActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }


    /**
     * Flattens every keyMap value into one JSON array of strings, splitting comma-joined values
     * and skipping empty ones, then URL-encodes the text. Example: keyMap {falling_due="a,b"}
     * gives ["a","b"], sent as %5B%22a%22%2C%22b%22%5D; an empty keyMap gives [] as %5B%5D. The
     * only key this screen puts in keyMap is falling_due.
     */
    public String getLogAndPayStateData() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> pair : keyMap.entrySet()) {
            if (pair.getValue().contains(",")) {
                String[] values = pair.getValue().split(",");
                for (int i = 0; i < values.length; i++) {
                    jsonArray.put(values[i]);
                }
            } else if (!TextUtils.isEmpty(pair.getValue())) {
                jsonArray.put(pair.getValue());
            }
        }
        return URLEncoder.encode(jsonArray.toString());
    }

    private void initOverdueFallingDueData() {
        // Loads the filter defaults for the current tab. The success path fills the branch,
        // day-late and log-and-pay-state widgets in turn, and then loads page 1.
        mClientPresenter.getOverdueFallingDetail("overdue", type, new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                branchList = bean.getBranchList();
                // Index 0 is the "ALL" choice with value "0", the one selected just below.
                branchList.add(0, new Branch("0", "ALL"));

                ISelectItem[] branchListItem = branchList.toArray(new ISelectItem[0]);
                dseBranch.setItems(branchListItem);
                dseBranch.setDefaultValue("0", false);
                overdueDialog = null;

                ISelectItem[] daylatebeans = bean.getDayLateBeans().toArray(new ISelectItem[0]);
                dseDayLate.setItems(daylatebeans);
                String dayLate = "";
                // If several day-late options are flagged as default, the last one wins; if none
                // is, "" is passed and no default is set.
                for (DayLateBean dayLateBean : bean.getDayLateBeans()) {
                    if (dayLateBean.getIsDefault() > 0) {
                        dayLate = dayLateBean.getValue();
                    }
                }
                dseDayLate.setDefaultValue(dayLate, false);
                ISelectItem[] logAndPayStateItems = bean.getLogAndPayStateBeans().toArray(new ISelectItem[0]);
                List<String> fullyPaids = new ArrayList<>();

                for (LogAndPayStateBean logAndPayStateBean : bean.getLogAndPayStateBeans()) {
                    if (logAndPayStateBean.getIsDefault() > 0) {
                        fullyPaids.add(logAndPayStateBean.getValue());
                    }
                }
                String falling_due = "";
                // Joins the default values with commas, so x, y and z become "x,y,z" and no
                // defaults give "". getLogAndPayStateData later splits this back apart.
                for (int i = 0; i < fullyPaids.size(); i++) {
                    if (i < fullyPaids.size() - 1) {
                        falling_due += fullyPaids.get(i) + ",";
                    } else {
                        falling_due += fullyPaids.get(i);
                    }
                }
                keyMap.put("falling_due", falling_due);

                dseFallingDueFullyPaid.setTitle(getString(R.string.select));
                dseFallingDueFullyPaid.setItems(logAndPayStateItems);
                dseFallingDueFullyPaid.setValueList(fullyPaids);
                // Each change writes the editor's comma-joined value into keyMap, where the next
                // fetch picks it up; a change alone does not fetch.
                dseFallingDueFullyPaid.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String name, String value) {
                        keyMap.put("falling_due", value);
                    }
                });
                // Runs with currentPage already reset to 1 by resetSelectInfo, so the response
                // replaces the list.
                getCheckingData();
            }

            @Override
            public void onShowing() {
                OverdueCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OverdueCheckActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Reads the widgets again on every call, so a load-more page uses the filters now on screen,
     * which may differ from those used for page 1. The dialog-only fields keep their last values
     * until a tab switch clears them.
     */
    private void getCheckingData() {
        fromDate = editFromDate.getText().toString();
        endDate = editEndDate.getText().toString();
        branchId = dseBranch.getSelectedValue();
        searchText = TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
        dayLateText = dseDayLate.getSelectedValue();
        logAndPayState = getLogAndPayStateData();
        mClientPresenter.getOverdueListWithDate(type, currentPage, fromDate, endDate, dayLateType, dayLateStart, dayLateEnd,
                branchId, clientName, coId, phone, clientCid, contractNo,
                searchText, dayLateText, logAndPayState,
                new IHttpBeanCallback<OverdueListWrapper>() {
                    @Override
                    public void onSuccess(OverdueListWrapper bean) {
                        // The server's page number overrides the local one: page 1 replaces mList
                        // and any other page appends to it. Example: load-more sends page 2, the
                        // response reports 2, and its rows go after page 1's rows.
                        currentPage = bean.getCurrentPage();
                        if (currentPage == 1) {
                            mList.clear();
                        }

                        if (bean.getOverdueList() != null && bean.getOverdueList().size() > 0) {
                            mList.addAll(bean.getOverdueList());

                        } else {
                            // An empty page only shows a toast. On page 1 the list was already
                            // cleared above, so the empty-state text appears.
                            ToastUtil.messageToast(OverdueCheckActivity.this, "no more data");
                        }
                        adatper.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        setNotifyNum(bean.getNotify(), bean.getPromise_number());
                    }

                    @Override
                    public void onShowing() {
                        OverdueCheckActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueCheckActivity.this.onHideing();
                        // Stops the load-more indicator whenever the request's loading state ends,
                        // so the footer does not keep spinning.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Takes back the increment made by load-more so the next attempt asks for
                        // the same page; page 1 is never lowered to 0.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        OverdueCheckActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Hides all four badges, then shows only the badge for the current tab and, independently, the
     * blue promise count. A null, empty or "0" value leaves its badge hidden. A count above 9999
     * is shown as "...", so "12000" displays as "..." while "9999" displays as is; promiseNum is
     * shown without that cap.
     */
    private void setNotifyNum(String num, String promiseNum) {
        notifyViewDone.hide();
        notifyViewPromise.hide();
        notifyViewChecking.hide();
        notifyVieWPromiseNum.hide();

        if (!TextUtils.isEmpty(num) && Integer.parseInt(num) != 0) {
            if (Integer.parseInt(num) > 9999) {
                num = "...";
            }
            if (OVERDUE_TYPE_PENDING.equals(type)) {
                notifyViewChecking.show();
                notifyViewChecking.setText(num);
            } else if (OVERDUE_TYPE_PROMISE.equals(type)) {
                notifyViewPromise.show();
                notifyViewPromise.setText(num);
            } else if (OVERDUE_TYPE_DONE.equals(type)) {
                notifyViewDone.show();
                notifyViewDone.setText(num);
            }
        }

        if (!TextUtils.isEmpty(promiseNum) && Integer.parseInt(promiseNum) != 0) {
            notifyVieWPromiseNum.show();
            notifyVieWPromiseNum.setText(promiseNum);
        }
    }
}
