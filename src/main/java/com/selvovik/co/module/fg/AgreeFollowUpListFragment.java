/*
 * Lists follow-up records fetched through ClientPresenter.getFollowUpList with the argument 3.
 * initViews builds a locked FollowUpRvAdapter over agreeList. The success callback refills that
 * same list, and loading and failure go to the fragment's inherited handlers.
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

public class AgreeFollowUpListFragment extends NetworkBaseFragment {
  private static final String TAG = "AgreeFollowUpListFragment";
  @BindView(R.id.rv_follow_up_agree)
  RecyclerView rvFollowUpAgree;

  private List<IFollowUp> agreeList = new ArrayList<IFollowUp>();
  private FollowUpRvAdapter adapter;

  private ClientPresenter mClientPresenter = new ClientPresenter();

  public static AgreeFollowUpListFragment getInstance() {
    return new AgreeFollowUpListFragment();
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_follow_up_agree;
  }

  @Override
  protected void initViews() {
    // Clearing here drops items left from an earlier view creation, so the new adapter starts
    // empty until the fetch returns.
    agreeList.clear();
    adapter = new FollowUpRvAdapter(getActivity(), agreeList);
    adapter.setLock(true);
    rvFollowUpAgree.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvFollowUpAgree.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    rvFollowUpAgree.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Fetches on every resume with no visibility check, so returning to this screen always reloads
    // the list.
    getListData();
  }

  private void getListData() {
    mClientPresenter.getFollowUpList(3,new IHttpListCallback<IFollowUp>() {
      @Override
      public void onSuccess(List<IFollowUp> beanList) {
        // On success the callback hides the loading indicator itself before refilling agreeList in
        // place and notifying the adapter.
        onHideing();
        agreeList.clear();
        agreeList.addAll(beanList);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onShowing() {
        AgreeFollowUpListFragment.this.onShowing();
      }

      @Override
      public void onHideing() {
        AgreeFollowUpListFragment.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        AgreeFollowUpListFragment.this.onFailed(errorCode, errorMsg);
      }
    });
  }
}
