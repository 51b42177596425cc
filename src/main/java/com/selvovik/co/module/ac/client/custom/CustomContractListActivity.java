/*
 * Lists a member's custom contracts and opens the edit screen for the one the user taps. initViews
 * reads the member id, builds the adapter on the items list, registers a tap listener and starts
 * the list fetch. A tap fetches that contract's detail by its request id. The returned JSON string
 * is then passed to CustomContractEditActivity.launch together with the contract serial and the
 * request id. Loading and failure of both requests go to the base activity.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractListRvAdapter;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomContractListActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_list)
    RecyclerView rvContractList;

    private CustomContractListRvAdapter adapter;
    private String memberId;
    /**
     * Shared with the adapter; tap positions index straight into this list.
     */
    private List<ICustomContractListItem> items = new ArrayList<>();

    public static void launch(Context context, String memberID) {
        Intent intent = new Intent(context, CustomContractListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_custom_contract_list;
    }

    @Override
    protected void initViews() {
        this.memberId = getIntent().getStringExtra("member_id");
        tvTopbarTitle.setText(R.string.custom_contract_code);
        adapter = new CustomContractListRvAdapter(this, items);
        rvContractList.setLayoutManager(new LinearLayoutManager(this));
        rvContractList.setAdapter(adapter);
        // The position indexes into items, the list the adapter was built on, so items changes
        // only through the refill in the list callback, which is followed by notifyDataSetChanged.
        adapter.setListener(position -> getContractDataDetail(items.get(position).getContractSn(), items.get(position).getRequestId()));
        // Runs once from initViews; returning from the edit screen does not fetch the list again.
        getContractListData();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    private void getContractListData() {
        new ClientPresenter().getContractListData(memberId, new IHttpListCallback<ICustomContractListItem>() {
            @Override
            public void onSuccess(List<ICustomContractListItem> beanList) {
                // Cleared even when beanList is null, so a null response leaves the screen empty.
                items.clear();
                if (beanList != null) {
                    items.addAll(beanList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                CustomContractListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void getContractDataDetail(String contractSn, String requestId) {
        // Only the request id is sent, and contractSn is carried through the closure to become the
        // edit screen's title.
        new ClientPresenter().getContractDataDetail(requestId, new IHttpBeanCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                // The bean is passed on as raw JSON and is parsed by the edit screen.
                CustomContractEditActivity.launch(CustomContractListActivity.this, bean, contractSn, requestId);
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                CustomContractListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

}
