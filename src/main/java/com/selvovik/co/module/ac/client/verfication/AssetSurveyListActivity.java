/*
 * Lists an asset's social surveys and leads to the add and edit screen. The activity and its
 * adapter share one list. getSurveyList refills it in place on every onResume and on each
 * pull-to-refresh, so returning from the add or edit screen shows the changes. Tapping a row opens
 * that survey for editing, and the top-bar menu's single entry opens an empty form for the same
 * asset.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetSurveyAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class AssetSurveyListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.rv_survey_item)
    RecyclerView rvSurveyItem;
    @BindView(R.id.swipe_survey_list)
    SwipeRefreshLayout swipeListRefresh;
    /**
     * Menu entries shown by the top-bar right button; their order must match the positions handled
     * in clickPosition.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
    private String asset_id="";
    /**
     * Passed by reference to the adapter, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<IAssetSocialSurvey> assetSocialSurveyList = new ArrayList<>();
    private AssetSurveyAdapter adapter;
    public static void launch(Context context,String asset_id) {
        Intent intent = new Intent(context, AssetSurveyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", asset_id);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_asset_survey_list;
    }

    @Override
    protected void initViews() {
        // Concatenating with the field's initial value always yields a non-null String, even when
        // the extra is absent.
        asset_id=getIntent().getStringExtra("asset_id")+asset_id;
        tvTopbarTitle.setText(R.string.asset_social_survey);
        btnTopbarRight.setImageResource(R.drawable.more);
        // This is the only entry, at index 0, which clickPosition maps to opening the add screen.
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);
        swipeListRefresh.setOnRefreshListener(this::onRefresh);
        rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
        rvSurveyItem.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new AssetSurveyAdapter(this,assetSocialSurveyList);
        // The position indexes the shared list directly, so it matches the row the adapter shows
        // only while the list and the adapter stay in step.
        adapter.setOnItemClickListener(position -> AssetSurveyAddActivity.launch(this, asset_id,assetSocialSurveyList.get(position)));
        rvSurveyItem.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews on first display and again after returning from the add or edit
        // screen, which brings new or changed surveys into view.
        getSurveyList();
    }
    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(btnTopbarRight, popupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case 0:
                                AssetSurveyAddActivity.launch(AssetSurveyListActivity.this, asset_id);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getSurveyList();
    }

    private void getSurveyList() {
        // A new presenter is made for each request; nothing is kept between loads.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.getAssetSurveyList(asset_id, new IHttpListCallback<IAssetSocialSurvey>() {
            @Override
            public void onSuccess(List<IAssetSocialSurvey> beanList) {
                // A null result leaves the previous rows in place, though the adapter is still
                // notified.
                if (beanList != null) {
                    assetSocialSurveyList.clear();
                    assetSocialSurveyList.addAll(beanList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // The refresh spinner follows the request, so it also shows for loads started by
                // onResume, not only for a pull.
                swipeListRefresh.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeListRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetSurveyListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
