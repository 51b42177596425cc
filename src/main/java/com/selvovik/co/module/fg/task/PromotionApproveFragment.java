/*
 * Lists promotions of type 2 in a vertical RecyclerView and opens PromotionEditActivity for the
 * tapped promotion's uid. The list is fetched again through ClientPresenter on every onResume. The
 * callback replaces the contents of promotionList, which the adapter shares, and then notifies the
 * adapter. Progress and failure callbacks are forwarded to this fragment's own onShowing,
 * onHideing and onFailed.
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

public class PromotionApproveFragment extends NetworkBaseFragment {
    private static final String TAG = "PromotionApproveFragment";
    @BindView(R.id.rv_promotion_approve)
    RecyclerView rvPromotionApprove;

    private PromotionRvAdapter adapter;
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * The same list instance is handed to the adapter, so it must be changed in place with clear
     * and addAll rather than replaced.
     */
    private List<PromotionListBean> promotionList = new ArrayList<>();

    public static PromotionApproveFragment getInstance() {
        return new PromotionApproveFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_promotion_approve;
    }

    @Override
    protected void initViews() {
        // Empties the shared list so a recreated view does not start with rows from an earlier
        // load.
        promotionList.clear();
        rvPromotionApprove.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPromotionApprove.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new PromotionRvAdapter(getActivity(), promotionList);
        adapter.setOnItemClickListener((position) -> {
            // Reads the list at click time, so the position maps to the data currently shown.
            PromotionEditActivity.launch(promotionList.get(position).getUid(), getActivity());
        });
        rvPromotionApprove.setAdapter(adapter);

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
        // Runs on every resume, so returning from PromotionEditActivity fetches the list again.
        getApproveList();
    }

    private void getApproveList() {
        // type 2: promotions awaiting approval
        mClientPresenter.getPromotionList(2, new IHttpListCallback<PromotionListBean>() {
            @Override
            public void onSuccess(List<PromotionListBean> beanList) {
                // Clearing before the null and size check means a null or empty result empties the
                // shown list instead of keeping old rows.
                promotionList.clear();
                if (beanList != null && beanList.size() > 0) {
                    promotionList.addAll(beanList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Qualified with the outer class name because an unqualified call here would
                // resolve to this callback's own onShowing and call itself.
                PromotionApproveFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                PromotionApproveFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                PromotionApproveFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
