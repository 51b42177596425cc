/*
 * Lets the user pick which of a member's assets back a new client request, as one step between a
 * caller that starts it for result 606 and a guarantee step whose result comes back with request
 * code 707. The loan data gathered earlier arrives as intent extras, is held in fields, and is
 * handed on to AddNewClientRequestSelectGuaranteeActivity together with the chosen asset ids and
 * beans. The screen is a single RecyclerView fed from mDataList, which rebuildAndRefresh
 * regenerates from the selected beans and the loaded search pages after every change. Asset pages
 * come from ClientPresenter by member id and search text: the first page through pull-to-refresh,
 * later pages through load-more. The selected id list is what goes back on cancel and forward on
 * Next, and detail beans are matched to it as pages load.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetSelectPageAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddNewClientRequestSelectAssetActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    @BindView(R.id.refresh_layout_asset_list)
    SmartRefreshLayout refreshLayout;
    /**
     * Renders mDataList and reports clicks, removals, check toggles and searches back through the
     * OnPageActionListener set in initRecyclerView.
     */
    private AssetSelectPageAdapter mPageAdapter;
    /**
     * These fields, down to the lists below, are read once in readIntentData and are mostly only
     * passed on to the guarantee step. Only mRequestId, mMemberId, is_repay_old_loan,
     * repay_contract_id and draft steer behaviour on this screen.
     */
    private String mRequestId;
    private String purposeType;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String mMemberId;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String feeList;
    private String interestRate;
    private String purpose;
    private double coord_x, coord_y;
    private String location;
    private String total_income;
    private String total_expense;
    private String category_id;
    private String sub_category_id;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;
    /**
     * A value of 1 together with a non-empty repay_contract_id makes the screen start by
     * preselecting that contract's assets.
     */
    private int is_repay_old_loan;
    private boolean isSlave;
    private boolean draft;
    private ClientPresenter mClientPresenter;
    /**
     * Asset requests from earlier steps that are passed straight through; they are not shown here,
     * unlike assetsList below.
     */
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Guarantee ids that are returned on cancel and sent forward on Next; they are replaced only
     * when the guarantee step comes back cancelled.
     */
    private List<String> selectedGuarantee = new ArrayList<>();
    /** Loaded list page assets (all search results). */
    private List<ClientRequestAssetSelectBean> assetsList = new ArrayList<>();
    /** Persistent selected asset detail beans. */
    private List<ClientRequestAssetSelectBean> selectedAssetList = new ArrayList<>();
    /** Selected asset ids, kept in sync with selectedAssetList. */
    private List<String> selected = new ArrayList<>();
    /**
     * Flat row list shared with the adapter, mixing Integer markers, SelectedAssetWrapper rows and
     * raw ClientRequestAssetSelectBean rows. It is rebuilt in full each time and never edited
     * piecemeal.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * currentPage is the page last reported by the server and totalPage its page count; load-more
     * asks for currentPage + 1 only while currentPage < totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Sent with every page request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Query from the search row. It is kept across refreshes and later pages, and it is pushed
     * back into the adapter on each rebuild.
     */
    private String searchText = "";
    /**
     * Set by each loadAssetList call. When true, the callbacks show the progress UI and close
     * pull-to-refresh; otherwise they only close load-more.
     */
    private boolean loadingFirstPage;
    /**
     * Fixed Integer values added to mDataList as non-bean rows; rebuildAndRefresh decides where
     * each one appears.
     */
    private static final Integer MARKER_STEP_HEADER = 0;
    private static final Integer MARKER_SELECTED_EMPTY = 2;
    private static final Integer MARKER_SEARCH_BOX = 3;
    private static final Integer MARKER_ASSET_EMPTY = 5;

    /**
     * Packs every argument into extras and starts this screen for result 606, so context must be
     * an Activity or the cast throws. Several keys differ from the parameter names: category_id
     * travels as income_source_id and loan_purpose_id as purpose_type_id, and readIntentData reads
     * them back under the same keys. The lists are put in as Serializable, so their elements must
     * be serializable when the intent is written.
     */
    public static void launch(Context context, String mRequestId, String purposeType, int is_repay_old_loan, String repay_contract_id,
                              String loan_cycle_type, boolean isSlave,
                              List<LoanSlaveProductBean> loanSlaveProductBeanList, String memberCategoryId, String categoryName, String mMemberId, String uid, String creditUsd, String creditKhr, String term, String interestRate, String purpose,
                              List<AssetsAddRequset> assetsList, double coord_x, double coord_y, String location, String total_income, String total_expense, List<IncomeExpenseInterf> list,
                              List<String> selected, List<GuaranteeRelativeV2> guaranteeList, List<String> selectedGuarantee, String category_id, String sub_category_id, String loan_purpose_id,
                              String sub_loan_purpose_id, boolean draft, String feeList) {
        Intent intent = new Intent(context, AddNewClientRequestSelectAssetActivity.class);
        // With SINGLE_TOP, a launch while this screen is already on top does not create a second
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        intent.putExtra("assets_list", (Serializable) assetsList);
        intent.putExtra("purposeType", purposeType);
        intent.putExtra("is_repay_old_loan", is_repay_old_loan);
        intent.putExtra("repay_contract_id", repay_contract_id);
        intent.putExtra("loan_cycle_type", loan_cycle_type);
        intent.putExtra("isSlave", isSlave);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductBeanList);
        intent.putExtra("memberCategoryId", memberCategoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("mMemberId", mMemberId);
        intent.putExtra("uid", uid);
        intent.putExtra("creditUsd", creditUsd);
        intent.putExtra("creditKhr", creditKhr);
        intent.putExtra("term", term);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", coord_x);
        intent.putExtra("coord_y", coord_y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", total_income);
        intent.putExtra("total_expense", total_expense);
        intent.putExtra("income_list", (Serializable) list);
        intent.putExtra("selected_assets", (Serializable) selected);
        intent.putExtra("guarantee_list", (Serializable) guaranteeList);
        intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        intent.putExtra("income_source_id", category_id);
        intent.putExtra("sub_income_source_id", sub_category_id);
        intent.putExtra("purpose_type_id", loan_purpose_id);
        intent.putExtra("sub_purpose_type_id", sub_loan_purpose_id);
        intent.putExtra("draft", draft);
        intent.putExtra("feeList", feeList);
        ((Activity) context).startActivityForResult(intent, 606);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_new_client_request_select_asset;
    }

    @Override
    protected void initViews() {
        // ADJUST_NOTHING stops the window from resizing or panning the list when the soft keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mTvTitle.setText(getString(R.string.image));
        mClientPresenter = new ClientPresenter();
        // Intent data must be read before the first rebuild and the first load, because both use
        // selected, mMemberId and the repay fields.
        readIntentData();
        initRecyclerView();
        initRefreshLayout();
        loadPageDataOnEnter();
    }

    /**
     * Missing string extras leave fields null, missing numbers become 0 and missing booleans
     * false. List extras are appended when present; only mAssetsList and incomeExpenseInterfList
     * are cleared first.
     */
    private void readIntentData() {
        mRequestId = getIntent().getStringExtra("mRequestId");
        draft = getIntent().getBooleanExtra("draft", false);
        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        creditUsd = getIntent().getStringExtra("creditUsd");
        creditKhr = getIntent().getStringExtra("creditKhr");
        term = getIntent().getStringExtra("term");
        feeList = getIntent().getStringExtra("feeList");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        coord_x = getIntent().getDoubleExtra("coord_x", 0);
        coord_y = getIntent().getDoubleExtra("coord_y", 0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");
        mAssetsList.clear();
        if (getIntent().getSerializableExtra("assets_list") != null) {
            mAssetsList.addAll((List<AssetsAddRequset>) getIntent().getSerializableExtra("assets_list"));
        }
        incomeExpenseInterfList.clear();
        if (getIntent().getSerializableExtra("income_list") != null) {
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>) getIntent().getSerializableExtra("income_list"));
        }
        isSlave = getIntent().getBooleanExtra("isSlave", false);
        // Preselected ids from the caller are kept. Their detail
        // beans are filled in later by syncSelectedAssetsFromLoadedPage as pages load.
        if (getIntent().getSerializableExtra("selected_assets") != null) {
            selected.addAll((List<String>) getIntent().getSerializableExtra("selected_assets"));
        }
        if (getIntent().getSerializableExtra("guarantee_list") != null) {
            guaranteeList.addAll((List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("guarantee_list"));
        }
        if (getIntent().getSerializableExtra("selected_guarantee") != null) {
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));
        }
        if (getIntent().getSerializableExtra("loanSlaveProductBeanList") != null) {
            loanSlaveProductBeanList.addAll((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList"));
        }
    }

    /**
     * Clicks on either a selected row or a listed asset open the same detail screen for that asset
     * id. Remove and check toggles edit the selection, and the add button opens
     * AssetsFileList2Activity for the member.
     */
    private void initRecyclerView() {
        mPageAdapter = new AssetSelectPageAdapter(this, mDataList);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(this, 1));
        rvAssetSelectList.setAdapter(mPageAdapter);
        mPageAdapter.setOnPageActionListener(new AssetSelectPageAdapter.OnPageActionListener() {
            @Override
            public void onSelectedAssetClick(ClientRequestAssetSelectBean asset) {
                ClientRequestAssetsDetailActivity.launch(AddNewClientRequestSelectAssetActivity.this,
                        mRequestId, asset.getAssetId(), mMemberId);
            }

            @Override
            public void onSelectedAssetRemove(ClientRequestAssetSelectBean asset) {
                removeSelectedAsset(asset.getAssetId());
            }

            @Override
            public void onSearch(String query) {
                // The query is stored before loading so that every later page and refresh uses it
                // too; a search restarts at page 1.
                searchText = query;
                loadAssetList(1);
            }

            @Override
            public void onAssetItemClick(ClientRequestAssetSelectBean asset) {
                ClientRequestAssetsDetailActivity.launch(AddNewClientRequestSelectAssetActivity.this,
                        mRequestId, asset.getAssetId(), mMemberId);
            }

            @Override
            public void onAssetCheckToggle(ClientRequestAssetSelectBean asset) {
                toggleSelectedAsset(asset);
            }
        });
        mPageAdapter.setAddButtonAction(new Runnable() {
            @Override
            public void run() {
                AssetsFileList2Activity.launch(AddNewClientRequestSelectAssetActivity.this,
                        mMemberId);
            }
        });
        // The first rebuild shows the header, both empty markers and the search row before any
        // data arrives.
        rebuildAndRefresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current search text.
                doSearch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: at currentPage 2 of totalPage 3, page 3 is requested; at 3 of 3, the
                // load-more indicator is simply closed.
                if (currentPage < totalPage) {
                    loadAssetList(currentPage + 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * autoRefresh fires the OnRefreshListener, which leads to doSearch and page 1. Posting to the
     * view puts the call on the UI thread's queue, so it works from a network callback and, on
     * entry, runs after initViews has finished.
     */
    private void postAutoRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void loadPageDataOnEnter() {
        // For a repayment of an old loan, the contract's assets are fetched first as the starting
        // selection. Both success and failure of that fetch then post the auto refresh, so the
        // asset list loads in either branch.
        if (is_repay_old_loan == 1 && !TextUtils.isEmpty(repay_contract_id)) {
            loadDefaultSelectedAssets();
        } else {
            postAutoRefresh();
        }
    }

    /**
     * On success, the ids passed in by the caller are discarded and replaced by the contract's
     * assets. These arrive with detail beans, so they show as selected rows at once.
     */
    private void loadDefaultSelectedAssets() {
        mClientPresenter.getMemberAddRequestAssetPageData(repay_contract_id, new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(final List<ClientRequestAssetSelectBean> beanList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selected.clear();
                        selectedAssetList.clear();
                        if (beanList != null) {
                            for (ClientRequestAssetSelectBean bean : beanList) {
                                addSelectedAsset(bean);
                            }
                        }
                        rebuildAndRefresh();
                    }
                });
                // This call sits outside the runOnUiThread block; postAutoRefresh posts to the
                // view itself, so the thread the callback arrives on does not matter.
                postAutoRefresh();
            }

            @Override
            public void onShowing() {
                AddNewClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AddNewClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String errorMsg) {
                AddNewClientRequestSelectAssetActivity.this.onHideing();
                AddNewClientRequestSelectAssetActivity.this.onFailed(httpCode, errorMsg);
                // A failure reports the error but still starts the normal page load.
                postAutoRefresh();
            }
        });
    }

    private void doSearch() {
        loadAssetList(1);
    }

    private void loadAssetList(int pageNumber) {
        // The callbacks below read this shared flag, so only a page-1 request shows the blocking
        // progress and owns the pull-to-refresh indicator.
        loadingFirstPage = pageNumber == 1;
        mClientPresenter.getMemberAssetListPage(mMemberId, searchText, pageNumber, PAGE_SIZE, new IHttpBeanCallback<ClientRequestAssetPageWrapper>() {
            @Override
            public void onSuccess(ClientRequestAssetPageWrapper bean) {
                handleAssetListSuccess(bean);
            }

            @Override
            public void onShowing() {
                if (loadingFirstPage) {
                    AddNewClientRequestSelectAssetActivity.this.onShowing();
                }
            }

            @Override
            public void onHideing() {
                if (loadingFirstPage) {
                    AddNewClientRequestSelectAssetActivity.this.onHideing();
                    refreshLayout.finishRefresh();
                }
                // finishLoadMore is called for every page, including page 1, so no indicator is
                // left spinning after any reply.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int httpCode, String errorMsg) {
                if (loadingFirstPage) {
                    AddNewClientRequestSelectAssetActivity.this.onHideing();
                    refreshLayout.finishRefresh();
                }
                AddNewClientRequestSelectAssetActivity.this.onFailed(httpCode, errorMsg);
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void handleAssetListSuccess(ClientRequestAssetPageWrapper bean) {
        // A null reply on page 1 empties the list. On a later page it is ignored, and the paging
        // fields keep their values.
        if (bean == null) {
            if (loadingFirstPage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        assetsList.clear();
                        rebuildAndRefresh();
                    }
                });
            }
            return;
        }
        // Server numbers are used only when positive. Example: a reply with pageNumber 2 and
        // pageTotal 5 sets currentPage 2 and totalPage 5, so the next load-more asks for page 3. A
        // pageTotal of 0 gives totalPage 1, which stops load-more.
        currentPage = bean.getPageNumber() > 0 ? bean.getPageNumber() : currentPage;
        totalPage = bean.getPageTotal() > 0 ? bean.getPageTotal() : 1;
        final List<ClientRequestAssetSelectBean> pageData = bean.getData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Page 1 replaces the list and later pages append, so scrolling keeps earlier
                // results. Each non-empty page also completes detail beans for ids that were
                // selected before it loaded.
                if (currentPage == 1) {
                    assetsList.clear();
                }
                if (pageData != null && !pageData.isEmpty()) {
                    assetsList.addAll(pageData);
                    syncSelectedAssetsFromLoadedPage(pageData);
                }
                rebuildAndRefresh();
            }
        });
    }

    /** Adds loaded assets whose ids are selected but which have no detail bean yet. */
    private void syncSelectedAssetsFromLoadedPage(List<ClientRequestAssetSelectBean> pageData) {
        for (ClientRequestAssetSelectBean item : pageData) {
            // Ids that match no bean on any loaded page stay in selected without a selected row
            // and are left out of buildSelectedAssetInterfaceList, yet they are still returned and
            // passed on as ids.
            if (selected.contains(item.getAssetId()) && !containsSelectedAsset(item.getAssetId())) {
                selectedAssetList.add(item);
            }
        }
    }

    /**
     * Flips membership by id. Adding shows a row only for a ClientRequestAssetSelectBean; other
     * IClientRequestAsset types add just the id. Removal rebuilds inside removeSelectedAsset,
     * while addition rebuilds here.
     */
    private void toggleSelectedAsset(IClientRequestAsset asset) {
        String assetId = asset.getAssetId();
        if (selected.contains(assetId)) {
            removeSelectedAsset(assetId);
        } else {
            selected.add(assetId);
            if (asset instanceof ClientRequestAssetSelectBean && !containsSelectedAsset(assetId)) {
                selectedAssetList.add((ClientRequestAssetSelectBean) asset);
            }
            rebuildAndRefresh();
        }
    }

    private void removeSelectedAsset(String assetId) {
        // List.remove(Object) drops one occurrence of the id. The loop below runs backwards so
        // that removing by index skips no bean, and it removes every bean with that id.
        selected.remove(assetId);
        for (int i = selectedAssetList.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(selectedAssetList.get(i).getAssetId(), assetId)) {
                selectedAssetList.remove(i);
            }
        }
        rebuildAndRefresh();
    }

    /**
     * Ignores null beans and empty ids, and adds to each list only when the id is absent, so
     * repeated calls change nothing. It does not rebuild the rows; the caller does.
     */
    private void addSelectedAsset(ClientRequestAssetSelectBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAssetId())) {
            return;
        }
        if (!selected.contains(bean.getAssetId())) {
            selected.add(bean.getAssetId());
        }
        if (!containsSelectedAsset(bean.getAssetId())) {
            selectedAssetList.add(bean);
        }
    }

    /**
     * Linear match by id using TextUtils.equals, which treats two nulls as equal.
     */
    private boolean containsSelectedAsset(String assetId) {
        for (ClientRequestAssetSelectBean item : selectedAssetList) {
            if (TextUtils.equals(item.getAssetId(), assetId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: two selected beans and no loaded assets give [MARKER_STEP_HEADER, wrapper, wrapper,
     * MARKER_SEARCH_BOX, MARKER_ASSET_EMPTY]. Nothing selected and three assets give
     * [MARKER_STEP_HEADER, MARKER_SELECTED_EMPTY, MARKER_SEARCH_BOX, a1, a2, a3]. Selected assets
     * also remain in the loaded list.
     */
    private void rebuildAndRefresh() {
        mDataList.clear();
        mDataList.add(MARKER_STEP_HEADER);
        if (selectedAssetList.isEmpty()) {
            mDataList.add(MARKER_SELECTED_EMPTY);
        } else {
            for (ClientRequestAssetSelectBean bean : selectedAssetList) {
                mDataList.add(new AssetSelectPageAdapter.SelectedAssetWrapper(bean));
            }
        }
        mDataList.add(MARKER_SEARCH_BOX);
        if (assetsList.isEmpty()) {
            mDataList.add(MARKER_ASSET_EMPTY);
        } else {
            mDataList.addAll(assetsList);
        }
        mPageAdapter.setSearchBoxText(searchText);
        // The search text and the selected ids are handed to the adapter on every rebuild, before
        // it is told the data changed.
        mPageAdapter.setSelectedIds(selected);
        mPageAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the selected beans into a new list typed by the interface for the next step, so later
     * edits to selectedAssetList do not change what was sent.
     */
    private List<IClientRequestAsset> buildSelectedAssetInterfaceList() {
        List<IClientRequestAsset> result = new ArrayList<>();
        result.addAll(selectedAssetList);
        return result;
    }

    /**
     * Called only in draft mode. It loads the draft stored under the member id, clears its asset
     * list, replaces its selected ids with the current ones and saves it back; if no draft is
     * stored, nothing happens. mMemberId must parse as an int, or parseInt throws
     * NumberFormatException.
     */
    private void refreshDraftData() {
        ClientRequestAddDraftWrapper wrapper = DbAnalysis.getInstance().getClientAddDraftData(Integer.parseInt(mMemberId));
        if (wrapper != null) {
            wrapper.getAssetList().clear();
            wrapper.getSelectedList().clear();
            wrapper.getSelectedList().addAll(selected);
            DbAnalysis.getInstance().saveClientRequestDraft(wrapper, Integer.parseInt(mMemberId));
        }
    }

    /**
     * Returning RESULT_CANCELED with the current asset and guarantee ids lets the previous step
     * keep the selection made here.
     */
    private void finishWithCancelResult() {
        Intent data = new Intent();
        data.putExtra("selected", (Serializable) selected);
        data.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hands the current selection back through the cancel result before the
        // default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithCancelResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finishWithCancelResult();
                break;
            case R.id.btn_next:
                // The draft is saved before moving on, so it holds the ids chosen here even if the
                // next step is abandoned.
                if (draft) {
                    refreshDraftData();
                }
                AddNewClientRequestSelectGuaranteeActivity.launch(this, mRequestId, purposeType, is_repay_old_loan, repay_contract_id,
                        loan_cycle_type, isSlave, loanSlaveProductBeanList, memberCategoryId, categoryName, mMemberId, uid, creditUsd, creditKhr, term, interestRate, purpose,
                        mAssetsList, coord_x, coord_y, location, total_income, total_expense, incomeExpenseInterfList, buildSelectedAssetInterfaceList(), selected,
                        guaranteeList, selectedGuarantee, category_id, sub_category_id, loan_purpose_id, sub_loan_purpose_id, draft, feeList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled means the user came back from the guarantee step. This screen takes over that
        // step's guarantee and asset ids and drops detail beans whose ids were deselected there;
        // ids it added get no bean until a later page load contains them.
        if (requestCode == 707) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.getSerializableExtra("selected_guarantee") != null) {
                    selectedGuarantee.clear();
                    selectedGuarantee.addAll((List<String>) data.getSerializableExtra("selected_guarantee"));
                }
                if (data != null && data.getSerializableExtra("selected") != null) {
                    selected.clear();
                    selected.addAll((List<String>) data.getSerializableExtra("selected"));
                    for (int i = selectedAssetList.size() - 1; i >= 0; i--) {
                        if (!selected.contains(selectedAssetList.get(i).getAssetId())) {
                            selectedAssetList.remove(i);
                        }
                    }
                }
                rebuildAndRefresh();
            } else {
                // Any other result closes this step too, passing RESULT_OK up to its own caller
                // without data.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
