/*
 * Loads the receivable contracts through ReceiveContractPresenter and lists them, letting the user
 * open one or go to the history screen. initViews hands receiveContractItemList to the adapter.
 * Each successful fetch then clears and refills that list and notifies the adapter. A fetch runs
 * every time the activity resumes and on each pull-to-refresh. The presenter's showing and hiding
 * callbacks turn the swipe spinner on and off. Tapping a row passes that row's item to the detail
 * screen.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ReceiveContractAdapter;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:应收合约列表
 */
public class ReceiveContractListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Tag for the debug line that logs the item count after a successful fetch.
     */
    private String TAG = "ReceiveContractListActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.lv_receive_list)
    ListView mListView;

    @BindView(R.id.tv_receive_not_contract)
    TextView mTvContract;

    @BindView(R.id.ll_receive_contract)
    LinearLayout mLinearLayout;


    /**
     * Created in initViews. The fetch callback calls notifyDataSetChanged on it, so it must exist
     * before a result arrives.
     */
    private ReceiveContractAdapter adapter;
    /**
     * One presenter serves both the resume-time load and pull-to-refresh.
     */
    private ReceiveContractPresenter persenter = new ReceiveContractPresenter();

    /**
     * The list handed to the adapter. It is never reassigned, only cleared and refilled, so the
     * reference the adapter got in initViews stays the one being updated.
     */
    private List<ReceiveContractItem> receiveContractItemList = new ArrayList<>();

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, Android reuses an instance already at the top of the task
     * instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReceiveContractListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_receive_contract_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the user comes back.
        // One case is after the detail screen finishes following a successful receipt.
        getData();
    }

    private void getData() {
        persenter.getReceiveContractList(new IHttpListCallback<ReceiveContractItem>() {

            @Override
            public void onSuccess(List<ReceiveContractItem> beanList) {
                // A null or empty result shows the no-contract hint and clears any items
                // loaded before.
                if (beanList == null || beanList.isEmpty()) {
                    mTvContract.setVisibility(View.VISIBLE);
                    receiveContractItemList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    mTvContract.setVisibility(View.GONE);
                    // The list view is only made visible in this branch. The empty branch shows
                    // the hint over an adapter with no items.
                    mListView.setVisibility(View.VISIBLE);

                    // Clearing and then adding swaps the contents but keeps the same list object.
                    // For example, a refresh that returns 3 items after 5 leaves exactly 3.
                    receiveContractItemList.clear();
                    receiveContractItemList.addAll(beanList);
                    Logger.d(TAG,"---receiveContractItemList--"+receiveContractItemList.size());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                // These two callbacks bracket every request, so the spinner also shows for the
                // load started from onResume, not only for a pull.
                mSwipe.setRefreshing(true);

            }

            @Override
            public void onHideing() {
                mSwipe.setRefreshing(false);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the list keeps whatever it held before, and the error is shown
                // against the root layout.
                AppUtil.errorHint(ReceiveContractListActivity.this, errorCode, errorMsg, mLinearLayout);
            }
        });
    }

    @Override
    protected void initViews() {

        mTvTitle.setText(getString(R.string.receive));
        mTvRight.setText(getString(R.string.history));
        mTvRight.setVisibility(View.VISIBLE);

        adapter = new ReceiveContractAdapter(this, receiveContractItemList);
        mListView.setAdapter(adapter);

        // A pull-to-refresh calls onRefresh, which reruns the same fetch as onResume.
        mSwipe.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }



    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                //应收合约历史
                ReceiveHistoryActivity.launch(this);
                break;
        }
    }


    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is used directly as an index into the backing list. This holds because no
        // header views are added to the list view here.
        ReceiveContractItem receiveContractItem = receiveContractItemList.get(position);

        // ReceiveDetailActivity reads this item back from the intent with getSerializableExtra
        // under the same key.
        ReceiveDetailActivity.launch(this, receiveContractItem);
    }
}
