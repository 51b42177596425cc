/*
 * Shows a paged history list for one MOU contract, filtered by a worksheet chip and a date range.
 * initViews sets default dates and requests index data. Whether that request succeeds or fails,
 * the chips are rebuilt from mRefTableList and the first page is loaded. Tapping a chip or Search
 * restarts at page one, and Load more asks for the next page. Each list request gets a new
 * sequence number, and responses whose number is no longer current are dropped. As a result, only
 * the latest query updates mList, mPage, mPageTotal and the views.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.mou.MemberMouHistoryAdapter;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper;
import com.selvovik.co.bean.mou.MouHistoryListItemBean;
import com.selvovik.co.bean.mou.MouHistoryListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * MOU 历史记录查询。
 * 先拉取 index 数据生成筛选 Chip，再分页查询历史列表。
 */
public class MemberMouHistoryActivity extends NetworkBaseActivity {

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_REF_TABLE       = "extra_ref_table";
    /**
     * Sent with every list request. The server's page total, not this size, decides when Load more
     * stops.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.btn_topbar_left)   ImageButton  btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)   TextView     tvTopbarTitle;
    @BindView(R.id.ll_filter_chips)   LinearLayout llFilterChips;
    @BindView(R.id.tv_date_start)     TextView     tvDateStart;
    @BindView(R.id.tv_date_end)       TextView     tvDateEnd;
    @BindView(R.id.tv_search)         TextView     tvSearch;
    @BindView(R.id.rv_mou_history)    RecyclerView rvMouHistory;
    @BindView(R.id.tv_load_more)      TextView     tvLoadMore;
    @BindView(R.id.tv_empty)          TextView     tvEmpty;

    private final ClientPresenter presenter = new ClientPresenter();
    /**
     * Passed to the adapter and only ever changed in place, never reassigned. Each change is
     * followed by notifyDataSetChanged.
     */
    private final List<MouHistoryListItemBean> mList = new ArrayList<>();

    private MemberMouHistoryAdapter mAdapter;
    private String  mMouContractId;
    /**
     * Last page shown. It changes only on a successful response or when loadFirstPage resets it.
     */
    private int     mPage = 1;
    /**
     * 0 means the total is not yet known, for example before the first success. While it is 0,
     * loadMore does not stop on it.
     */
    private int     mPageTotal = 0;
    /**
     * Stops loadMore from starting overlapping page requests. loadFirstPage ignores this flag and
     * relies on mRequestSeq instead.
     */
    private boolean mLoading = false;
    /**
     * Incremented for each list request. A callback whose captured number differs from this one is
     * stale and returns early.
     */
    private int     mRequestSeq = 0;

    /**
     * 筛选 Chip 的选中 key。
     * - {@code "all"} 为首次加载的默认值。
     * - 其他值取自 index 数据返回的 {@code ref_table_list[].item_key}。
     */
    private String mRefTable = "all";
    /** index 数据下发的工作表列表，用于渲染筛选 Chip。 */
    private List<CommonSelectBean> mRefTableList = new ArrayList<>();
    /**
     * 日期范围：默认最近 30 天。
     */
    private String mDateStart = "";
    private String mDateEnd   = "";

    public static void launch(Context context, String mouContractId) {
        Intent intent = new Intent(context, MemberMouHistoryActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        context.startActivity(intent);
    }

    /**
     * 带预选工作表入口。
     */
    public static void launch(Context context, String mouContractId, String refTable) {
        Intent intent = new Intent(context, MemberMouHistoryActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_REF_TABLE, refTable);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_mou_history;
    }

    @Override
    protected void initViews() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        // Without a contract id the error is reported and the page closes before any view or
        // request is set up.
        if (TextUtils.isEmpty(mMouContractId)) {
            onFailed(-1, getString(R.string.invalid_mou_contract_id));
            finish();
            return;
        }

        tvTopbarTitle.setText(R.string.history);
        btnTopbarLeft.setImageResource(R.drawable.iocn_main_back);

        rvMouHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MemberMouHistoryAdapter(this, mList);
        rvMouHistory.setAdapter(mAdapter);

        tvLoadMore.setOnClickListener(v -> loadMore());
        tvSearch.setOnClickListener(v -> loadFirstPage());

        // 默认日期范围 = 最近 30 天
        Calendar cal = Calendar.getInstance();
        mDateEnd = DateUtil.formatDatePad(DateUtil.format(cal.getTime()));
        // The end is today and the start is the same day minus 30 days.
        cal.add(Calendar.DATE, -30);
        mDateStart = DateUtil.formatDatePad(DateUtil.format(cal.getTime()));
        tvDateStart.setText(mDateStart);
        tvDateEnd.setText(mDateEnd);

        // 先拉 index 以获取 ref_table_list 用于生成筛选 Chips,再执行首屏查询
        String presetRefTable = getIntent().getStringExtra(EXTRA_REF_TABLE);
        // The preset is read here but applied only inside a successful index response that has a
        // non-empty list.
        loadIndexData(presetRefTable);
    }

    @OnClick({R.id.btn_topbar_left})
    public void onBack(View v) { finish(); }

    /** 点击选择开始日期 */
    @OnClick({R.id.tv_date_start})
    public void onDateStartClick(View v) {
        DateSelectDialog dialog = new DateSelectDialog(this, false, 3);
        dialog.setInitialDate(mDateStart);
        dialog.setOnSelectDateComplete((startDate, endDate) -> {
            // Only the first date from the callback is used. The range is not reloaded here; the
            // next request of any kind, including Load more, sends the new date.
            mDateStart = startDate;
            tvDateStart.setText(DateUtil.formatDatePad(startDate));
        });
        dialog.show();
    }

    /** 点击选择结束日期 */
    @OnClick({R.id.tv_date_end})
    public void onDateEndClick(View v) {
        DateSelectDialog dialog = new DateSelectDialog(this, false, 3);
        dialog.setInitialDate(mDateEnd);
        dialog.setOnSelectDateComplete((startDate, endDate) -> {
            // The callback's first date becomes the end date, and it takes effect on the next
            // request in the same way as the start date.
            mDateEnd = startDate;
            tvDateEnd.setText(DateUtil.formatDatePad(startDate));
        });
        dialog.show();
    }

    // ==================== 筛选 Chips ====================

    /**
     * 拉取 index 数据。
     * 目的：取 ref_table_list 用于渲染筛选 Chip、以及 ref_table 默认值。
     *
     * @param presetRefTable 入口携带的预选工作表，非空时优先于 index 下发的默认值
     */
    private void loadIndexData(String presetRefTable) {
        // onShowing and onHideing are left empty, so this request does not drive the activity's
        // loading display.
        presenter.getMouHistoryIndexData(new IHttpBeanCallback<MouHistoryIndexDataWrapper>() {
            @Override
            public void onSuccess(MouHistoryIndexDataWrapper bean) {
                if (bean != null) {
                    List<CommonSelectBean> list = bean.getRef_table_list();
                    // A null or empty list leaves mRefTableList and mRefTable unchanged, and the
                    // preset is not applied.
                    if (list != null && !list.isEmpty()) {
                        mRefTableList.clear();
                        mRefTableList.addAll(list);
                        // 默认选中 ref_table：优先使用入口携带的预选工作表，
                        // 否则用 index 下发的 ref_table，再回退到列表首项
                        if (!TextUtils.isEmpty(presetRefTable)) {
                            mRefTable = presetRefTable;
                        } else if (!TextUtils.isEmpty(bean.getRef_table())) {
                            mRefTable = bean.getRef_table();
                        } else {
                            mRefTable = list.get(0).getItem_key();
                        }
                    }
                }
                buildFilterChips();
                loadFirstPage();
            }

            @Override
            public void onShowing() { }

            @Override
            public void onHideing() { }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // index 失败也不阻塞首屏查询；仍按当前 ref_table 拉取。
                buildFilterChips();
                loadFirstPage();
            }
        });
    }

    /**
     * 渲染筛选 Chips：选中 → 紫底白字；未选 → 中性底色。
     */
    private void buildFilterChips() {
        // Every chip is rebuilt from scratch so that only the current key gets the selected style.
        llFilterChips.removeAllViews();
        final int bg_on  = R.drawable.shape_pill_purple;
        final int bg_off = R.drawable.shape_pill_neutral;
        int color_on     = R.color.colorWhite;
        int color_off    = R.color.colorTextColor2;
        for (CommonSelectBean item : mRefTableList) {
            String key   = item.getItem_key();
            String label = item.getItem_title();
            // Matching is against mRefTable, so a key such as "all" that matches no item leaves
            // every chip unselected.
            boolean on   = key.equals(mRefTable);
            TextView tv = new TextView(this);
            tv.setText(label);
            tv.setTextSize(12f);
            tv.setPadding(dpToPx(12), dpToPx(4), dpToPx(12), dpToPx(4));
            tv.setBackgroundResource(on ? bg_on : bg_off);
            tv.setTextColor(getResources().getColor(on ? color_on : color_off));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dpToPx(8), 0, 0, 0);
            tv.setLayoutParams(lp);
            // The key is stored in the tag and read back on tap. That chip becomes the selection,
            // the chips are redrawn, and page one reloads.
            tv.setTag(key);
            tv.setOnClickListener(v -> {
                mRefTable = (String) v.getTag();
                buildFilterChips();
                loadFirstPage();
            });
            llFilterChips.addView(tv);
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates toward zero: at density 2.625, 12 dp is 31.5 and becomes 31 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // ==================== 列表加载 ====================

    private void loadFirstPage() {
        // Old rows are cleared at once so a new filter never shows them while loading.
        // handleListSuccess clears the list again for page 1.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadList();
    }

    /** 加载下一页 */
    private void loadMore() {
        if (mLoading) return;
        // Stops only when the total is known and reached, for example mPage 3 of mPageTotal 3.
        // With mPageTotal at 0 the request goes ahead.
        if (mPage >= mPageTotal && mPageTotal > 0) return;
        // mPage is not advanced here but only on success, so a failed Load more retries the same
        // page next time.
        loadList(mPage + 1);
    }

    private void loadList() {
        loadList(mPage);
    }

    private void loadList(int page) {
        mLoading = true;
        // The button stays disabled until the current request answers with success or failure.
        tvLoadMore.setEnabled(false);
        final int seq = ++mRequestSeq;
        presenter.getMouHistoryList(mMouContractId, mRefTable, mDateStart, mDateEnd,
                page, PAGE_SIZE, new IHttpBeanCallback<MouHistoryListWrapper>() {
                    @Override
                    public void onSuccess(MouHistoryListWrapper bean) {
                        // A stale response returns without touching mLoading, because the newer
                        // request still owns it.
                        if (seq != mRequestSeq) return;
                        mLoading = false;
                        handleListSuccess(bean, page);
                    }

                    @Override
                    public void onShowing() { MemberMouHistoryActivity.this.onShowing(); }

                    @Override
                    public void onHideing() { MemberMouHistoryActivity.this.onHideing(); }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (seq != mRequestSeq) return;
                        mLoading = false;
                        tvLoadMore.setEnabled(true);
                        MemberMouHistoryActivity.this.onFailed(errorCode, errorMsg);
                        // If rows are already shown they stay after an error; only an empty list
                        // switches to the empty state.
                        if (mList.isEmpty()) applyEmpty();
                    }
                });
    }

    private void handleListSuccess(MouHistoryListWrapper bean, int page) {
        tvLoadMore.setEnabled(true);
        // A null body is treated as no results and clears the rows, even when it answers a later
        // page.
        if (bean == null) {
            applyEmpty();
            return;
        }
        mPageTotal = bean.getPageTotal();
        List<MouHistoryListItemBean> list = bean.getList();
        if (list == null) list = new ArrayList<>();

        // Page 1 replaces the rows and later pages append to them.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        // The server's page number is preferred. If it reports 0 or less, the requested page is
        // kept; for example, requesting 2 with pageNumber 0 sets mPage to 2.
        mPage = bean.getPageNumber() > 0 ? bean.getPageNumber() : page;
        mAdapter.notifyDataSetChanged();

        boolean empty = mList.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvMouHistory.setVisibility(empty ? View.GONE : View.VISIBLE);

        // For example, mPageTotal 5 with mPage 2 shows Load more, while mPage 5 or a total of 0
        // hides it.
        boolean hasMore = mPageTotal > 0 && mPage < mPageTotal;
        tvLoadMore.setVisibility(empty || !hasMore ? View.GONE : View.VISIBLE);
    }

    private void applyEmpty() {
        // Clears the rows the adapter displays and hides both the list and Load more.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(View.VISIBLE);
        rvMouHistory.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
    }
}
