/*
 * Shows one filtered list of request registrations as read-only rows. initViews calls setAdapter
 * with isShowAdd false, so row taps open the detail screen and a successful delete or submit does
 * not reload this list. getData requests status 10 and shows the empty-state text when no rows
 * come back.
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

public class RequestRegisterRejectedFragment extends RequestRegisterBaseFragment {

    @BindView(R.id.rv_request_register)
    RecyclerView mRvRejected;
    @BindView(R.id.tv_request_register_no_data)
    TextView mTvNoData;

    public static RequestRegisterRejectedFragment getInstance() {
        return new RequestRegisterRejectedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_request_register_rejected;
    }


    @Override
    protected void initViews() {
        setAdapter(mRvRejected, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch on resume happens only when isVisible() reports the fragment as added, shown
        // and attached.
        if(isVisible()){
            getData();
        }
    }

    public void getData() {
        getRequestRegisterList(10, new OnRefreshListener() {
            @Override
            public void onListener() {
                // This check runs after the shared list is refilled: a size of zero shows the
                // no-data text, and any other size hides it.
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
