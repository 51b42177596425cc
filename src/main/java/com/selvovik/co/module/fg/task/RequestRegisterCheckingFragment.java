/*
 * Shows one filtered list of request registrations as read-only rows. It binds its own distinct
 * view ids, rv_request_register_checking and tv_request_register_checking_no_data. initViews
 * passes isShowAdd false, so tapped rows open the detail screen. getData fetches with status 5 and
 * toggles the empty-state text from the refilled list's size.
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

public class RequestRegisterCheckingFragment extends RequestRegisterBaseFragment {

    @BindView(R.id.rv_request_register_checking)
    RecyclerView mRvChecking;
    @BindView(R.id.tv_request_register_checking_no_data)
    TextView mTvNoData;

    public static RequestRegisterCheckingFragment getInstance() {
        return new RequestRegisterCheckingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_request_register_checking;
    }


    @Override
    protected void initViews() {
        setAdapter(mRvChecking, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on resume only while isVisible() reports the fragment as added,
        // shown and attached; otherwise nothing is fetched.
        if(isVisible()){
            getData();
        }
    }

    public void getData() {
        getRequestRegisterList(5, new OnRefreshListener() {
            @Override
            public void onListener() {
                // The callback runs after the shared list has been refilled, so the check sees the
                // fresh count: an empty result shows the no-data text, and any rows hide it.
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
