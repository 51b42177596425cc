/*
 * Shows a member's guarantee relatives in a list and lets the user open one for editing or add a
 * new one. The member id arrives as an intent extra and is read in initViews. It is then passed to
 * the presenter's list request and to both the edit and add screens. The list is requested again
 * on every onResume and on every activity result, and the shared callback swaps the returned items
 * into the list the adapter displays.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeListActivity extends NetworkBaseActivity {
    @BindView(R.id.ll_land)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView title;
    @BindView(R.id.nested_scroll_view_client_guarantee_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.rv_client_guarantee_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.tv_client_relative_add)
    TextView mTvAddRelative;
    private ClientPresenter mClientPresenter;
    private GuaranteeV2RvAdapter adapter;
    /**
     * This is the same list object handed to the adapter; the callback refills it in place instead
     * of assigning a new list.
     */
    private List<GuaranteeRelativeV2> guaranteeRelationList = new ArrayList<>();
    private String memberId;


    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, GuaranteeListActivity.class);
        // With SINGLE_TOP, an instance already on top is reused rather than recreated, so it keeps
        // the memberId it read when it was first set up.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_guarantee_list;
    }

    @Override
    protected void initViews() {
        // memberId and mClientPresenter must be set here before the first onResume, because
        // getData uses both.
        memberId = getIntent().getStringExtra("memberId");
        mClientPresenter = new ClientPresenter();
        title.setText("Relative");
        // The adapter has to exist before setListener runs, because setListener registers the item
        // click on it.
        setGuaranteeAdapter();
        setListener();

    }

    private void setGuaranteeAdapter() {
        adapter = new GuaranteeV2RvAdapter(this, guaranteeRelationList);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes the same list the adapter shows, so it picks the tapped
                // relative. Its uid goes to the edit screen with null as the last argument.
                GuaranteeRelativeV2 data = guaranteeRelationList.get(position);
                GuaranteeEditActivity.launch(GuaranteeListActivity.this, memberId, data.getUid(), null);
            }
        });

        mTvAddRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuaranteeAddActivity.launch(GuaranteeListActivity.this, memberId, null);
            }
        });
    }

    private void getData() {
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> t) {
            // A null response leaves the previous items in place, but the adapter is still
            // notified either way.
            if (t != null) {
                guaranteeRelationList.clear();
                guaranteeRelationList.addAll(t);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errMsg) {
            AppUtil.errorHint(GuaranteeListActivity.this, errorCode, errMsg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeListActivity.this.onHideing();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on any result, whatever its codes. Because onResume runs again right after this,
        // returning from a launched screen makes two list requests.
        getData();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE) {
            // Only result code 114 under Constants.ACTIVITY_REQUEST_CODE reads errorCode (default
            // 0) and errorMsg from the returned intent and shows them against mLinearLayout.
            if (resultCode == 114) {
                int errorCode = data.getIntExtra("errorCode", 0);
                String errorMsg = data.getStringExtra("errorMsg");
                AppUtil.errorHint(this, errorCode, errorMsg, mLinearLayout);
            }
        }
    }
}
