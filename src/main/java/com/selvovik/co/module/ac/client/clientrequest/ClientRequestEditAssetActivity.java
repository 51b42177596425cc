/*
 * Lets a user choose which of a member's assets belong to a client request, then either submit
 * that choice or push the request's assets to real estate. On startup it reads the preselected
 * assets and flags from the launch intent. A posted auto-refresh then loads page 1 of the member's
 * asset list through ClientPresenter, and load-more fetches later pages. The selection is held
 * twice, as ids in selected and as beans in selectedAssetList; each add, remove or toggle updates
 * both, then rebuildAndRefresh rewrites mDataList, the one row list shared with the adapter.
 * Results go back to the launcher through setResult, with a flag extra telling which action closed
 * the screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetSelectPageAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientRequestEditAssetActivity extends NetworkBaseActivity {

    /**
     * Page size sent with every asset list request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Boxed values placed into mDataList as placeholder rows. rebuildAndRefresh always adds
     * MARKER_SEARCH_BOX, and adds each empty marker only when its list is empty.
     */
    private static final Integer MARKER_SELECTED_EMPTY = 2;
    private static final Integer MARKER_SEARCH_BOX = 3;
    private static final Integer MARKER_ASSET_EMPTY = 5;

    @BindView(R.id.tv_topbar_title)
    TextView tvTitle;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    @BindView(R.id.refresh_layout_asset_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_client_request_edit_asset)
    TextView btnClientRequestEditAsset;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.tv_real_estate_submit_time)
    TextView tvRealEstateSubmitTime;
    private ClientPresenter mClientPresenter = new ClientPresenter();

    /**
     * 0 means read-only: the edit button is hidden, and remove or toggle actions only redraw from
     * the stored selection. Any other value allows changes.
     */
    private int editable = 0;
    private boolean isShowSubmitRealEstate = true;

    private AssetSelectPageAdapter mPageAdapter;

    private String mMemberId;
    private String mRequestId;
    private String lastSubmit2ReTime;

    /**
     * Loaded pages of the member's assets, in order. A page-1 response replaces the contents;
     * later pages append.
     */
    private List<ClientRequestAssetSelectBean> assetsList = new ArrayList<>();
    /**
     * Beans in selection order, with no two sharing an asset id. selected below holds the same
     * ids; those ids are sent on submit and given to the adapter for check state.
     */
    private List<ClientRequestAssetSelectBean> selectedAssetList = new ArrayList<>();
    private List<String> selected = new ArrayList<>();

    /**
     * Rows in display order: the selected section, the search box, then the asset section.
     */
    private List<Object> mDataList = new ArrayList<>();

    /**
     * Both come from the last page response. Load-more stops requesting once currentPage reaches
     * totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private String searchText = "";
    /**
     * True while the latest request is for page 1, and only then are the loading dialog and the
     * refresh indicator driven. Each call to loadAssetList overwrites it.
     */
    private boolean loadingFirstPage = false;

    /**
     * Starts this screen for a result with request code 666. The asset list is cast to
     * Serializable, so its runtime class must implement Serializable or the cast throws
     * ClassCastException.
     */
    public static void launch(Activity activity, int editable, String memberId, String requestId, List<? extends IClientRequestAsset> selectedAssetList, boolean showSubmitRealEstate, String lastSubmitReTime) {
        Intent intent = new Intent(activity, ClientRequestEditAssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("editable", editable);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        intent.putExtra("asset_list", (Serializable) selectedAssetList);
        intent.putExtra("is_show_submit", showSubmitRealEstate);
        intent.putExtra("last_submit_time", lastSubmitReTime);
        activity.startActivityForResult(intent, 666);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_request_edit_asset;
    }

    @Override
    protected void initViews() {
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        tvTitle.setText(R.string.select_asset);

        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        isShowSubmitRealEstate = getIntent().getBooleanExtra("is_show_submit", true);
        lastSubmit2ReTime = getIntent().getStringExtra("last_submit_time");

        // Preselected assets are added before initRecyclerView, so the first rebuild already shows
        // them. Entries with no asset id are dropped, because convertToSelectBean returns null for
        // them and addSelectedAsset ignores null.
        if (getIntent().getSerializableExtra("asset_list") != null) {
            List<IClientRequestAsset> intentAssetList = (List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_list");
            for (IClientRequestAsset asset : intentAssetList) {
                addSelectedAsset(convertToSelectBean(asset));
            }
        }

        editable = getIntent().getIntExtra("editable", 0);
        if (editable == 0) {
            btnClientRequestEditAsset.setVisibility(View.GONE);
        }

        // With submit shown, the intent's last submit time is displayed unless it is empty or ends
        // in "N/A"; otherwise the label is hidden.
        if (isShowSubmitRealEstate) {
            btnSubmit.setVisibility(View.VISIBLE);
            updateRealEstateSubmitTime(lastSubmit2ReTime);
        } else {
            btnSubmit.setVisibility(View.GONE);
            updateRealEstateSubmitTime(null);
        }
        initRecyclerView();
        initRefreshLayout();
        postAutoRefresh();
    }

    /**
     * Example: null, "" and "Submit Time: N/A" all hide the label; any other text is shown as
     * given.
     */
    private void updateRealEstateSubmitTime(String lastSubmit2Re) {
        if (TextUtils.isEmpty(lastSubmit2Re) || lastSubmit2Re.endsWith("N/A")) {
            tvRealEstateSubmitTime.setVisibility(View.GONE);
            return;
        }
        tvRealEstateSubmitTime.setText(lastSubmit2Re);
        tvRealEstateSubmitTime.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mPageAdapter = new AssetSelectPageAdapter(this, mDataList);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAssetSelectList.setAdapter(mPageAdapter);

        mPageAdapter.setOnPageActionListener(new AssetSelectPageAdapter.OnPageActionListener() {
            @Override
            public void onSelectedAssetClick(ClientRequestAssetSelectBean item) {
                ClientRequestAssetsDetailActivity.launch(ClientRequestEditAssetActivity.this, mRequestId, item.getAssetId(), mMemberId);
            }

            @Override
            public void onSelectedAssetRemove(ClientRequestAssetSelectBean item) {
                // In read-only mode the removal is not applied; rebuilding re-renders the rows
                // from the unchanged selection.
                if (editable == 0) {
                    rebuildAndRefresh();
                    return;
                }
                removeSelectedAsset(item.getAssetId());
            }

            @Override
            public void onSearch(String keyword) {
                // The keyword is kept so later pages and rebuilds reuse it, and a new search
                // always restarts at page 1.
                searchText = keyword;
                loadAssetList(1);
            }

            @Override
            public void onAssetItemClick(ClientRequestAssetSelectBean item) {
                ClientRequestAssetsDetailActivity.launch(ClientRequestEditAssetActivity.this, mRequestId, item.getAssetId(), mMemberId);
            }

            @Override
            public void onAssetCheckToggle(ClientRequestAssetSelectBean item) {
                if (editable == 0) {
                    rebuildAndRefresh();
                    return;
                }
                toggleSelectedAsset(item);
            }
        });

        // The add button opens AssetsFileList2Activity for the same member.
        mPageAdapter.setAddButtonAction(new Runnable() {
            @Override
            public void run() {
                AssetsFileList2Activity.launch(ClientRequestEditAssetActivity.this, mMemberId);
            }
        });

        // Builds the rows before any data arrives, so the screen first shows the selected section,
        // the search box and the empty-asset marker.
        rebuildAndRefresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAssetList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: at currentPage 2 with totalPage 5, page 3 is requested. At 5 of 5, only
                // the load-more indicator is closed.
                if (currentPage < totalPage) {
                    loadAssetList(currentPage + 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void postAutoRefresh() {
        // Posted so that autoRefresh runs after initViews has returned. autoRefresh fires
        // onRefresh, which loads page 1.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void loadAssetList(final int pageNumber) {
        loadingFirstPage = pageNumber == 1;
        mClientPresenter.getMemberAssetListPage(mMemberId, searchText, pageNumber, PAGE_SIZE, new IHttpBeanCallback<ClientRequestAssetPageWrapper>() {
            @Override
            public void onSuccess(ClientRequestAssetPageWrapper pageData) {
                handleAssetListSuccess(pageData);
            }

            @Override
            public void onShowing() {
                // Later pages show no loading dialog; only the load-more footer indicates
                // progress.
                if (loadingFirstPage) {
                    ClientRequestEditAssetActivity.this.onShowing();
                }
            }

            @Override
            public void onHideing() {
                if (loadingFirstPage) {
                    ClientRequestEditAssetActivity.this.onHideing();
                    refreshLayout.finishRefresh();
                }
                // finishLoadMore runs for every page, so the footer is closed whether or not the
                // request was for page 1.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (loadingFirstPage) {
                    ClientRequestEditAssetActivity.this.onHideing();
                    refreshLayout.finishRefresh();
                }
                refreshLayout.finishLoadMore();
                // After the indicators are closed, the error goes to the activity's own onFailed.
                ClientRequestEditAssetActivity.this.onFailed(code, msg);
            }
        });
    }

    private void handleAssetListSuccess(final ClientRequestAssetPageWrapper pageData) {
        // For a null response to page 1, the asset list is cleared so the empty marker shows. For
        // a null later page, nothing changes.
        if (pageData == null) {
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
        // A page number of 0 or less keeps the previous currentPage, and a total of 0 or less
        // becomes 1, which stops load-more. Example: page 3 with total 0 gives currentPage 3 and
        // totalPage 1.
        currentPage = pageData.getPageNumber() > 0 ? pageData.getPageNumber() : currentPage;
        totalPage = pageData.getPageTotal() > 0 ? pageData.getPageTotal() : 1;

        final List<ClientRequestAssetSelectBean> pageList = pageData.getData();
        // List changes and the adapter notification are run through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This checks the currentPage just set from the response, so any page-1 response
                // replaces the list rather than appending to it.
                if (currentPage == 1) {
                    assetsList.clear();
                }
                if (pageList != null && !pageList.isEmpty()) {
                    assetsList.addAll(pageList);
                    // Only non-empty pages are merged into the selection.
                    syncSelectedAssetsFromLoadedPage(pageList);
                }
                rebuildAndRefresh();
            }
        });
    }

    /**
     * For each loaded item whose id is selected, the loaded bean replaces the stored one at the
     * same index, which keeps the selection order. If no bean is stored for that id, it is
     * appended.
     */
    private void syncSelectedAssetsFromLoadedPage(List<ClientRequestAssetSelectBean> pageList) {
        for (ClientRequestAssetSelectBean item : pageList) {
            if (!selected.contains(item.getAssetId())) {
                continue;
            }
            int selectedIndex = findSelectedAssetIndex(item.getAssetId());
            if (selectedIndex >= 0) {
                selectedAssetList.set(selectedIndex, item);
            } else {
                selectedAssetList.add(item);
            }
        }
    }

    /**
     * If the id is already selected, the asset is removed. Otherwise the id is added, and a bean
     * is appended only when none with that id exists yet.
     */
    private void toggleSelectedAsset(IClientRequestAsset asset) {
        String assetId = asset.getAssetId();
        if (selected.contains(assetId)) {
            removeSelectedAsset(assetId);
            return;
        }
        selected.add(assetId);
        ClientRequestAssetSelectBean selectedBean = convertToSelectBean(asset);
        if (selectedBean != null && !containsSelectedAsset(assetId)) {
            selectedAssetList.add(selectedBean);
        }
        rebuildAndRefresh();
    }

    private void removeSelectedAsset(String assetId) {
        selected.remove(assetId);
        // The loop runs backwards so that removing an index does not shift entries still to be
        // checked. Every bean with that id is removed.
        for (int i = selectedAssetList.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(selectedAssetList.get(i).getAssetId(), assetId)) {
                selectedAssetList.remove(i);
            }
        }
        rebuildAndRefresh();
    }

    /**
     * Does not rebuild the rows; the caller does. Null items and empty ids are ignored, and an id
     * already present is not added twice to either list.
     */
    private void addSelectedAsset(ClientRequestAssetSelectBean item) {
        if (item == null || TextUtils.isEmpty(item.getAssetId())) {
            return;
        }
        if (!selected.contains(item.getAssetId())) {
            selected.add(item.getAssetId());
        }
        if (!containsSelectedAsset(item.getAssetId())) {
            selectedAssetList.add(item);
        }
    }

    private boolean containsSelectedAsset(String assetId) {
        return findSelectedAssetIndex(assetId) >= 0;
    }

    /**
     * Linear search by asset id; TextUtils.equals treats two nulls as equal. Returns -1 when the
     * id is absent.
     */
    private int findSelectedAssetIndex(String assetId) {
        for (int i = 0; i < selectedAssetList.size(); i++) {
            if (TextUtils.equals(selectedAssetList.get(i).getAssetId(), assetId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the same instance when the asset already is a select bean. Otherwise it builds a new
     * bean, copying the id into uid plus the name, sn and state. Returns null for a null asset or
     * an empty id.
     */
    private ClientRequestAssetSelectBean convertToSelectBean(IClientRequestAsset asset) {
        if (asset == null || TextUtils.isEmpty(asset.getAssetId())) {
            return null;
        }
        if (asset instanceof ClientRequestAssetSelectBean) {
            return (ClientRequestAssetSelectBean) asset;
        }
        ClientRequestAssetSelectBean bean = new ClientRequestAssetSelectBean();
        bean.setUid(asset.getAssetId());
        bean.setAsset_name(asset.getAssetName());
        bean.setAsset_sn(asset.getAssetSn());
        bean.setAsset_state(asset.getAssetState());
        return bean;
    }

    /**
     * Row order: wrapped selected beans (or MARKER_SELECTED_EMPTY), then MARKER_SEARCH_BOX, then
     * the loaded assets (or MARKER_ASSET_EMPTY). Example: two selected and no assets gives
     * [wrapper, wrapper, MARKER_SEARCH_BOX, MARKER_ASSET_EMPTY]. The search text and ids are set
     * before notifyDataSetChanged, so rows bind with current values.
     */
    private void rebuildAndRefresh() {
        mDataList.clear();
        if (selectedAssetList.isEmpty()) {
            mDataList.add(MARKER_SELECTED_EMPTY);
        } else {
            for (ClientRequestAssetSelectBean item : selectedAssetList) {
                mDataList.add(new AssetSelectPageAdapter.SelectedAssetWrapper(item));
            }
        }

        mDataList.add(MARKER_SEARCH_BOX);
        if (assetsList.isEmpty()) {
            mDataList.add(MARKER_ASSET_EMPTY);
        } else {
            mDataList.addAll(assetsList);
        }

        mPageAdapter.setSearchBoxText(searchText);
        mPageAdapter.setSelectedIds(selected);
        mPageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_client_request_edit_asset, R.id.btn_submit, R.id.btn_topbar_left, R.id.ll_client_request_asset_info, R.id.ll_client_request_asset_images, R.id.ll_client_request_asset_relative})
    public void onViewClicked(View view) {

        // The section branches return flags 777, 999 or 888 with IsFresh 0, while a successful
        // asset submit returns flag 666 with IsFresh 1. The back button finishes without setting a
        // result.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_client_request_asset_info:
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_client_request_asset_images:
                intent.putExtra("flag", 999);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_client_request_asset_relative:
                intent.putExtra("flag", 888);
                intent.putExtra("IsFresh", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_client_request_edit_asset:
                submitSelectedAssets();
                break;
            case R.id.btn_submit:
                // The screen stays open. On success a toast is shown and the label is set to the
                // returned time prefixed with "Submit Time: "; if the returned text ends in "N/A",
                // the label is hidden.
                new ClientPresenter().submitAssetToRealEstate(mRequestId, new IHttpBeanCallback<String>() {
                    @Override
                    public void onShowing() {
                        ClientRequestEditAssetActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestEditAssetActivity.this.onHideing();
                    }

                    @Override
                    public void onSuccess(String lastSubmitReTime) {
                        Toast.makeText(ClientRequestEditAssetActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                        updateRealEstateSubmitTime(String.format("Submit Time: %s", lastSubmitReTime));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestEditAssetActivity.this.onFailed(code, msg);
                    }
                });
                break;
        }
    }

    /**
     * Sends the selected ids for the request. On success the screen closes with flag 666 and
     * IsFresh 1; on failure it stays open and the error goes to onFailed.
     */
    private void submitSelectedAssets() {
        mClientPresenter.submitAssetSelectResult(mRequestId, selected, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestEditAssetActivity.this, "Success");
                Intent intent = new Intent();
                intent.putExtra("flag", 666);
                intent.putExtra("IsFresh", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestEditAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestEditAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestEditAssetActivity.this.onFailed(code, msg);
            }
        });
    }
}
