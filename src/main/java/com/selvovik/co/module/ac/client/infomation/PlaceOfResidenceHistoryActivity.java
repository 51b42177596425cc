/*
 * Shows the residence history of one member. launch passes the member id as an extra, and
 * initViews reads it, asks ClientPresenter for the history with the callback below and attaches an
 * adapter over mHistoryList. The callback refills that same list in place, so the adapter and the
 * row click handler both index the rows on screen. It also toggles the no-data text. Tapping a row
 * opens PlaceOfResidenceHistoryDetailActivity with that row's object, and the back button finishes
 * the activity.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PlaceOfResidenceHistoryAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class PlaceOfResidenceHistoryActivity extends NetworkBaseActivity {
    private String TAG = "PlaceOfResidenceHistoryActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;

    private String mMemberId;
    private ClientPresenter mClientPresenter;
    private List<PlaceOfResidenceHistory> mHistoryList = new ArrayList<>();

    private PlaceOfResidenceHistoryAdapter mHistoryAdapter;

    @BindView(R.id.tv_history_no_data)
    TextView mTvNoData;

    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, PlaceOfResidenceHistoryActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, launching while this activity is already on top of the
        // task reuses that instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_place_of_residence_history;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.residence_history));

        // getStringExtra returns null when the caller did not supply the extra; that null is
        // passed to the presenter unchanged.
        mMemberId = getIntent().getStringExtra("memberId");

        mClientPresenter = new ClientPresenter();
        // The callback's onSuccess calls mHistoryAdapter, so the adapter must be assigned by the
        // time a result is delivered.
        mClientPresenter.getPlaceOfResidenceHistory(mMemberId, callback);

        // The adapter is given mHistoryList, the list onSuccess later clears and refills before
        // notifying.
        mHistoryAdapter = new PlaceOfResidenceHistoryAdapter(this, mHistoryList);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, 1));
        mRvHistory.setAdapter(mHistoryAdapter);
        setListeners();
    }

    private void setListeners() {
        mHistoryAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position is an index into mHistoryList, the list the adapter was built on.
                PlaceOfResidenceHistory placeOfResidenceHistory = mHistoryList.get(position);
                PlaceOfResidenceHistoryDetailActivity.launch(PlaceOfResidenceHistoryActivity.this, placeOfResidenceHistory);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    private IHttpListCallback<PlaceOfResidenceHistory> callback = new IHttpListCallback<PlaceOfResidenceHistory>() {
        @Override
        public void onSuccess(List<PlaceOfResidenceHistory> beanList) {
            // Clearing first makes each result replace earlier rows instead of appending to them;
            // a null or empty result leaves the list empty and makes the no-data text visible.
            mHistoryList.clear();
            if (beanList!=null && !beanList.isEmpty()){
                mHistoryList.addAll(beanList);
                mHistoryAdapter.notifyDataSetChanged();
                mTvNoData.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowing() {
            // Loading and error events are forwarded to the handlers this activity inherits from
            // its base class.
            PlaceOfResidenceHistoryActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceHistoryActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            PlaceOfResidenceHistoryActivity.this.onFailed(errorCode, errorMsg);
        }
    };
}
