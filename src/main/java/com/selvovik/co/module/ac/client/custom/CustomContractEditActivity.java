/*
 * Edits the data of one custom contract that the list screen passes in as a JSON string, together
 * with the contract serial and the request id. initViews parses the JSON and tolerates a null
 * contract or null contract data by showing an empty list. The serial becomes the title, and the
 * operator name and update time fill the labels. submit checks the values through the adapter,
 * sends them under the request id, then shows a toast and closes. Loading and failure go to the
 * base activity.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomContract;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomContractEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    private CustomContractInfoRvAdapter adapter;
    private CustomContract contract;
    private String contractSn;
    private String requestId;

    /**
     * Filled once in initViews and given to the adapter; it stays empty when the contract or its
     * data is null.
     */
    private List<CustomDataBean> infos = new ArrayList<>();


    public static void launch(Context context, String contractStr, String contractSn, String requestId) {
        Intent intent = new Intent(context, CustomContractEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract", contractStr);
        intent.putExtra("contract_sn", contractSn);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_custom_contract_edit;
    }

    @Override
    protected void initViews() {
        // Gson returns null for a null JSON string, and the null checks below cover that case.
        contract = JsonUtils.getGson().fromJson(getIntent().getStringExtra("contract"), CustomContract.class);
        if (contract != null && contract.getContractData() != null) {
            infos.addAll(contract.getContractData());
        }
        requestId = getIntent().getStringExtra("request_id");
        contractSn = getIntent().getStringExtra("contract_sn");
        // The serial is only shown as the title; it is not part of the submitted data.
        tvTopbarTitle.setText(contractSn);

        adapter = new CustomContractInfoRvAdapter(this, infos);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
        // Each label is checked on its own, so a contract that has an operator name but no update
        // time shows the name next to "NULL".
        if (contract != null && contract.getRequestInfo() != null && contract.getRequestInfo().getOperatorName() != null) {
            tvUpdateName.setText(contract.getRequestInfo().getOperatorName());
        } else {
            tvUpdateName.setText("NULL");
        }

        if (contract != null && contract.getRequestInfo() != null && contract.getRequestInfo().getUpdateTime() != null) {
            tvUpdateDate.setText(contract.getRequestInfo().getUpdateTime());
        } else {
            tvUpdateDate.setText("NULL");
        }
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

    private void submit() {
        // Nothing is sent while the adapter's check fails; the user sees a toast and stays on the
        // screen.
        if (!adapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check you input!");
            return;
        }
        // Submits under requestId, and generateSubmit builds the payload from the adapter's
        // current values.
        new ClientPresenter().submitCustomContractEdit(requestId, adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomContractEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                CustomContractEditActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(CustomContractEditActivity.this, "success");
                // No result is set, because this screen is opened with startActivity.
                finish();
            }
        });
    }
}
