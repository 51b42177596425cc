/*
 * Abstract base for fragments: it inflates the subclass layout once, binds views, runs initViews
 * and returns that same root view on every later onCreateView. It keeps the attaching activity in
 * mContext and sets mInLife true between onStart and onStop.
 */
package com.selvovik.co.module.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selvovik.co.common.CrashHandler;

public abstract class BaseFragment extends Fragment {

    private View mRootView;
    protected Context mContext;
    protected boolean mInLife;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so initViews runs once per fragment instance and a recreated
        // view hierarchy reuses the same bound views.
        if (null == mRootView) {
            mRootView = inflater.inflate(attachLayoutRes(), null);
            ButterKnife.bind(this, mRootView);
            initViews();
        }

        // The crash handler is initialised with the host activity on every onCreateView.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getActivity());

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mInLife = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mInLife = false;
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

}
