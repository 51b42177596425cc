/*
 * Shows the editable list of request registrations. initViews passes isShowAdd true, so tapping a
 * row opens the edit screen, and a tap one past the last row opens the add screen. The base class
 * also casts to this type and calls getData after a successful delete or submit. getData fetches
 * with status 0 and toggles the empty-state text.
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

public class RequestRegisterNewFragment extends RequestRegisterBaseFragment {

    @BindView(R.id.rv_request_register)
    RecyclerView mRvNew;
    @BindView(R.id.tv_request_register_no_data)
    TextView mTvNoData;

    public static RequestRegisterNewFragment getInstance() {
        return new RequestRegisterNewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_request_register_new;
    }


    @Override
    protected void initViews() {
        // Passing true is what lets the base class cast to RequestRegisterNewFragment and reload
        // this list after a delete or submit.
        setAdapter(mRvNew, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that isVisible() does not report as shown skips the fetch.
        if(isVisible()){
            getData();
        }
    }

    public void getData() {
        getRequestRegisterList(0, new OnRefreshListener() {//new=0
            @Override
            public void onListener() {
                // The size is read after the base class has cleared and refilled the list: for
                // example, three rows hide the no-data text and zero rows show it.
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
