/*
 * Shows falling-due collection tasks in three tabs (pending, promise, done), with inline filters,
 * a search dialog and a paged list. initViews builds the badges and option lists, wires the date
 * checkbox, adapter and load-more, then opens the pending tab. Every tab switch sets type, resets
 * the filter fields and requests the tab's log-and-pay states; that reply seeds keyMap and the
 * multi-select, then triggers the first search. search copies widget values into the filter
 * fields, encodes keyMap and requests currentPage. Its reply clears or extends mList and updates
 * the badge counts, and getCoList fills coList for the search dialog.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.adapter.FallingDueAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.LogAndPayStateBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.FallingDueDialog;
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
 * The filter strings below are the request parameters passed to getFallingDueList. They start
 * empty and resetSelectData restores them on every tab switch.
 */
public class FallingDueActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_promise)
    TextView tvPromise;

    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.view_checking)
    View viewChecking;

    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_done)
    View viewDone;

    /**
     * When checked, the from/end date range is used and the request gets dateType "0". When
     * unchecked, the due-days field is used and dateType is "1".
     */
    @BindView(R.id.cb_falling_due_date)
    CheckBox cbDate;
    @BindView(R.id.ll_falling_due_due_days)
    LinearLayout llDueDays;
    @BindView(R.id.ll_falling_due_from_end_date)
    LinearLayout llFromEndDays;

    @BindView(R.id.tv_falling_due_pro_log_due)
    DownSelectEditor selectProLogDue;
    @BindView(R.id.et_falling_due_due_days)
    EditText etDueDays;
    @BindView(R.id.tv_falling_due_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_falling_due_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_falling_due_last_repayment_behavior)
    DownSelectEditor selectLastRepaymentBehavior;
    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor  dseFallingDueFullyPaid;
    @BindView(R.id.rv_falling_due_checking)
    RecyclerView rvChecking;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Both date dialogs are recreated on every click, so each one opens fresh rather than keeping
     * an earlier selection.
     */
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    private BadgeView notifyViewPromise; // notify number to show on Promise Tab view
    private BadgeView notifyViewChecking; // notify number to show on Checking Tab view
    private BadgeView notifyViewDone; // notify number to show on Done Tab view
    /**
     * Hangs off the same tvPromise as notifyViewPromise, but sits top-left in blue, while the tab
     * badges sit top-right in red.
     */
    private BadgeView notifyVieWPromiseNum; // notify number to show on Promise Num view

    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Sent as the page size with every list request.
     */
    private static final int countPerPage = 15;
    /**
     * One-based page index. Load-more increments it before searching, the server reply overwrites
     * it, and a failure rolls it back when it is above 1.
     */
    private int currentPage = 1;
    /**
     * The same list object is handed to the adapter, and item clicks read mList.get(position), so
     * row positions and list indexes must stay in step.
     */
    private List<FallingDueBean> mList = new ArrayList<>();
    /**
     * Filled by getCoList and handed to FallingDueDialog when the dialog is first created.
     */
    private List<CoListBean> coList = new ArrayList<>();
    /**
     * Selects the active tab. It is sent with both requests, given to the adapter and passed to
     * the detail screen.
     */
    private String type = FALLING_DUE_TYPE_PENDING;
    private String preLogDue = ""; // 1:including, 2:exclude
    private String dueDay = "";
    private String fromDate = "";
    private String endDate = "";
    /**
     * Holds one of the lastRepaymentBehaviorList values, "0" to "3". resetSelectData sets it to
     * "0", labelled All.
     */
    private String lastRepaymentBehavior = "";
    /**
     * This field and the ones down to contractNo are set only by searchCallback and cleared by
     * resetSelectData, so dialog filters last across load-more until the tab changes.
     */
    private String creditScoreType = "";
    private String creditScoreStart = "";
    private String creditScoreEnd = "";
    private String availeSettlement = "";
    private String branchIde= "";
    private String clientName = "";
    private String coId ="";
    private String phone = "";
    private String clientCid = "";
    private String contractNo = "";
    private String searchText="";
    private String logAndPayState = "";
    /**
     * Only the "falling_due" key is written. Its value is a comma-joined list of selected
     * log-and-pay states, which getLogAndPayStateData turns into the request parameter.
     */
    private HashMap<String, String> keyMap = new HashMap<>();

    /**
     * The four option lists are filled by generateSearchData. The first two go to the search
     * dialog, the last two to the inline selectors.
     */
    private List<DownSelectBean> creditScoreList = new ArrayList<>();
    private List<DownSelectBean> availableSettlementList = new ArrayList<>();
    private List<DownSelectBean> proLogDueList = new ArrayList<>();
    private List<DownSelectBean> lastRepaymentBehaviorList = new ArrayList<>();

    public static final String FALLING_DUE_TYPE_PENDING = "pending";
    public static final String FALLING_DUE_TYPE_PROMISE = "promise";
    public static final String FALLING_DUE_TYPE_DONE = "done";
    private FallingDueAdapter adapter;
    private FallingDueDialog fallingDueDialog;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the instance when it is already at the top of the task
     * instead of stacking a second one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FallingDueActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_falling_due;
    }

    /**
     * Order matters here: the option lists must exist before setItems, and the adapter must exist
     * before showCheckingFragment, because resetSelectData calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.falling_due_add_log);
        tvTopbarRight.setText(R.string.search);
        // Each null check builds a badge only once, attached to its tab label.
        if (notifyViewPromise == null) {
            notifyViewPromise = new BadgeView(this, tvPromise);
            notifyViewPromise.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewPromise.setBadgeBackgroundColor(Color.RED);
        }
        if (notifyViewChecking == null) {
            notifyViewChecking = new BadgeView(this, tvChecking);
            notifyViewChecking.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewChecking.setBadgeBackgroundColor(Color.RED);
        }
        if (notifyViewDone == null) {
            notifyViewDone = new BadgeView(this, tvDone);
            notifyViewDone.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyViewDone.setBadgeBackgroundColor(Color.RED);
        }
        if (notifyVieWPromiseNum == null) {
            notifyVieWPromiseNum = new BadgeView(this, tvPromise);
            notifyVieWPromiseNum.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
            notifyVieWPromiseNum.setBadgeBackgroundColor(Color.BLUE);
        }

        generateSearchData();

        selectProLogDue.setItems(proLogDueList.toArray(new ISelectItem[0]));
        selectLastRepaymentBehavior.setItems(lastRepaymentBehaviorList.toArray(new ISelectItem[0]));

        // Switching mode clears the inputs of the hidden mode, because search reads all of them
        // and would otherwise send stale values.
        cbDate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llFromEndDays.setVisibility(View.VISIBLE);
                llDueDays.setVisibility(View.GONE);
                etDueDays.setText("");
            } else {
                llFromEndDays.setVisibility(View.GONE);
                llDueDays.setVisibility(View.VISIBLE);
                tvFromDate.setText("");
                tvEndDate.setText("");
            }
        });

        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new FallingDueAdapter(this, mList, type);
        rvChecking.setAdapter(adapter);

        // Opens the detail screen for the tapped row's uid under the current tab type.
        adapter.setOnItemClickListener(position -> {
            FallingDueDetailActivity.launch(FallingDueActivity.this,mList.get(position).getUid(), type);
        });
        
        // Load-more asks for the next page with the current filters. The list is extended in
        // onSuccess, or the page is rolled back in onFailed.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                search();
            }
        });
        // Pull-to-refresh is disabled. Page 1 comes only from a tab switch or the search button.
        refreshLayout.setEnableRefresh(false);

        showCheckingFragment();
    }

    /**
     * type is set before initOverdueFallingDueData runs, because that request and the search it
     * triggers read type. The list itself is loaded in that request's onSuccess, not here.
     */
    private void showCheckingFragment() {
        type = FALLING_DUE_TYPE_PENDING;
        resetSelectData();
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));

        // The adapter gets the tab type so it can render rows for that tab.
        adapter.setFallingDueType(FALLING_DUE_TYPE_PENDING);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence as the pending tab, with the promise tab highlighted and type set to promise.
     */
    private void showPromiseFragment() {
        type = FALLING_DUE_TYPE_PROMISE;
        resetSelectData();
        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));

        adapter.setFallingDueType(FALLING_DUE_TYPE_PROMISE);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Same sequence as the pending tab, with the done tab highlighted and type set to done.
     */
    private void showDoneFragment() {
        type = FALLING_DUE_TYPE_DONE;
        resetSelectData();
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));

        adapter.setFallingDueType(FALLING_DUE_TYPE_DONE);
        initOverdueFallingDueData();
        getCoList();
    }

    /**
     * Widget defaults ("1" for the pro-log-due selector, "0" for last repayment behavior) match
     * the field defaults, so the first search after a tab switch sends the same values the widgets
     * show.
     */
    private void resetSelectData() {
        selectProLogDue.setDefaultValue("1");
        etDueDays.setText("");
        tvFromDate.setText("");
        tvEndDate.setText("");
        selectLastRepaymentBehavior.setDefaultValue("0");

        preLogDue = "1";
        dueDay = "";
        fromDate = "";
        endDate = "";
        lastRepaymentBehavior = "0";
        creditScoreType = "";
        creditScoreStart = "";
        creditScoreEnd = "";
        availeSettlement = "";
        branchIde= "";
        clientName = "";
        coId ="";
        phone = "";
        clientCid = "";
        contractNo = "";

        currentPage = 1;
        searchText="";
        logAndPayState = "";
        // Clearing and notifying at once empties the visible list before the new tab's data
        // arrives.
        mList.clear();
        adapter.notifyDataSetChanged();
        // keyMap is emptied here and refilled by initOverdueFallingDueData's onSuccess.
        keyMap.clear();
    }

    @OnClick({R.id.tv_topbar_right, R.id.tv_promise, R.id.tv_checking, R.id.tv_done, R.id.tv_falling_due_from_date, R.id.tv_falling_due_end_date, R.id.btn_falling_due_search, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;

            case R.id.tv_falling_due_from_date:
                // Only the callback's startDate is used. Parsing and re-formatting it through
                // DateUtil fixes the text format that search later reads back from the view.
                fromDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                fromDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    tvFromDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;

            case R.id.tv_falling_due_end_date:
                endDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
                endDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    tvEndDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                    endDialog.dismiss();
                });
                endDialog.show();
                break;

            // Returning to page 1 means a successful reply for page 1 clears mList instead of
            // appending.
            case R.id.btn_falling_due_search:
                currentPage = 1;
                search();
                break;

            // Opens the extra-filter dialog, whose result arrives in searchCallback.
            case R.id.tv_topbar_right:
                showSearchDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Flattens every keyMap value into one JSON array of strings, splits comma lists, skips empty
     * single values, then URL-encodes the JSON. For example, "falling_due" = "2,5" gives
     * ["2","5"], which encodes to %5B%222%22%2C%225%22%5D. An empty map gives %5B%5D.
     */
    public String getLogAndPayStateData() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String,String> pair : keyMap.entrySet()) {
            if (pair.getValue().contains(",")){
                String[] values = pair.getValue().split(",");
                for (int i = 0; i < values.length; i++){
                    jsonArray.put(values[i]);
                }
            }else {
                if (!TextUtils.isEmpty(pair.getValue())){
                    jsonArray.put(pair.getValue());
                }
            }
        }

        // The one-argument URLEncoder.encode uses the platform default charset.
        return URLEncoder.encode(jsonArray.toString());
    }

    /**
     * Fetches the tab's log-and-pay states. Entries with isDefault > 0 are preselected and their
     * values are joined into keyMap before the first search of the tab runs.
     */
    private void initOverdueFallingDueData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getOverdueFallingDetail("falling_due", type, new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                ISelectItem[] logAndPayStateItems = bean.getLogAndPayStateBeans().toArray(new ISelectItem[0]);
                List<String> fullyPaids = new ArrayList<>();
                for (LogAndPayStateBean logAndPayStateBean : bean.getLogAndPayStateBeans()) {
                    if (logAndPayStateBean.getIsDefault() > 0) {
                        fullyPaids.add(logAndPayStateBean.getValue());
                    }
                }
                String falling_due="";
                // Joins with commas between items and none trailing. For example, defaults "3" and
                // "7" give "3,7"; no defaults give "".
                for (int i=0; i<fullyPaids.size(); i++){
                    if (i<fullyPaids.size()-1){
                        falling_due = falling_due + fullyPaids.get(i) +",";
                    }else {
                        falling_due = falling_due + fullyPaids.get(i);
                    }
                }
                keyMap.put("falling_due", falling_due);
                dseFallingDueFullyPaid.setTitle(getString(R.string.select));
                dseFallingDueFullyPaid.setItems(logAndPayStateItems);
                dseFallingDueFullyPaid.setValueList(fullyPaids);
                dseFallingDueFullyPaid.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String name, String value) {
                        // Replaces the stored selection with the multi-select's current value
                        // string, so the next search, including load-more, sends the user's
                        // choice.
                        keyMap.put("falling_due", value);
                    }
                });

                // The search runs only after keyMap has been seeded, so the first page request
                // already carries the default states.
                search();
            }

            @Override
            public void onShowing() {
                FallingDueActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FallingDueActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Widget values are read on every call, so edits made without pressing search still apply on
     * load-more. Dialog filters come from fields that searchCallback sets.
     */
    public void search() {
        String dateType = cbDate.isChecked() ? "0" : "1";
        preLogDue = selectProLogDue.getSelectedValue();
        dueDay = etDueDays.getText().toString();
        fromDate = tvFromDate.getText().toString();
        endDate = tvEndDate.getText().toString();
        lastRepaymentBehavior = selectLastRepaymentBehavior.getSelectedValue();
        // Gives the typed text, or "" when the field is empty.
        searchText = TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
        logAndPayState = getLogAndPayStateData();

        mPresenter.getFallingDueList(type, preLogDue, dateType, dueDay, fromDate, endDate, creditScoreType, creditScoreStart, creditScoreEnd
                , lastRepaymentBehavior, availeSettlement, branchIde, clientName, coId, phone, clientCid, contractNo, searchText, logAndPayState, currentPage, countPerPage, new IHttpBeanCallback<FallingDueListWrapper>() {
                    @Override
                    public void onSuccess(FallingDueListWrapper bean) {
                        // The server's page number is taken as authoritative. Page 1 replaces the
                        // list; any other page appends to it.
                        currentPage = bean.getCurrentPage();
                        if (currentPage == 1) {
                            mList.clear();
                        }

                        if (bean.getFallingDueBeans() != null && bean.getFallingDueBeans().size() > 0) {
                            mList.addAll(bean.getFallingDueBeans());
                        } else {
                            // An empty page keeps the rows already loaded and only shows a toast.
                            ToastUtil.messageToast(FallingDueActivity.this, "no more data");
                        }

                        adapter.notifyDataSetChanged();

                        // The no-data label tracks the total list, not the last page, so an empty
                        // later page leaves it hidden.
                        if (mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        // Badge counts are refreshed with every page reply.
                        setNotifyNum(bean.getNotify(), bean.getPromise_number());
                    }

                    @Override
                    public void onShowing() {
                        FallingDueActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueActivity.this.onHideing();
                        // The load-more indicator is stopped here rather than in onSuccess.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // The page is rolled back so the next load-more asks for the same page
                        // again. Page 1 is never decremented.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        FallingDueActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Hides all three tab badges, then shows only the active tab's badge when num is non-empty and
     * non-zero. Counts above 9999 show "...", so "12000" displays as "...". A non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void setNotifyNum(String num, String promiseNum) {
        notifyViewDone.hide();
        notifyViewPromise.hide();
        notifyViewChecking.hide();
        if (!TextUtils.isEmpty(num)) {
            if (Integer.parseInt(num) != 0) {
                if (Integer.parseInt(num) > 9999) {
                    num = "...";
                }

                if (FALLING_DUE_TYPE_PENDING.equals(type)) {
                    notifyViewChecking.show();
                    notifyViewChecking.setText(num);
                } else if (FALLING_DUE_TYPE_PROMISE.equals(type)) {
                    notifyViewPromise.show();
                    notifyViewPromise.setText(num);
                } else if (FALLING_DUE_TYPE_DONE.equals(type)) {
                    notifyViewDone.show();
                    notifyViewDone.setText(num);
                }
            }
        }
        // The promise-number badge is hidden first and shown again only for a non-zero number.
        notifyVieWPromiseNum.hide();
        if (!TextUtils.isEmpty(promiseNum)) {
            if (Integer.parseInt(promiseNum) != 0) {
                notifyVieWPromiseNum.show();
                notifyVieWPromiseNum.setText(promiseNum);
            }
        }
    }

    /**
     * Builds each option list as a label plus the value sent to the server. Credit-score values
     * are comparison keywords, settlement and pro-log-due use "1" and "2", and last repayment
     * behavior uses "0" to "3" with fixed English labels.
     */
    private void generateSearchData() {
        DownSelectBean equalBean;
        equalBean = new DownSelectBean(getString(R.string.equal), "equal");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.not_equal), "not_equal");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.contain), "contain");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.between), "between");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.greater_than), "greater_than");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.greater_than_equal), "greater_than_equal");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.less_than), "less_than");
        creditScoreList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.less_than_equal), "less_than_equal");
        creditScoreList.add(equalBean);

        equalBean = new DownSelectBean(getString(R.string.adequate_settlement_balance), "1");
        availableSettlementList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.inadequate_settlement_balance), "2");
        availableSettlementList.add(equalBean);

        equalBean = new DownSelectBean(getString(R.string.include), "1");
        proLogDueList.add(equalBean);
        equalBean = new DownSelectBean(getString(R.string.exclude), "2");
        proLogDueList.add(equalBean);

        equalBean = new DownSelectBean("All", "0");
        lastRepaymentBehaviorList.add(equalBean);
        equalBean = new DownSelectBean("Bad", "1");
        lastRepaymentBehaviorList.add(equalBean);
        equalBean = new DownSelectBean("Good", "2");
        lastRepaymentBehaviorList.add(equalBean);
        equalBean = new DownSelectBean("No Late", "3");
        lastRepaymentBehaviorList.add(equalBean);
    }

    /**
     * Replaces coList's contents on success. An empty or null reply leaves it empty. No loading
     * indicator is shown for this request.
     */
    private void getCoList(){
        ClientPresenter presenter = new ClientPresenter();
        presenter.getCoList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> beanList) {
                coList.clear();
                if (beanList != null && beanList.size() > 0) {
                    coList.addAll(beanList);
                }
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FallingDueActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The dialog is created once and reused, so it keeps the option lists and coList reference it
     * was built with.
     */
    private void showSearchDialog() {
        if (fallingDueDialog == null) {
            fallingDueDialog = new FallingDueDialog(this, creditScoreList, availableSettlementList, coList, searchCallback);
        }
        fallingDueDialog.show();
    }

    /**
     * Copies every dialog value into the filter fields, then searches from page 1. These values
     * stay in use for load-more until a tab switch resets them.
     */
    FallingDueDialog.FallingDueSearchDialogListener searchCallback = new FallingDueDialog.FallingDueSearchDialogListener() {
        @Override
        public void onResult(String creditScore, String creditScoreStart, String creditScoreEnd, String availableSettlement,
                             String branchId, String clientName, String coId, String phone, String clientCid, String contractNo) {
            currentPage = 1;
            creditScoreType = creditScore;
            FallingDueActivity.this.creditScoreStart = creditScoreStart;
            FallingDueActivity.this.creditScoreEnd = creditScoreEnd;
            FallingDueActivity.this.availeSettlement = availableSettlement;
            FallingDueActivity.this.branchIde = branchId;
            FallingDueActivity.this.clientName= clientName;
            FallingDueActivity.this.coId = coId;
            FallingDueActivity.this.phone = phone;
            FallingDueActivity.this.clientCid = clientCid;
            FallingDueActivity.this.contractNo = contractNo;

            search();
        }
    };
}
