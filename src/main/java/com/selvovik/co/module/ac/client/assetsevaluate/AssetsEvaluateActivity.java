/*
 * Lets a user review and submit a valuation for one asset within a request. Every value shown
 * comes from the launch intent: initViews reads the extras, decides from the asset type whether
 * the valuation box is editable and which price rows appear, and pre-fills the inputs. Each time
 * the screen resumes, the presenter reloads the evaluation history into a list shown by the
 * history adapter. Pressing submit sends the trimmed text of all price fields and the remark. A
 * successful submission closes the screen, while a failure of either request is shown through
 * AppUtil.errorHint against the main layout.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsEvaluateHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 押品评估
 */
public class AssetsEvaluateActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_assets_evaluate_assets_name)
    TextView mTvAssetsName;
    @BindView(R.id.edit_assets_evaluate_valuation)
    EditText mEditValuation;
    @BindView(R.id.tv_assets_evaluate_type)
    TextView mTvType;
    @BindView(R.id.tv_assets_evaluate_no_context)
    TextView mTvNotContent;
    @BindView(R.id.edit_assets_evaluate_remark)
    EditText mEditRemark;
    @BindView(R.id.btn_assets_evaluate_submit)
    SimpleButton mBtnSubEvaluate;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.lv_assets_evaluate)
    CustomRecyclerView mRvHistory;
    @BindView(R.id.ll_assets_evaluate)
    LinearLayout mLinearLayout;
    @BindView(R.id.edit_assets_evaluate_evaluation_price_msg)
    TextView mTvEvaluationPriceMsg;
    @BindView(R.id.edit_assets_evaluate_force_sale_price)
    EditText mEtForceSalePrice;
    @BindView(R.id.edit_assets_evaluate_market_price)
    EditText mEtMarketPrice;
    @BindView(R.id.edit_assets_evaluate_owner_price)
    EditText mEtOwnerPrice;
    @BindView(R.id.edit_assets_evaluate_online_sale_price)
    EditText mEtOnlineSalePrice;
    @BindView(R.id.edit_assets_evaluate_max_allow_pawn)
    EditText mEtMaxAllowPawn;
    @BindView(R.id.ll_assets_evaluate_force_sale_price)
    LinearLayout mLlForceSalePrice;
    @BindView(R.id.view_assets_evaluate_force_sale_price)
    View mViewForceSalePrice;
    @BindView(R.id.ll_assets_evaluate_market_price)
    LinearLayout mLlMarketPrice;
    @BindView(R.id.view_assets_evaluate_market_price)
    View mViewMarketPrice;


    private String mRequestId;
    private String mAssetsId;
    /**
     * Asset type code taken from the intent, 0 when absent; types 5 and 11 change which fields are
     * shown.
     */
    private int mAssetsType;
    private String mAssetsTypeName;
    private String mAssetsName;
    private String mEvaluation;
    private String mForceSalePrice;
    private String mMarketPrice;
    private String mRemark;
    private ClientPresenter mClientPresenter;
    /**
     * Handed to historyAdapter and refilled in place by historyCallback.
     */
    private List<AssetsEvaluateHistory> historyList = new ArrayList();
    private AssetsEvaluateHistoryAdapter historyAdapter;
    private String evaluationPriceMsg; // 评估提醒信息
    private String mOwnerPrice;
    private String mOnlineSalePrice;
    private String mMaxAllowPawn;

    /**
     * Handles the submission result: a success shows a toast and finishes the screen, while a
     * failure keeps the screen open with the entered values intact.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsEvaluateActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsEvaluateActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsEvaluateActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsEvaluateActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
    /**
     * Handles the history result: the list is cleared before it is refilled, so repeated loads
     * from onResume never duplicate rows, and the "no content" text shows only when the server
     * returns nothing.
     */
    private IHttpListCallback<AssetsEvaluateHistory> historyCallback = new IHttpListCallback<AssetsEvaluateHistory>() {

        @Override
        public void onSuccess(List<AssetsEvaluateHistory> beanList) {
            historyList.clear();
            if (beanList != null && beanList.size() > 0) {
                historyList.addAll(beanList);
                mTvNotContent.setVisibility(View.GONE);
                Log.e("ss", "onSuccess: 1111");
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
                Log.e("ss", "onSuccess: 2222");
            }

            // Notified in both branches, because the list was cleared even when the new result is
            // empty.
            historyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            AssetsEvaluateActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsEvaluateActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsEvaluateActivity.this, errorCode, errorMsg, mLinearLayout);

        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_evaluate;
    }

    /**
     * Passes every prefill value as an extra, and these keys must match the ones read in
     * initViews. An isCanEditEvaluationPrice above 0 unlocks the valuation box, and
     * evaluationPriceMsg is shown only for asset type 5.
     */
    public static void launch(Context context, String mRequestId, String assetsId, int assetsType, String assetsTypeName, String assetsName, String evaluation, String forceSalePrice, String marketPrice, String remark, String ownerPrice, String onlineSalePrice, String maxAllowPawn, int isCanEditEvaluationPrice, String evaluationPriceMsg) {
        Intent intent = new Intent(context, AssetsEvaluateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", mRequestId);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("assetsType", assetsType);
        intent.putExtra("assetsTypeName", assetsTypeName);
        intent.putExtra("assetsName", assetsName);
        intent.putExtra("evaluation", evaluation);
        intent.putExtra("forceSalePrice", forceSalePrice);
        intent.putExtra("marketPrice", marketPrice);
        intent.putExtra("remark", remark);
        intent.putExtra("ownerPrice", ownerPrice);
        intent.putExtra("onlineSalePrice", onlineSalePrice);
        intent.putExtra("maxAllowPawn", maxAllowPawn);
        intent.putExtra("isCanEditEvaluationPrice", isCanEditEvaluationPrice);
        intent.putExtra("evaluationPriceMsg", evaluationPriceMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Both requests this screen makes go through this presenter.
        mClientPresenter = new ClientPresenter();
        mTvTitle.setText(getString(R.string.assets_evaluate));
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetsId = getIntent().getStringExtra("assetsId");
        // Missing int extras default to 0, which matches neither special type and leaves the
        // valuation box locked.
        mAssetsType = getIntent().getIntExtra("assetsType", 0);
        mAssetsTypeName = getIntent().getStringExtra("assetsTypeName");
        mAssetsName = getIntent().getStringExtra("assetsName");
        mEvaluation = getIntent().getStringExtra("evaluation");
        mForceSalePrice = getIntent().getStringExtra("forceSalePrice");
        mMarketPrice = getIntent().getStringExtra("marketPrice");
        mRemark = getIntent().getStringExtra("remark");
        mOwnerPrice = getIntent().getStringExtra("ownerPrice");
        mOnlineSalePrice = getIntent().getStringExtra("onlineSalePrice");
        mMaxAllowPawn = getIntent().getStringExtra("maxAllowPawn");
        int mIsCanEditEvaluationPrice = getIntent().getIntExtra("isCanEditEvaluationPrice", 0);
        evaluationPriceMsg = getIntent().getStringExtra("evaluationPriceMsg");
        // isCanEditEvaluationPrice 大于0时，可以编辑
        if (mIsCanEditEvaluationPrice > 0) {
            mEditValuation.setEnabled(true);
            mEditValuation.setBackground(getResources().getDrawable(R.drawable.shape_bg09_red_line));
        } else {
            mEditValuation.setEnabled(false);
            // When locked, the box also loses its red outline, so it reads as plain text.
            mEditValuation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        }
        mTvType.setText(mAssetsTypeName);
        mTvAssetsName.setText(mAssetsName + "\n");
        // The adapter is given historyList, the same list that historyCallback later refills.
        historyAdapter = new AssetsEvaluateHistoryAdapter(AssetsEvaluateActivity.this, historyList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AssetsEvaluateActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHistory.setLayoutManager(mLayoutManager);
        mRvHistory.addItemDecoration(new RvItemDecoration(this, 1));
        mRvHistory.setAdapter(historyAdapter);
        // 已填写信息回显
        mEtOwnerPrice.setText(TextUtils.isEmpty(mOwnerPrice) ? "0" : mOwnerPrice);
        mEtOnlineSalePrice.setText(TextUtils.isEmpty(mOnlineSalePrice) ? "0" : mOnlineSalePrice);
        mEtMaxAllowPawn.setText(TextUtils.isEmpty(mMaxAllowPawn) ? "0" : mMaxAllowPawn);
        mEditValuation.setText(TextUtils.isEmpty(mEvaluation) ? "0" : mEvaluation);
        mEditRemark.setText(mRemark);
        // 仅资产类型为5且有评估提醒信息时才展示
        if (mAssetsType == 5 && !TextUtils.isEmpty(evaluationPriceMsg)) {
            mTvEvaluationPriceMsg.setVisibility(View.VISIBLE);
            mTvEvaluationPriceMsg.setText(evaluationPriceMsg);
        } else {
            mTvEvaluationPriceMsg.setVisibility(View.GONE);
        }
        // 强卖价格、市场价格字段仅资产类型为5或11时展示
        if (mAssetsType == 5 || mAssetsType == 11) {
            mLlForceSalePrice.setVisibility(View.VISIBLE);
            mViewForceSalePrice.setVisibility(View.VISIBLE);
            mLlMarketPrice.setVisibility(View.VISIBLE);
            mViewMarketPrice.setVisibility(View.VISIBLE);
            // Prefill happens only when these rows are visible; for other asset types these inputs
            // are not filled here.
            mEtForceSalePrice.setText(TextUtils.isEmpty(mForceSalePrice) ? "0" : mForceSalePrice);
            mEtMarketPrice.setText(TextUtils.isEmpty(mMarketPrice) ? "0" : mMarketPrice);
        } else {
            mLlForceSalePrice.setVisibility(View.GONE);
            mViewForceSalePrice.setVisibility(View.GONE);
            mLlMarketPrice.setVisibility(View.GONE);
            mViewMarketPrice.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start, so the history refreshes whenever the
        // user comes back to this screen.
        mClientPresenter.getAssetsEvaluateHistoryList(mAssetsId, mRequestId, historyCallback);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_evaluate_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_evaluate_submit:
                // Fields are read and trimmed at click time; the hidden price rows are read as
                // well and sent with whatever text they hold.
                String evaluation = mEditValuation.getText().toString().trim();
                String strForceSalePrice = mEtForceSalePrice.getText().toString().trim();
                String strMarketPrice = mEtMarketPrice.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                String ownerPrice = mEtOwnerPrice.getText().toString().trim();
                String onlineSalePrice = mEtOnlineSalePrice.getText().toString().trim();
                String maxAllowPawn = mEtMaxAllowPawn.getText().toString().trim();
                // Only the valuation is required: an empty or whitespace-only value shows a prompt
                // instead of submitting, while other empty fields are sent as empty strings.
                if (!TextUtils.isEmpty(evaluation)) {
                    mClientPresenter.subAssetsEvaluate(mAssetsId, mRequestId, evaluation, strForceSalePrice, strMarketPrice, remark, ownerPrice, onlineSalePrice, maxAllowPawn, subCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }
                break;
            default:
                break;
        }
    }
}
