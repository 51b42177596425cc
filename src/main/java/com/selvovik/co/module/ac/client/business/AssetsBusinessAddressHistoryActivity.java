/*
 * Shows an asset's main address and a paged list of its extra addresses, loaded through
 * ClientPresenter. launch passes the member and asset ids as intent extras, and initViews reads
 * them back and attaches an adapter to mList. Each onResume resets to page 1 and reloads, so data
 * edited on another screen appears on return. Load-more requests the next page while currentPage
 * is below totalPage. A page 1 response replaces the list, and later pages are appended. Item
 * clicks and the top-bar and main-location buttons open AssetsBusinessExtendAddressEditActivity.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.asset.AssetsAddressHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AssetsBusinessAddressHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_asset_business_address_history_location)
    TextView mMainLocation;
    @BindView(R.id.rv_asset_business_address_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_asset_business_address_history)
    SmartRefreshLayout refreshLayout;

    private AssetsAddressHistoryAdapter adapter;
    /**
     * Overwritten in initViews. getStringExtra returns null when the extra is absent.
     */
    private String mMemberId = "";
    private String mAssetId = "";
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * Pages start at 1. The value is overwritten by the page number the server returns.
     */
    private int currentPage = 1;
    /**
     * This is 0 until the first response arrives, so a load-more before then only finishes the
     * spinner.
     */
    private int totalPage;
    /**
     * Never reassigned, because this instance is the one handed to the adapter. It is only cleared
     * and filled in place.
     */
    private List<AssetAdditionAddressBean> mList = new ArrayList<>();

    public static void launch(Context context, String memberId, String assetId){
        Intent intent = new Intent(context, AssetsBusinessAddressHistoryActivity.class);
        // With SINGLE_TOP, an instance already at the top of the task is reused and no new
        // instance is created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id",memberId);
        intent.putExtra("asset_id",assetId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_business_address_history;
    }

    @Override
    protected void initViews() {
        // These keys must match the ones launch writes.
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");
        mTvTitle.setText(getResources().getString(R.string.locations));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting from page 1 lets onSuccess clear the list, so a reload does not append
        // duplicates.
        currentPage = 1;
        getData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new AssetsAddressHistoryAdapter(this, mList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The position indexes mList directly. Entries with an empty uid do not open the
            // editor.
            String assetAddressId = mList.get(position).getUid();
            if(!TextUtils.isEmpty(assetAddressId)){
                AssetsBusinessExtendAddressEditActivity.launch(this, mMemberId, mAssetId, assetAddressId, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: at page 2 of 3 this requests page 3. At page 3 of 3 it only stops the
                // load-more animation.
                if(currentPage < totalPage){
                    ++currentPage;
                    getData();
                }else{
                    refreshlayout.finishLoadMore();
                }
            }
        });

        // Pull-to-refresh is off, so reloading from the top happens only in onResume.
        refreshLayout.setEnableRefresh(false);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_asset_business_address_history_edit_main_location})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // Passes an empty address id, where item clicks pass an entry's uid. The final
                // flag is true only for the main-location button.
                AssetsBusinessExtendAddressEditActivity.launch(AssetsBusinessAddressHistoryActivity.this, mMemberId, mAssetId, "", false);
                break;
            case R.id.btn_asset_business_address_history_edit_main_location:
                AssetsBusinessExtendAddressEditActivity.launch(AssetsBusinessAddressHistoryActivity.this, mMemberId, mAssetId, "", true);
                break;
        }
    }

    private void getData(){
        clientPresenter.getAssetsBusinessAddressHistoryList(mAssetId, String.valueOf(currentPage), new IHttpBeanCallback<AssetAddressAdditionalWrapper>() {
            @Override
            public void onSuccess(AssetAddressAdditionalWrapper bean) {
                mMainLocation.setText(bean.getMain_address());
                // The server's page number replaces the local one, which keeps the load-more check
                // in step with the response.
                currentPage = bean.getPageNumber();
                totalPage = bean.getPageTotal();
                // Only a first-page response discards old rows. Later pages keep what is already
                // shown.
                if(currentPage == 1){
                    mList.clear();
                }
                // A null or empty page adds nothing. The adapter is still notified, so a cleared
                // list shows as empty.
                if(bean.getList() != null && bean.getList().size() > 0){
                    mList.addAll(bean.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                AssetsBusinessAddressHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessAddressHistoryActivity.this.onHideing();
                // The load-more spinner is stopped whenever the presenter reports the request is
                // no longer showing.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed load-more page is stepped back so it is requested again.
                if(currentPage > 1){
                    // Example: if page 3 fails, currentPage goes back to 2, so the next load-more
                    // asks for 3 again. Page 1 stays at 1.
                    currentPage--;
                }
                AssetsBusinessAddressHistoryActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
