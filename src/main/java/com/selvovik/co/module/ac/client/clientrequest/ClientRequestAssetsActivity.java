/*
 * Shows the mortgage assets of one client request as grouped rows in a RecyclerView and reloads
 * them from ClientPresenter each time the screen resumes. launch passes the member and request ids
 * as extras. initViews reads them and builds the adapter around mAssetsList, and the request
 * callback refills that same list and refreshes the adapter. Top-bar clicks close the screen, open
 * AssetsFileList2Activity for the member, or collect the selected asset ids from all groups and
 * open ClientRequestAssetsEditActivity with them.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsGroupRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsActivity extends NetworkBaseActivity {
    private static final String TAG = ClientRequestAssetsActivity.class.getSimpleName();

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;

    @BindView(R.id.rv_assets_list)
    RecyclerView rvAssetsList;
    @BindView(R.id.tv_assets_list_no_data)
    TextView tvNoData;

    private AssetsGroupRvAdapter adapter;
    private List<IAssetsGroup> mAssetsList;

    private String mMemberId;
    private String mRequestId;

    private ClientPresenter clientPresenter = new ClientPresenter();

    /**
     * The extra keys written here must match the ones read in initViews; with
     * FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead of a
     * new one being started.
     */
    public static void launch(Context activity, String memberId, String request_id) {
        Intent intent = new Intent(activity, ClientRequestAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", request_id);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_request_assets;
    }

    /**
     * Order matters here: the ids and the empty list must exist before bindAdapter runs, because
     * the adapter is created with all three.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.assets);
        tvTopbarRight.setText(R.string.edit);
        // The edit text starts hidden, so of the two right-hand controls only the add button is
        // shown.
        tvTopbarRight.setVisibility(View.GONE);
        btnTopbarRight.setImageResource(R.drawable.top_add);
        btnTopbarRight.setVisibility(View.VISIBLE);

        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetsList = new ArrayList<>();
        bindAdapter();
    }

    /**
     * Reloading on every resume refreshes the list after the user returns from the screens opened
     * in onViewClicked.
     */
    @Override
    protected void onResume() {
        getAssetList();
        super.onResume();
    }

    private void bindAdapter() {
        rvAssetsList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_gray));
        rvAssetsList.addItemDecoration(decoration);
        adapter = new AssetsGroupRvAdapter(this, mAssetsList, mRequestId, mMemberId);
        rvAssetsList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_topbar_right, R.id.btn_topbar_right, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                AssetsFileList2Activity.launch(this, mMemberId);
                break;
            case R.id.tv_topbar_right:
                // Selected ids from every group are merged in group order; the cast below holds
                // because assetIds is created as an ArrayList.
                List<String> assetIds= new ArrayList<>();
                for (IAssetsGroup group : mAssetsList) {
                    assetIds.addAll(group.getSelectedIds());
                }
                ClientRequestAssetsEditActivity.launch(this, mMemberId, mRequestId, (ArrayList<String>) assetIds);
                break;
        }
    }

    private void getAssetList() {
        // The callback changes mAssetsList in place instead of assigning a new list, because that
        // instance is the one handed to the adapter before notifyDataSetChanged.
        clientPresenter.getRequestMortgageAsset(mRequestId, new IHttpListCallback<ClientRequestAssetGroupBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetGroupBean> list) {
                mAssetsList.clear();
                // A null or empty response leaves the list empty; for example, list == null gives
                // size 0 and the no-data text is shown.
                if (null != list && list.size() > 0) {
                    mAssetsList.addAll(list);
                }
                if (mAssetsList.size() <= 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            // Loading-state and error callbacks are forwarded to the activity's methods of the
            // same name.
            @Override
            public void onShowing() {
                ClientRequestAssetsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                ClientRequestAssetsActivity.this.onFailed(code, message);
            }
        });
    }

}
