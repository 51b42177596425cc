/*
 * Shows a static home screen whose layout comes from attachLayoutRes. The four home icons are
 * wired to onClick, which picks a branch from each clicked view's id, and initViews sets nothing
 * up. getInstance returns a new fragment with no arguments.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseFragment;

public class HomeFragment extends BaseFragment {


    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_home;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.iv_home_language, R.id.iv_home_open_mtc_branch, R.id.iv_home_load, R.id.iv_home_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_language:
                break;
            case R.id.iv_home_open_mtc_branch:
                break;
            case R.id.iv_home_load:
                break;
            case R.id.iv_home_service:
                break;
        }
    }
}
