/*
 * Shows a client's assets in a list where each one can be ticked, and sends the ticked asset ids
 * for a request back through ClientPresenter. launch passes the member id, the request id and the
 * ids already chosen as extras. initViews reads them into fields and sets up the adapter, and
 * onResume then reloads the asset list each time the screen comes to the front. A row tap opens
 * the detail screen for that asset, a checkbox tap toggles its id, and the submit button posts
 * mSelectedAssets and closes the screen on success.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsEditActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;

    private ClientPresenter clientPresenter = new ClientPresenter();

    private String mMemberId;
    private String mRequestId;
    /**
     * Refilled in place by getAssetSelectList. The row callbacks index it by adapter position, so
     * it has to match what the adapter shows.
     */
    private List<IClientRequestAsset> mAssetList;
    /**
     * Asset ids to submit. It starts as the ids given to launch and is toggled by checkbox taps.
     */
    private List<String> mSelectedAssets;


    private ClientRequestAssetSelectRvAdapter adapter;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP lets an instance already on top of the task be reused instead of
     * stacking a second one.
     */
    public static void launch(Context context, String memberId, String requestId, ArrayList<String> selectedAssets) {
        Intent intent = new Intent(context, ClientRequestAssetsEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        intent.putStringArrayListExtra("asset_ids", selectedAssets);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_request_assets_edit;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.asset_edit);
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetList = new ArrayList<>();
        mSelectedAssets = new ArrayList<>();
        // ArrayList.addAll throws on a null argument, so this depends on launch having supplied
        // the asset_ids extra.
        mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));
        bindAdapter();
    }


    /**
     * Fetches the list again whenever the screen returns to the front, for example after the
     * detail screen opened from a row. It relies on the adapter already created by bindAdapter.
     */
    @Override
    protected void onResume() {
        getAssetSelectList();
        super.onResume();
    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(this, mAssetList, mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Arguments go in the order request id, the tapped asset's id, then member id.
                ClientRequestAssetsDetailActivity.launch(ClientRequestAssetsEditActivity.this, mRequestId, mAssetList.get(position).getAssetId(), mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // Toggles the tapped asset's id in the adapter's selection and, separately, in
                // mSelectedAssets. submit sends only mSelectedAssets.
                if(adapter.getSelectedAssets().contains(mAssetList.get(position).getAssetId())){
                    adapter.getSelectedAssets().remove(mAssetList.get(position).getAssetId());
                }else {
                    adapter.getSelectedAssets().add(mAssetList.get(position).getAssetId());
                }

                if(mSelectedAssets.contains(mAssetList.get(position).getAssetId())){
                    mSelectedAssets.remove(mAssetList.get(position).getAssetId());
                }else {
                    mSelectedAssets.add(mAssetList.get(position).getAssetId());
                }
            }
        });
        rvAssetSelectList.setAdapter(adapter);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void getAssetSelectList() {
        clientPresenter.getRequestAssetSelectList(mMemberId, "", new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> beanList) {
                // Clears and refills mAssetList in place so the list object handed to the adapter
                // in bindAdapter stays the same, then redraws all rows.
                mAssetList.clear();
                mAssetList.addAll(beanList);
                adapter.notifyDataSetChanged();
            }

            // Progress and failure callbacks are forwarded to the handlers this activity inherits,
            // so the screen shows loading and errors through the base class.
            @Override
            public void onShowing() {
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAssetsEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void submit() {
        // On failure the screen stays open with its selection unchanged, so the user can submit
        // again. On success a toast is shown and the screen closes.
        clientPresenter.submitAssetSelectResult(mRequestId, mSelectedAssets, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestAssetsEditActivity.this, "Success");
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAssetsEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
