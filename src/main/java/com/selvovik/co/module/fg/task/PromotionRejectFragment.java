/*
 * Lists the rejected promotions in a recycler view and fetches them again from the client
 * presenter on every resume. initViews builds the adapter over a list the fragment owns. The load
 * callback refills that list in place and notifies the adapter, while loading and failure
 * callbacks pass through to the base fragment. Tapping a row opens the edit screen with that row's
 * uid.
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

public class PromotionRejectFragment extends NetworkBaseFragment {

  /**
   * Creates a new instance with no arguments. The list activity calls it only on the first visit
   * to the reject tab.
   */
  public static PromotionRejectFragment getInstance() {
    return new PromotionRejectFragment();
  }

  private static final String TAG = "PromotionRejectFragment";
  @BindView(R.id.rv_promotion_reject)
  RecyclerView rvPromotionReject;
  private ClientPresenter mClientPresenter = new ClientPresenter();
  /**
   * This list is shared with the adapter by reference, so it is only cleared and refilled, never
   * replaced.
   */
  private List<PromotionListBean> promotionList = new ArrayList<>();
  private PromotionRvAdapter adapter;

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_promotion_reject;
  }

  @Override
  protected void initViews() {
    // Starts the adapter on an empty list; its contents arrive from the request made in onResume.
    promotionList.clear();
    rvPromotionReject.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvPromotionReject.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    adapter = new PromotionRvAdapter(getActivity(), promotionList);
    // The tapped position is looked up in the same list the adapter shows.
    adapter.setOnItemClickListener(position -> PromotionEditActivity.launch(promotionList.get(position).getUid(), getActivity()));
    rvPromotionReject.setAdapter(adapter);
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
    // Requests the list on every resume, not on tab switches made by hide and show.
    getRejectList();
  }

  private void getRejectList() {
    // The first argument, 3, is all that distinguishes this request from the pending tab's, which
    // passes 1.
    mClientPresenter.getPromotionList(3, new IHttpListCallback<PromotionListBean>() {
      @Override
      public void onSuccess(List<PromotionListBean> beanList) {
        // Cleared first, so a null or empty result empties the list rather than keeping earlier
        // rows.
        promotionList.clear();
        if (null != beanList && beanList.size() > 0) {
          promotionList.addAll(beanList);
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onShowing() {
        // Loading indicators and failures are handed to the base fragment's methods of the same
        // names.
        PromotionRejectFragment.this.onShowing();
      }

      @Override
      public void onHideing() {
        PromotionRejectFragment.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        PromotionRejectFragment.this.onFailed(errorCode, errorMsg);
      }
    });
  }
}
