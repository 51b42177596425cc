/*
 * Shows a three-row fingerprint collection list. initViews fills a list with one
 * CollectFingerprintBean per attempt, labelled with the first-time, second-time and third-time
 * strings. It then hands that list to a CollectFingerprintAdapter on a vertically laid-out
 * recycler view. The adapter holds the same list object, so later changes to fingerprintList show
 * up in the rows once the adapter is notified. The submit button starts disabled, and the top-bar
 * back button finishes the activity.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CollectFingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class CollectFingerprintActivity extends NetworkBaseUploadActivity {
    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CollectFingerprintActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_fingerprint_collect)
    CustomRecyclerView mRvCollect;
    @BindView(R.id.btn_collect_fingerprint_connect_machine)
    SimpleButton btnConnectMachine;
    @BindView(R.id.btn_collect_fingerprint_collect)
    SimpleButton btnCollect;
    @BindView(R.id.btn_collect_fingerprint_submit)
    SimpleButton btnSubmit;

    /**
     * Shared by reference with fingerprintAdapter and filled before the adapter is created.
     */
    private List<CollectFingerprintBean> fingerprintList;
    private CollectFingerprintAdapter fingerprintAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_collect_fingerprint;
    }

    @Override
    protected void initViews() {
        // The list must exist before getData adds to it and before the adapter is built around it.
        fingerprintList = new ArrayList<>();
        mTvTitle.setText(getResources().getString(R.string.collect));
        btnSubmit.setEnabled(false);

        // getData runs before the adapter is attached, so all three rows are present on the first
        // layout without any notify call.
        getData();

        fingerprintAdapter = new CollectFingerprintAdapter(this, fingerprintList);
        mRvCollect.setLayoutManager(new LinearLayoutManager(this));
        mRvCollect.setAdapter(fingerprintAdapter);
        mRvCollect.addItemDecoration(new RvItemDecoration(this, 1));
    }

    private void getData() {
        // Each bean gets only its sequence label here; a fresh instance is created per row so the
        // three entries do not share state.
        CollectFingerprintBean collectBean = new CollectFingerprintBean();
        collectBean.setFingerprintSequence(getString(R.string.first_time));
        fingerprintList.add(collectBean);

        collectBean = new CollectFingerprintBean();
        collectBean.setFingerprintSequence(getString(R.string.second_time));
        fingerprintList.add(collectBean);

        collectBean = new CollectFingerprintBean();
        collectBean.setFingerprintSequence(getString(R.string.third_time));
        fingerprintList.add(collectBean);
    }

    @OnClick({R.id.btn_topbar_left,R.id.btn_collect_fingerprint_connect_machine,R.id.btn_collect_fingerprint_collect,
    R.id.btn_collect_fingerprint_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();

                break;


        }
    }


    private void CollectSuccessCallback(String positionPath, String fingerPath){
        for (CollectFingerprintBean bean: fingerprintList) {
            TextUtils.isEmpty(bean.getImageUrlPathValue());
        }

    }
}
