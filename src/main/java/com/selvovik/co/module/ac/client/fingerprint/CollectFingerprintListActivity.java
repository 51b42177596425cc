/*
 * Lists the fingerprint images already recorded for a member or, in the other mode, for a related
 * person. It lets the user start a new collection or resume a saved draft. The launch overloads
 * choose the mode: jumpMode 0, the default when absent, reads the id from mMemberId, and any other
 * value reads it from mRelativeId. On each onResume it asks ClientPresenter for the list matching
 * the mode and refills three lists that FingerprintAdapter shares. It also checks the local
 * database through DbAnalysis for a draft to decide whether the draft button shows.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.FingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.db.FingerInfoWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectFingerprintListActivity extends NetworkBaseActivity {
    /**
     * Stores the id under mRelativeId and the mode under jumpMode; initViews reads mRelativeId
     * only when the mode is not 0, so passing 0 here leaves mId null.
     */
    public static void launch(Context context, String mRelativeId, int modeType) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRelativeId", mRelativeId);
        intent.putExtra("jumpMode", modeType);
        context.startActivity(intent);
    }

    /**
     * Sets no jumpMode extra, so initViews falls back to 0 and reads the id from mMemberId.
     */
    public static void launch(Context context, String mMemberId) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", mMemberId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_fingerprint_list)
    CustomRecyclerView mRvFingerprint;
    @BindView(R.id.tv_collect_fingerprint_collector)
    TextView mTvCollector;
    @BindView(R.id.tv_collect_fingerprint_time)
    TextView mTvCollectTime;
    @BindView(R.id.rl_collect_fingerprint_collector)
    RelativeLayout rlCollector;
    @BindView(R.id.tv_collect_fingerprint_no_data)
    TextView mTvNoData;
    @BindView(R.id.btn_collect_fingerprint_list)
    SimpleButton mBtnCollect;
    @BindView(R.id.btn_start_from_draft)
    SimpleButton btnDraft;

    /**
     * This list and the two below are the same instances the adapter receives in initViews, so
     * they are cleared and refilled in place, never reassigned.
     */
    private List<FingerprintBean.ImageListBean> fingerprintList;
    private FingerprintAdapter fingerprintAdapter;
    private String mId;
    /**
     * Holds at most one entry per load, the create time of the fetched record; mCreatorList
     * likewise holds its creator name.
     */
    private List<String> mTimeList = new ArrayList<String>();
    private List<String> mCreatorList = new ArrayList<String>();

    /**
     * 0 selects member mode; any other value selects the mode that fetches through
     * getGuaranteeCollectFingerprintList.
     */
    public int mJumpMode = 0;

    /**
     * Set in onResume from the draft lookup; it decides whether starting a new collection asks for
     * confirmation first.
     */
    private boolean hasDraft = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_collect_fingerprint_list;
    }

    @Override
    protected void initViews() {
        fingerprintList = new ArrayList<>();
        // The default 0 applies when the extra is absent, as with the single-id launch.
        mJumpMode = getIntent().getIntExtra("jumpMode", 0);
        if(mJumpMode == 0){
            mId = getIntent().getStringExtra("mMemberId");
        } else {
            mId = getIntent().getStringExtra("mRelativeId");
        }

        mTvTitle.setText(getResources().getString(R.string.collect_fingerprint));

        // The adapter keeps references to all three lists, so the callbacks only need to mutate
        // them and call notifyDataSetChanged.
        fingerprintAdapter = new FingerprintAdapter(this, fingerprintList, mTimeList, mCreatorList);
        mRvFingerprint.setLayoutManager(new LinearLayoutManager(this));
        mRvFingerprint.setAdapter(fingerprintAdapter);
        mRvFingerprint.addItemDecoration(new RvItemDecoration(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the list and the draft button reflect what changed in the
        // collection screen once the user returns from it.
        getFingerprintData();
        // mId must parse as a decimal int or Integer.parseInt throws NumberFormatException; the
        // boolean is true in member mode and false otherwise.
        FingerInfoWrapper info = DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0 ? true : false);
        hasDraft = info != null;
        btnDraft.setVisibility(hasDraft ? View.VISIBLE : View.GONE);
    }

    private void getFingerprintData() {
        if (mJumpMode == 0) {
            new ClientPresenter().getCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean bean) {
                    // Clearing and notifying first means a response without images leaves the list
                    // empty instead of still showing rows from the previous load.
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();
                    // Example: a bean with three images shows the collector row, sets the button
                    // to recollect and adds three rows; a null bean, null list or empty list shows
                    // the no-data text and labels the button collect.
                    if (bean != null && bean.getImage_list() != null && bean.getImage_list().size() > 0) {

                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));

                        rlCollector.setVisibility(View.VISIBLE);
                        mTvCollector.setText(": " + bean.getCreator_name());
                        mTvCollectTime.setText(": " + bean.getCreate_time());

                        fingerprintList.addAll(bean.getImage_list());
                        // One time and one creator are stored per load, however many image rows
                        // were added.
                        mTimeList.add(bean.getCreate_time());
                        mCreatorList.add(bean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    } else {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    }
                }

                // Loading display and failure handling are delegated to the activity's inherited
                // implementations of these callbacks.
                @Override
                public void onShowing() {
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                @Override
                public void onFailed(int error_code, String msg) {
                    CollectFingerprintListActivity.super.onFailed(error_code, msg);
                }
            });
        } else {
            // Same handling as the member branch, but the data comes from
            // getGuaranteeCollectFingerprintList.
            new ClientPresenter().getGuaranteeCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean bean) {
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();
                    if (bean != null && bean.getImage_list() != null && bean.getImage_list().size() > 0) {

                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));

                        rlCollector.setVisibility(View.VISIBLE);
                        mTvCollector.setText(": " + bean.getCreator_name());
                        mTvCollectTime.setText(": " + bean.getCreate_time());

                        fingerprintList.addAll(bean.getImage_list());
                        mTimeList.add(bean.getCreate_time());
                        mCreatorList.add(bean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    } else {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    }
                }

                @Override
                public void onShowing() {
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                @Override
                public void onFailed(int error_code, String msg) {
                    CollectFingerprintListActivity.super.onFailed(error_code, msg);
                }
            });
        }

    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_list, R.id.btn_start_from_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_collect_fingerprint_list:
                // With a saved draft, starting afresh first asks through PromptDialog; only which
                // == 1 proceeds, and any other result leaves the screen as it is.
                if (hasDraft) {
                    new PromptDialog(this, getString(R.string.delete_draft_and_create_fingerprint), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int which) {
                            if (which == 1) {
                                // Member mode uses the two-argument launch; the other mode always
                                // passes 1 as the mode, whatever nonzero value this screen was
                                // started with.
                                if (mJumpMode == 0) {
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId);
                                } else {
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId, 1);
                                }
                            }
                        }
                    }).show();
                } else {
                    if (mJumpMode == 0) {
                        CollectFingerprint1Activity.launch(this, mId);
                    } else {
                        CollectFingerprint1Activity.launch(this, mId, 1);
                    }
                }
                break;

            case R.id.btn_topbar_left:
                finish();
                break;

            // Resuming the draft calls the overloads with a trailing true, which is what sets
            // these calls apart from the fresh-start calls above.
            case R.id.btn_start_from_draft:
                if (mJumpMode == 0) {
                    CollectFingerprint1Activity.launch(this, mId, true);
                } else {
                    CollectFingerprint1Activity.launch(this, mId, 1, true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the mode before teardown; a new instance reads it again from its intent in
        // initViews.
        mJumpMode = 0;
        super.onDestroy();
    }
}
