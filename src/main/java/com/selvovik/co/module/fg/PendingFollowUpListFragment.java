/*
 * Shows a vertical list of pending follow-up records fetched through ClientPresenter with list
 * type 2. initViews builds a FollowUpRvAdapter over the fragment's own list and sets it to locked.
 * Each onResume triggers a new request, and on success the list is cleared, refilled from the
 * response and the adapter notified. Showing, hiding and failure callbacks are forwarded to the
 * base fragment.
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

/*
    待跟进页面
 */
public class PendingFollowUpListFragment extends NetworkBaseFragment {
    private static final String TAG = "PendingFollowUpListFragment";
    @BindView(R.id.rv_follow_up_pending)
    RecyclerView rvFollowUpPending;
    private FollowUpRvAdapter adapter;
    /**
     * This list is handed to the adapter in initViews and only cleared and refilled after that,
     * never reassigned.
     */
    private List<IFollowUp> pendingList = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();

    public static PendingFollowUpListFragment getInstance() {
        return new PendingFollowUpListFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_follow_up_pending;
    }

    @Override
    protected void initViews() {
        pendingList.clear();
        adapter = new FollowUpRvAdapter(getActivity(), pendingList);
        // Unlike the new follow-up list, this adapter is put in locked mode before it is attached
        // to the RecyclerView.
        adapter.setLock(true);
        rvFollowUpPending.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFollowUpPending.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvFollowUpPending.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-requests the list, so changes made on another screen show up when the
        // user comes back here.
        getListData();
    }

    /*
    　*　获取数据
   */
    private void getListData() {
        // Passes 2 as the list selector; the new follow-up fragment passes 1 to the same presenter
        // call.
        mClientPresenter.getFollowUpList(2, new IHttpListCallback<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> beanList) {
                onHideing();

                // Clearing before addAll replaces the previous result instead of appending to it,
                // so repeated resumes do not duplicate rows.
                pendingList.clear();
                pendingList.addAll(beanList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                PendingFollowUpListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                PendingFollowUpListFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                PendingFollowUpListFragment.this.onFailed(errorCode, errorMsg);

            }
        });
    }
}
