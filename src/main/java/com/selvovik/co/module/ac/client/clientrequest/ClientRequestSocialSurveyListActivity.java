/*
 * Shows a client's social survey records for one request in a swipe-to-refresh list and lets the
 * user open a record or start a new survey. The member and request ids arrive as intent extras,
 * are read in initViews, and are reused by every reload and by the add-survey launch. Loading goes
 * through ClientPresenter, whose callback replaces the contents of mSurveyList, notifies the
 * adapter and toggles the refresh spinner. Reloads happen at setup, on every resume and on each
 * pull-down.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SurveyRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户社会调查信息列表页
 */
public class ClientRequestSocialSurveyListActivity
        extends NetworkBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    private static String TAG = "ClientRequestSocialSurveyListActivity";
    /**
     * Menu entries for the top-bar popup; an entry's index is the position the popup listener in
     * onClick receives, so entry 0 is the add-survey item.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.rv_survey_item)
    RecyclerView rvSurveyItem;

    @BindView(R.id.swipe_survey_list)
    SwipeRefreshLayout swipeListRefresh;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    /**
     * Defaults to an empty string but is overwritten in initViews by the extra, which is null if
     * the launcher supplied none.
     */
    private String mMemberId = "";//客户ID
    private String requestId;

    /**
     * Start the current activity
     *
     * @param context  The current activity
     * @param memberId
     * @param requestId
     */
    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyListActivity.class);
        // With this flag an instance already at the top of the task is reused instead of a second
        // copy being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    private SurveyRvAdapter adapter;
    /**
     * The adapter is built around this exact list object, so loads must change it in place with
     * clear and addAll rather than assign a new list, or the adapter would keep showing the old
     * data.
     */
    private List<SurveyBean> mSurveyList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_activity_client_request_social_survey_list;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.survey_list);
        btnTopbarRight.setImageResource(R.drawable.more);

        mMemberId = getIntent().getStringExtra("member_id");
        requestId = getIntent().getStringExtra("request_id");

        // Only one entry is registered, so position 0 is the only popup position the click
        // listener acts on.
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);

        swipeListRefresh.setOnRefreshListener(this);

        adapter = new SurveyRvAdapter(this, mSurveyList);
        // The click position indexes mSurveyList directly, relying on the adapter showing that
        // list in the same order.
        adapter.setOnItemClickListener(position -> ClientRequestSocialSurveyDetailActivity.launch(this, mSurveyList.get(position)));
        rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
        rvSurveyItem.addItemDecoration(new RvItemDecoration(this, 1));
        rvSurveyItem.setAdapter(adapter);

        getSurveyList();

    }

    /**
     * 客户的社会调查信息列表
     */
    private void getSurveyList() {
        // A new presenter is created for each load and earlier requests are not cancelled, so when
        // loads overlap, whichever success arrives last decides the list contents.
        new ClientPresenter().getMemberSurveyList(mMemberId, requestId, new IHttpListCallback<SurveyBean>() {
            @Override
            public void onSuccess(List<SurveyBean> beanList) {
                // A null or empty result clears whatever list is already shown and returns early.
                if (beanList == null || beanList.isEmpty()) {
                    mSurveyList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                mSurveyList.clear();
                mSurveyList.addAll(beanList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                swipeListRefresh.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeListRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int errCode, String message) {
                // The qualified call reaches the activity's own onFailed rather than recursing
                // into this callback method.
                ClientRequestSocialSurveyListActivity.this.onFailed(errCode, message);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_topbar_left:
                finish();
                break;
            //点击更多按钮
            case R.id.btn_topbar_right:
                switchUnitWindow(btnTopbarRight, popupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        if (position == 0) {
                            ClientRequestSocialSurveyActivity.launch(ClientRequestSocialSurveyListActivity.this, mMemberId, requestId);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on each resume means a survey added in the launched add screen shows up when
        // the user returns here.
        getSurveyList();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        getSurveyList();
    }
}
