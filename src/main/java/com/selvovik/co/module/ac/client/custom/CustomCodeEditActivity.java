/*
 * Opens an editor for a member's custom code data, which arrives as a JSON string, lets the user
 * change the values in a list and submits them for that member. launch puts the JSON and the
 * member id into extras. initViews parses the JSON with the shared Gson instance, gives the
 * contract data to the adapter and shows who last updated it. submit checks the values through the
 * adapter before sending and closes the screen on success, with loading and error states forwarded
 * to the base activity.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomCode;
import com.selvovik.co.bean.custom.CustomContractRequestInfo;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomCodeEditActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    private CustomContractInfoRvAdapter adapter;
    private CustomContractRequestInfo info;
    /**
     * Member the edits are submitted for, read from the "member_id" extra.
     */
    private String memberId;

    /**
     * Uses startActivity, so no result reaches the caller and it cannot tell whether the edit was
     * saved.
     */
    public static void launch(Context context, String data, String memberId) {
        Intent intent = new Intent(context, CustomCodeEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data", data);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_custom_code_edit;
    }


    @Override
    protected void initViews() {
        CustomCode code = JsonUtils.getGson().fromJson(getIntent().getStringExtra("data"), CustomCode.class);
        memberId = getIntent().getStringExtra("member_id");
        // Copies the parsed contract data into a new list that belongs to this screen before
        // handing it to the adapter.
        List<CustomDataBean> list = new ArrayList<>(code.getContractData());
        info = code.getRequestInfo();
        tvTopbarTitle.setText(R.string.custom_code);
        adapter = new CustomContractInfoRvAdapter(this, list);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
        // The operator name controls both labels: when it is present the update time is shown as
        // it is, and when info or the name is null both labels read "NULL".
        if (info != null && info.getOperatorName() != null) {
            tvUpdateName.setText(info.getOperatorName());
            tvUpdateDate.setText(info.getUpdateTime());
        } else {
            tvUpdateName.setText("NULL");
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
        // A new presenter is made for each submit, and generateSubmit builds the payload from the
        // adapter's current values.
        new ClientPresenter().submitCustomCodeEdit(memberId, adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomCodeEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomCodeEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                CustomCodeEditActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                // No toast or result is given, so closing the screen is the only sign of success.
                finish();
            }
        });
    }
}
