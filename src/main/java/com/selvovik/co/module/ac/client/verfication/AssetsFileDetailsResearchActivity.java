/*
 * Shows one asset file's survey fields as editable rows, derives area and value figures as the
 * user types, and posts the edited values back to the server. launch puts a request id and a
 * serialized VerAllAssetsFile into the intent, and initViews reads them back. initViews then fills
 * each IndustryInfo row's edit text from the file's research values and loads the numeric inputs
 * into the double fields. When the adapter reports an edit, the listener recomputes square or
 * evaluation from those fields, writes the result into the matching row and refreshes it. The
 * submit button gathers every row's key and edit text into a JSON object and sends it with the
 * file uid and request id.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsResearchEditRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资产审核
 */
public class AssetsFileDetailsResearchActivity extends NetworkBaseActivity {

    /**
     * Filled by the generated view binding, as are the two views below; this one is also passed to
     * AppUtil.errorHint as the container for failure hints.
     */
    @BindView(R.id.ll_assets_detail_research)
    RelativeLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_file_detail_research_content)
    RecyclerView mRvResearchContent;
    private String TAG = AssetsFileDetailsResearchActivity.class.getSimpleName();
    /**
     * Read from the "request_id" extra and sent unchanged with the submission.
     */
    private String mRequestId;
    private VerAllAssetsFile mVerAllAssetsFile;

    private AssetsResearchEditRvAdapter mAdapter;
    private VerAllAssetsFile.SurveyInfoBean mSurveyInfoBean;
    /**
     * The adapter is given this same list instance, so rows changed here through setEdit show on
     * screen once notifyItemChanged runs; initViews clears and refills it rather than replacing
     * it, which keeps that shared reference.
     */
    private List<IndustryInfo> mIndustryInfoList = new ArrayList<>();
    /**
     * Last known numbers behind the derived rows: initViews seeds the first four from the stored
     * research text, and the listener overwrites them as rows are edited; evaluation starts at 0
     * and is set only by a square or price_per_square edit.
     */
    double length;
    double width;
    double square;
    double pricePerSquare;
    double evaluation;

    /**
     * The extra keys must match the ones initViews reads, or the activity gets a null file and
     * fails there.
     */
    public static void launch(Context context, String requestId, VerAllAssetsFile verAllAssetsFiles) {
        Intent intent = new Intent(context, AssetsFileDetailsResearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("verAllAssetsFile", verAllAssetsFiles);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_file_details_research;
    }

    /**
     * The file extra must be read before its survey info, and the listener is attached before the
     * adapter is set on the RecyclerView; the listener field is initialized when the object is
     * built, so it is already non-null here.
     */
    @Override
    protected void initViews() {
        mTvTitle.setText("Asset Research");
        mRequestId = getIntent().getStringExtra("request_id");
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");
        mSurveyInfoBean = mVerAllAssetsFile.getSurvey_info();
        mIndustryInfoList.clear();
        mIndustryInfoList.addAll(mSurveyInfoBean.industryJsonList());
        // Each row's edit text is replaced by the research value stored for its key, so the list
        // opens showing the saved answers.
        for (int index = 0; index < mIndustryInfoList.size(); index++) {
            IndustryInfo item = mIndustryInfoList.get(index);
            item.setEdit(mVerAllAssetsFile.getResearchTextValue(item.getKey()));
        }
        mAdapter = new AssetsResearchEditRvAdapter(this, mIndustryInfoList);
        mAdapter.setmOnRvItemAmountListeners(listeners);
        mRvResearchContent.setLayoutManager(new LinearLayoutManager(this));
        mRvResearchContent.addItemDecoration(new RvItemDecoration(this, 1));
        mRvResearchContent.setAdapter(mAdapter);
        // Seeding these lets the first edit to one dimension combine with the stored other: with a
        // stored width of 3, typing a length of 5 gives a square of 15.0.
        length = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "length");
        Logger.d(TAG, "---length----" + length);
        width = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "width");
        Logger.d(TAG, "----width---" + width);
        square = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "square");
        Logger.d(TAG, "----square---" + square);
        pricePerSquare = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "price_per_square");
        Logger.d(TAG, "----pricePerSquare---" + pricePerSquare);
        evaluation = 0d;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_file_detail_research_content_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_topbar_left:
                AssetsFileDetailsResearchActivity.this.finish();
                break;
            case R.id.btn_assets_file_detail_research_content_sub:
                subResearch();
                break;
        }
    }

    /**
     * If a put throws, the loop stops and the keys gathered so far are still sent; two rows with
     * the same key leave only the later row's value, because JSONObject.put replaces an existing
     * key.
     */
    private void subResearch() {
        JSONObject json = new JSONObject();
        try {
            for (int index = 0; index < mIndustryInfoList.size(); index++) {
                IndustryInfo item = mIndustryInfoList.get(index);
                json.put(item.getKey(), item.getEdit());
            }
        } catch (Exception e) {
        }
        // On success the activity shows a toast and closes; onShowing and onHideing pass the
        // progress state to the base activity; a failure shows a hint anchored on mLinearLayout
        // and keeps the screen open.
        new UpLoadFilePresenter().subAssetsResearch(mVerAllAssetsFile.getUid() + "", json.toString(), mRequestId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(AssetsFileDetailsResearchActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsResearchActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsResearchActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                AppUtil.errorHint(AssetsFileDetailsResearchActivity.this, errorCode, error, mLinearLayout);
            }
        });
    }

    /**
     * The adapter calls this with the new text and the edited row's position. A length or width
     * edit rewrites the square row but does not recompute evaluation; evaluation changes only when
     * the square or price_per_square row itself reports an edit.
     */
    private AssetsResearchEditRvAdapter.OnRvItemAmountListeners listeners = new AssetsResearchEditRvAdapter.OnRvItemAmountListeners() {
        @Override
        public void OnItemDescriptionClickListener(String result, int postion) {
            IndustryInfo item = mIndustryInfoList.get(postion);
            Logger.d(TAG, "----------position-----------" + postion);
            Logger.d(TAG, "---------------------" + item.getKey());
            // The refresh is posted through a Handler, so notifyItemChanged runs after this
            // callback returns rather than inside it.
            Handler handler = new Handler();
            switch (item.getKey()) {
                case "length":
                    Logger.d(TAG, "----------点击了length-----------");
                    length = AppUtil.formatDouble(result);
                    Logger.d(TAG, "----length---" + length);
                    for (int index = 0; index < mIndustryInfoList.size(); index++) {
                        // This final copy of the index lets the anonymous Runnable capture it.
                        final int j = index;
                        IndustryInfo item1 = mIndustryInfoList.get(index);
                        if ("square".equals(item1.getKey())) {
                            // With a length of 4 and a width of 2.5, square becomes 10.0 and the
                            // row text becomes "10.0", because a double joined with a string keeps
                            // its decimal point.
                            square = length * width;
                            item1.setEdit(square + "");
                            handler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 mAdapter.notifyItemChanged(j);
                                             }
                                         }
                            );
                        }
                    }
                    Logger.d(TAG, "----mIndustryInfoList---" + mIndustryInfoList.toString());
                    break;
                case "width":
                    Logger.d(TAG, "----------点击了width-----------");
                    width = AppUtil.formatDouble(result);
                    for (int index = 0; index < mIndustryInfoList.size(); index++) {
                        final int j = index;
                        IndustryInfo item1 = mIndustryInfoList.get(index);
                        if ("square".equals(item1.getKey())) {
                            square = length * width;
                            item1.setEdit(square + "");
                            handler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 mAdapter.notifyItemChanged(j);
                                             }
                                         }
                            );
                        }
                    }
                    break;
                case "square":
                    // A typed square replaces the product of length and width until the next
                    // length or width edit overwrites it.
                    square = AppUtil.formatDouble(result);
                    Logger.d(TAG, "----------点击了square-----------" + square);
                    for (int index = 0; index < mIndustryInfoList.size(); index++) {
                        final int j = index;
                        IndustryInfo item1 = mIndustryInfoList.get(index);
                        if ("evaluation".equals(item1.getKey())) {
                            // With a price_per_square of 1200 and a square of 10, evaluation is
                            // 12000.0.
                            evaluation = pricePerSquare * square;
                            item1.setEdit(evaluation + "");
                            Logger.d(TAG, "----------evaluation-----------" + evaluation);
                            handler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 mAdapter.notifyItemChanged(j);
                                             }
                                         }
                            );
                        }
                    }
                    break;
                case "price_per_square":
                    pricePerSquare = AppUtil.formatDouble(result);
                    Logger.d(TAG, "---点击了price_per_square---" + pricePerSquare);
                    for (int index = 0; index < mIndustryInfoList.size(); index++) {
                        final int j = index;
                        IndustryInfo item1 = mIndustryInfoList.get(index);
                        if ("evaluation".equals(item1.getKey())) {
                            evaluation = pricePerSquare * square;
                            item1.setEdit(evaluation + "");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(j);
                                }
                            });
                        }
                    }
                    break;
                // For any other key, the adapter alone stores the typed value on its row, and no
                // figure is derived from it.
                default:
                    break;
            }
        }
    };

}
