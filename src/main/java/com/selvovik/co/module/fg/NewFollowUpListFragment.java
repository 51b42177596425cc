/*
 * Shows a vertical list of follow-up records fetched through ClientPresenter with list type 1.
 * initViews creates the adapter over the fragment's own list. Each onResume requests the data
 * again, and a successful result replaces the list contents in place and notifies the adapter.
 * Loading, hiding and failure callbacks are forwarded to the base fragment's handlers of the same
 * names.
 */
package com.selvovik.co.module.fg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.FollowUpRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class NewFollowUpListFragment extends NetworkBaseFragment {
    private static final String TAG = "NewFollowUpListFragment";
    @BindView(R.id.rv_follow_up_new)
    RecyclerView rvFollowUpNew;
    private FollowUpRvAdapter adapter;
    /**
     * This list is passed to the adapter in initViews. onSuccess refills this same instance rather
     * than assigning a new list, and then notifies the adapter.
     */
    private List<IFollowUp> newFollowUpList = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();

    public static NewFollowUpListFragment getInstance() {
        return new NewFollowUpListFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_follow_up_new;
    }

    @Override
    protected void initViews() {
        // Emptying the list first means a repeated initViews starts the new adapter from an empty
        // list instead of stale rows.
        newFollowUpList.clear();
        adapter = new FollowUpRvAdapter(getActivity(), newFollowUpList);
        rvFollowUpNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFollowUpNew.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvFollowUpNew.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is fetched on every resume, not only on first display, so returning to this
        // screen shows a fresh list.
        getListData();
    }

    /*
    　*　获取数据
     */
    private void getListData() {
        // The first argument selects which follow-up list the presenter fetches; this fragment
        // passes 1 where the pending list passes 2.
        mClientPresenter.getFollowUpList(1, new IHttpListCallback<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> beanList) {
                // The loading state is cleared before the rows change. An empty beanList leaves
                // the list empty and the adapter still refreshed.
                onHideing();

                newFollowUpList.clear();
                newFollowUpList.addAll(beanList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                NewFollowUpListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                NewFollowUpListFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                NewFollowUpListFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
