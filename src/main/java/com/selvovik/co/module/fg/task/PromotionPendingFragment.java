/*
 * Lists the pending promotions in a recycler view and reloads them from the client presenter each
 * time the fragment resumes. initViews connects an adapter to a list the fragment owns. The load
 * callback replaces that list's contents in place and notifies the adapter. Its loading and
 * failure callbacks pass through to the base fragment's own handlers. Tapping a row opens the edit
 * screen for that row's uid.
 */
package com.selvovik.co.module.fg.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PromotionRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PromotionPendingFragment extends NetworkBaseFragment {

  /**
   * Returns a fresh instance with no arguments. The list activity calls this only the first time
   * the pending tab is shown.
   */
  public static PromotionPendingFragment getInstance() {
    return new PromotionPendingFragment();
  }

  private static final String TAG = "PromotionPendingFragment";
  @BindView(R.id.rv_promotion_pending)
  RecyclerView rvPromotionPending;
  /**
   * The adapter holds this same list object, so it must be changed in place. Reassigning it would
   * leave the adapter showing the old list.
   */
  private ClientPresenter mClientPresenter = new ClientPresenter();
  private List<PromotionListBean> promotionList = new ArrayList<>();
  private PromotionRvAdapter adapter;

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_promotion_pending;
  }

  @Override
  protected void initViews() {
    // Emptied before the adapter is built so it starts with no rows; the rows come from the load
    // in onResume.
    promotionList.clear();
    rvPromotionPending.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvPromotionPending.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    adapter = new PromotionRvAdapter(getActivity(), promotionList);
    // position indexes promotionList, the same list the adapter renders, so it matches the row
    // that was tapped.
    adapter.setOnItemClickListener(position -> PromotionEditActivity.launch(promotionList.get(position).getUid(), getActivity()));
    rvPromotionPending.setAdapter(adapter);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.d(TAG, "onResume");
    // The list is fetched again on every resume. Hiding and showing the fragment through the
    // activity's transactions does not by itself trigger this.
    getPendingList();
  }

  private void getPendingList() {
    // The first argument, 1, is the only difference from the reject tab's request, which passes 3.
    mClientPresenter.getPromotionList(1, new IHttpListCallback<PromotionListBean>() {
      @Override
      public void onSuccess(List<PromotionListBean> beanList) {
        // Clearing before adding means a null or empty response leaves the list empty instead of
        // keeping stale rows.
        promotionList.clear();
        if (null != beanList && beanList.size() > 0) {
          promotionList.addAll(beanList);
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onShowing() {
        // Loading start and end are forwarded to the base fragment's handlers of the same names.
        PromotionPendingFragment.this.onShowing();
      }

      @Override
      public void onHideing() {
        PromotionPendingFragment.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        PromotionPendingFragment.this.onFailed(errorCode, errorMsg);
      }
    });
  }

  /**
   * Bound to ib_left but its body is empty, so that click has no effect here.
   */
  @OnClick(R.id.ib_left)
  public void onViewClicked() {
  }
}
