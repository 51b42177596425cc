/*
 * Shows the list of location details for one member and request. launch puts both IDs into the
 * intent, and initViews reads them and attaches a vertical list backed by LocationDetailAdapter.
 * Every onResume builds a TaskPresenter and requests the list again, so the screen reloads each
 * time it returns to the foreground. onNewIntent swaps in new IDs before that fetch. The loading,
 * hiding and failure callbacks are passed on to the activity's own methods of the same names, and
 * the top-bar left button closes the screen.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationDetailAdapter;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

/**
 * 定位详情
 */

public class LocationDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rcv_location_detail)
    RecyclerView rcvLocationDetail;

    LocationDetailAdapter adapter;

    /**
     * Passed unchanged to getLocationDetailList on every resume; getStringExtra yields null when
     * the intent carries no such extra, and that null is sent as is.
     */
    String memberID;
    String requestID;

    /**
     * SINGLE_TOP reuses this screen if it is already on top instead of creating a new one; the
     * extras are read in initViews and again in onNewIntent.
     */
    public static void launch(Context context, String memberID, String requestID) {
        Intent intent = new Intent(context, LocationDetailActivity.class);
        intent.putExtra("memberID", memberID);
        intent.putExtra("requestID", requestID);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain tv_topbar_title, rcv_location_detail and btn_topbar_left,
        // because the binding class looks each one up as required and throws if it is missing.
        return R.layout.activity_location_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.location_detail);
        // Both extras are read from the launching intent here; a reused instance gets later values
        // from onNewIntent instead.
        memberID = getIntent().getStringExtra("memberID");
        requestID = getIntent().getStringExtra("requestID");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // Vertical is already the LinearLayoutManager default, so this line only makes the choice
        // explicit.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvLocationDetail.setLayoutManager(mLinearLayoutManager);
        adapter = new LocationDetailAdapter(this);
        rcvLocationDetail.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused screen takes the new member and request; onResume then fetches their list.
        setIntent(intent);
        memberID = intent.getStringExtra("memberID");
        requestID = intent.getStringExtra("requestID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter and request on each resume, so leaving and coming back always
        // refetches rather than keeping the old list.
        TaskPresenter taskPresenter = new TaskPresenter();
        taskPresenter.getLocationDetailList(memberID, requestID, new IHttpListCallback<LocationDetailBean>() {
            @Override
            public void onSuccess(List<LocationDetailBean> beanList) {
                // The returned list replaces whatever the adapter held from an earlier resume.
                adapter.setData(beanList);
            }

            @Override
            public void onShowing() {
                // The qualified this is needed because the anonymous callback declares a method of
                // the same name; a bare onShowing() would call itself forever.
                LocationDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                LocationDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String reason) {
                LocationDetailActivity.this.onFailed(errorCode, reason);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
