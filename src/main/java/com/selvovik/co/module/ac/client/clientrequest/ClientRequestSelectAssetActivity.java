/*
 * Lets the user choose which of a member's assets belong to a client request, then sends that
 * choice. launch passes the member id, the request id and any preselected asset ids, and starts
 * the screen for a result with request code 1001. The asset list is fetched from ClientPresenter
 * on every resume and on each search, filtered by the search box text, and shown through
 * ClientRequestAssetSelectRvAdapter. Checkbox taps toggle ids in mSelectedAssets, and submit sends
 * that list with the request id. Only a successful submit sets RESULT_OK before closing.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestSelectAssetActivity extends NetworkBaseActivity {
    @BindView(R.id.et_select_assets_search)
    EditText etSelectAssets;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String mMemberId;
    private String mRequestId;
    /**
     * This is the same list object handed to the adapter in bindAdapter; onSuccess clears and
     * refills it in place and never reassigns it.
     */
    private List<IClientRequestAsset> mAssetList;
    /**
     * Holds the asset ids chosen so far, seeded from the caller's asset_ids extra, and is the list
     * that submit sends.
     */
    private List<String> mSelectedAssets;
    private ClientRequestAssetSelectRvAdapter adapter;

    /**
     * One presenter serves both the list fetch and the submit call.
     */
    private ClientPresenter clientPresenter = new ClientPresenter();

    /**
     * The caller's onActivityResult sees request code 1001. RESULT_OK arrives only after a
     * successful submit; the back button finishes without setting a result, which Android reports
     * as RESULT_CANCELED. A null assetIds is allowed and means nothing is preselected.
     */
    public static void launch(Activity context, String memberId, String requestId, ArrayList<String> assetIds) {
        Intent intent = new Intent(context, ClientRequestSelectAssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        intent.putStringArrayListExtra("asset_ids", assetIds);
        context.startActivityForResult(intent, 1001);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_request_select_asset;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");

        mAssetList = new ArrayList<>();
        mSelectedAssets = new ArrayList<>();
        // The extra is absent when launch was given a null list, and then the selection starts
        // empty.
        if (getIntent().getStringArrayListExtra("asset_ids") != null) {
            mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));
        }

        // Drops preselected ids that are not among the listed assets, but only when the listed ids
        // are non-empty. With listed [A, B] and preselected [A, C], C is removed; with no listed
        // ids, every preselected id is kept.
        List<String> selectableIds = new ArrayList<>();
        for (IClientRequestAsset icr : mAssetList) {
            selectableIds.add(icr.getAssetId());
        }

        List<String> autoDeletedIds = new ArrayList<>();
        for (String s : mSelectedAssets) {
            if (!selectableIds.isEmpty() && !selectableIds.contains(s)) {
                autoDeletedIds.add(s);
            }
        }
        // Removal runs in a second loop because removing from mSelectedAssets while iterating it
        // with for-each would throw ConcurrentModificationException.
        for (String s : autoDeletedIds) {
            mSelectedAssets.remove(s);
        }

        // The fetch callback calls adapter.notifyDataSetChanged, so the adapter must exist before
        // any fetch completes.
        bindAdapter();

        etSelectAssets.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action; any other action, such as Done, returns
                // false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    // The search runs whether or not a key event comes with the action. A soft
                    // keyboard sends a null event.
                    getAssetSelectList();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(this, mAssetList, mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(this, 1));
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Opens that asset's detail screen, and the list reloads in onResume when the user
                // comes back.
                ClientRequestAssetsDetailActivity.launch(ClientRequestSelectAssetActivity.this,
                        mRequestId, mAssetList.get(position).getAssetId(), mMemberId);
            }

            // Toggles the tapped asset's id: if present it is removed, if absent it is added. The
            // adapter's selection and mSelectedAssets are both updated, and only mSelectedAssets
            // reaches submit.
            @Override
            public void onItemCheckboxClickListener(int position) {
                if (adapter.getSelectedAssets().contains(mAssetList.get(position).getAssetId())) {
                    adapter.getSelectedAssets().remove(mAssetList.get(position).getAssetId());
                } else {
                    adapter.getSelectedAssets().add(mAssetList.get(position).getAssetId());
                }

                if (mSelectedAssets.contains(mAssetList.get(position).getAssetId())) {
                    mSelectedAssets.remove(mAssetList.get(position).getAssetId());
                } else {
                    mSelectedAssets.add(mAssetList.get(position).getAssetId());
                }
            }
        });

        rvAssetSelectList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Refetches every time the activity returns to the foreground, including after coming back
        // from the detail screen.
        getAssetSelectList();
        super.onResume();
    }

    /**
     * Loads the member's assets filtered by the current search text, sending an empty string when
     * the box is empty. The result replaces mAssetList: a non-empty list shows the RecyclerView,
     * while a null or empty one hides it and shows the no-data text. Loading and errors are passed
     * to the base activity's onShowing, onHideing and onFailed.
     */
    private void getAssetSelectList() {
        String mSearchText = "";
        if (etSelectAssets.getText().toString().length() > 0) {
            mSearchText = etSelectAssets.getText().toString();
        }
        clientPresenter.getRequestAssetSelectList(mMemberId, mSearchText, new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> beanList) {
                // Clearing before the check means a null or empty response leaves no stale rows
                // from an earlier search.
                mAssetList.clear();
                if (beanList != null && beanList.size() > 0) {
                    rvAssetSelectList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    mAssetList.addAll(beanList);
                } else {
                    rvAssetSelectList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestSelectAssetActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.iv_select_assets_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_select_assets_search_btn:
                getAssetSelectList();
                break;
        }
    }

    /**
     * Sends mSelectedAssets for mRequestId, even when it is empty. On success the screen returns
     * RESULT_OK and closes; on failure it stays open with the selection kept.
     */
    private void submit() {
        clientPresenter.submitAssetSelectResult(mRequestId, mSelectedAssets, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestSelectAssetActivity.this, "Success");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestSelectAssetActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
