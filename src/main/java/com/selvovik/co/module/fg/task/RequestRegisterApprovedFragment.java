/*
 * Shows one filtered list of request registrations as read-only rows. initViews hands the
 * RecyclerView to the base class's setAdapter with isShowAdd false, so tapping a row opens the
 * detail screen. getData asks the base class for the rows with status 21, then shows or hides the
 * empty-state text to match the result.
 */
package com.selvovik.co.module.fg.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;

public class RequestRegisterApprovedFragment extends RequestRegisterBaseFragment {

    @BindView(R.id.rv_request_register)
    RecyclerView mRvApproved;
    @BindView(R.id.tv_request_register_no_data)
    TextView mTvNoData;

    public static RequestRegisterApprovedFragment getInstance() {
        return new RequestRegisterApprovedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_request_register_approved;
    }


    @Override
    protected void initViews() {
        setAdapter(mRvApproved, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() must report the fragment as added, shown and attached to a window; when it
        // does not, resuming fetches nothing.
        if(isVisible()){
            getData();
        }
    }

    public void getData() {
        getRequestRegisterList(21, new OnRefreshListener() {
            @Override
            public void onListener() {
                // This runs after the base class has refilled the shared list, so the size is the
                // new count: zero rows make the empty-state text visible, and one or more hide it.
                if(mRequestRegisterBeanList.size()>0){
                    mTvNoData.setVisibility(View.GONE);
                }else {
                    mTvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
